/** Stand-in for Minecraft 1.21.1's AttributeContainer (plain: only what this mod calls). */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** An entity's attribute instances, made from its type's defaults on first use. */
public class class_5131 {
	private final class_5132 defaults;
	private final Map<class_6880<class_1320>, class_1324> custom = new HashMap<>();

	public class_5131(class_5132 defaults) { this.defaults = defaults; }

	public class_1324 method_45329(class_6880<class_1320> attribute) {
		class_1324 instance = custom.get(attribute);
		if (instance == null && defaults.method_27310(attribute)) {
			instance = new class_1324(attribute, defaults.method_26864(attribute));
			custom.put(attribute, instance);
		}
		return instance;
	}

	public boolean method_45331(class_6880<class_1320> attribute) { return custom.containsKey(attribute) || defaults.method_27310(attribute); }

	public double method_45327(class_6880<class_1320> attribute) {
		class_1324 instance = custom.get(attribute);
		// An attribute missing from the defaults gives the attribute's own default here and in
		// method_45328, where AttributeContainer throws.
		return instance != null ? instance.method_6194() : defaults.method_27310(attribute) ? defaults.method_26864(attribute) : attribute.comp_349().method_6169();
	}

	public double method_45328(class_6880<class_1320> attribute) {
		class_1324 instance = custom.get(attribute);
		return instance != null ? instance.method_6201() : defaults.method_27310(attribute) ? defaults.method_26864(attribute) : attribute.comp_349().method_6169();
	}
}
