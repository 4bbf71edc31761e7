/** Stand-in for Minecraft 1.21.1's BannerPatternItem (plain: only what this mod calls). */
package net.minecraft;

public class class_1745 extends class_1792 {
	private final class_6862<class_2582> patternItemTag;

	public class_1745(class_6862<class_2582> patternItemTag, class_1792.class_1793 settings) {
		super(settings);
		this.patternItemTag = patternItemTag;
	}

	public class_6862<class_2582> method_7704() { return patternItemTag; }
}
