/** Stand-in for Minecraft 1.21.1's DamageSource (plain: only what this mod calls). */
package net.minecraft;

/** Damage of a type (null: untyped), caused directly by source (e.g. a projectile) on behalf of attacker. */
public class class_1282 {
	private final class_6880<class_8110> type;
	private final class_1297 source;
	private final class_1297 attacker;

	public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
		this.type = type;
		this.source = source;
		this.attacker = attacker;
	}

	public class_1282(class_6880<class_8110> type, class_1297 attacker) { this(type, attacker, attacker); }
	public class_1282(class_6880<class_8110> type) { this(type, null, null); }

	public class_1297 method_5526() { return source; }
	public class_1297 method_5529() { return attacker; }
	public class_6880<class_8110> method_48793() { return type; }
	public boolean method_48789(class_6862<class_8110> tag) { return type != null && type.method_40220(tag); }
	public boolean method_5530() { return attacker instanceof class_1657 p && p.method_31549().field_7477; }
	@Override public String toString() { return "DamageSource (" + (type == null ? "generic" : type.comp_349().msgId()) + ")"; }
}
