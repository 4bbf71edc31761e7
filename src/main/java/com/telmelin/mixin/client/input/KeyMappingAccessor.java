/*
 * Accessors for class_304: one reads its key, one replaces its final category field (which needs
 * @Mutable), and one reads the static CATEGORY_SORT_ORDER map that OptionsKeysMixin passes to
 * ModernKeys.create.
 */
package com.telmelin.mixin.client.input;

import java.util.Map;

import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_304.class)
public interface KeyMappingAccessor {
	@Accessor("key")
	class_3675.class_306 telmelin$key();

	@Mutable
	@Accessor("category")
	void telmelin$setCategory(String category);

	/**
	 * A static accessor must have a body; Mixin replaces it, so the throw never runs.
	 */
	@Accessor("CATEGORY_SORT_ORDER")
	static Map<String, Integer> telmelin$categorySortOrder() {
		throw new AssertionError();
	}
}
