/** Stand-in for Minecraft 1.21.1's SquidEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_951<T extends class_1314> extends class_927<T, class_610<T>> {
	public class_951(class_5617.class_5618 context, class_610<T> model) { super(context, model, 0.7f); }

	@Override
	public class_2960 method_3931(T entity) {
		return class_2960.method_60656(entity.method_5864() == class_1299.field_28402 ? "textures/entity/squid/glow_squid.png" : "textures/entity/squid/squid.png");
	}
}
