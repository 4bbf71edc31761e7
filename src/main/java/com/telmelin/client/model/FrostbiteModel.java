package com.telmelin.client.model;

import com.telmelin.entity.Frostbite;

import net.minecraft.class_572;
import net.minecraft.class_5605;
import net.minecraft.class_5607;
import net.minecraft.class_623;
import net.minecraft.class_630;

/** Modelo del Frostbite: el del zombi, con su misma animación de brazos. */
public class FrostbiteModel extends class_623<Frostbite> {
	public FrostbiteModel(class_630 root) {
		super(root);
	}

	public static class_5607 createBodyLayer(class_5605 dilation) {
		// The mesh is laid out for a 64x64 texture. The second argument is always 0 here.
		return class_5607.method_32110(class_572.method_32011(dilation, 0), 64, 64);
	}
}
