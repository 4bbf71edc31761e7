/** Stand-in for Minecraft 1.21.1's BipedEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_572<T extends class_1309> extends class_4592<T> {
	public final class_630 field_3398; // head
	public final class_630 hat;
	public final class_630 field_3391; // body
	public final class_630 field_3401; // rightArm
	public final class_630 field_27433; // leftArm
	public final class_630 field_3392; // rightLeg
	public final class_630 field_3397; // leftLeg

	public class_572(class_630 root) {
		super(root, "head", "right_leg", "left_leg");
		field_3398 = head;
		hat = root.method_32086("hat");
		field_3391 = root.method_32086("body");
		field_3401 = root.method_32086("right_arm");
		field_27433 = root.method_32086("left_arm");
		field_3392 = legs[0];
		field_3397 = legs[1];
	}

	/** The humanoid mesh: head, hat, body, arms and legs, grown by the dilation and lowered by pivotOffsetY. */
	public static class_5609 method_32011(class_5605 dilation, float pivotOffsetY) {
		class_5609 data = new class_5609();
		class_5610 root = data.getRoot();
		root.addChild("head", class_5606.create().cuboid(-4, -8, -4, 8, 8, 8, dilation), class_5603.pivot(0, pivotOffsetY, 0));
		root.addChild("hat", class_5606.create().cuboid(-4, -8, -4, 8, 8, 8, dilation.add(0.5f)), class_5603.pivot(0, pivotOffsetY, 0));
		root.addChild("body", class_5606.create().cuboid(-4, 0, -2, 8, 12, 4, dilation), class_5603.pivot(0, pivotOffsetY, 0));
		root.addChild("right_arm", class_5606.create().cuboid(-3, -2, -2, 4, 12, 4, dilation), class_5603.pivot(-5, 2 + pivotOffsetY, 0));
		root.addChild("left_arm", class_5606.create().cuboid(-1, -2, -2, 4, 12, 4, dilation), class_5603.pivot(5, 2 + pivotOffsetY, 0));
		root.addChild("right_leg", class_5606.create().cuboid(-2, 0, -2, 4, 12, 4, dilation), class_5603.pivot(-1.9f, 12 + pivotOffsetY, 0));
		root.addChild("left_leg", class_5606.create().cuboid(-2, 0, -2, 4, 12, 4, dilation), class_5603.pivot(1.9f, 12 + pivotOffsetY, 0));
		return data;
	}

	@Override
	public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		super.method_2819(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
		hat.copyTransform(field_3398);
		// Only the head copy and this walking arm swing are set here, unlike the game's
		// BipedEntityModel, which also poses the parts for riding, sneaking, held items and
		// attacks.
		field_3401.field_3654 = (float) Math.cos(limbAngle * 0.6662f + Math.PI) * limbDistance;
		field_27433.field_3654 = (float) Math.cos(limbAngle * 0.6662f) * limbDistance;
	}

	public void method_2805(boolean visible) {
		field_3398.field_3665 = hat.field_3665 = field_3391.field_3665 = visible;
		field_3401.field_3665 = field_27433.field_3665 = field_3392.field_3665 = field_3397.field_3665 = visible;
	}

	public void copyBipedStateTo(class_572<T> other) {
		copyStateTo(other);
		other.field_3398.copyTransform(field_3398);
		other.hat.copyTransform(hat);
		other.field_3391.copyTransform(field_3391);
		other.field_3401.copyTransform(field_3401);
		other.field_27433.copyTransform(field_27433);
		other.field_3392.copyTransform(field_3392);
		other.field_3397.copyTransform(field_3397);
	}
}
