/** Stand-in for Minecraft 1.21.1's AnimalArmorItem (plain: only what this mod calls). */
package net.minecraft;

/** Body armour for a horse (equestrian) or a wolf (canine); the armour material is left out. */
public class class_4059 extends class_1792 {
	private final class_9076 type;

	public class_4059(class_9076 type, class_1792.class_1793 settings) {
		super(settings.equipmentSlot(class_1304.field_48824));
		this.type = type;
	}

	public class_9076 method_55756() { return type; }

	public enum class_9076 { field_47825, field_47826 }
}
