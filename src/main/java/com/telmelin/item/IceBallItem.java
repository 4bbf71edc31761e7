/*
 * Using the item plays a throw sound, spawns the projectile on the server side only and then
 * shrinks the held stack. The dispenser hook builds its projectile through the same create helper,
 * so projectiles from both paths get the break sound that the anonymous subclass plays on impact.
 */
package com.telmelin.item;

import com.telmelin.registry.VBESounds;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1680;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_2374;
import net.minecraft.class_239;
import net.minecraft.class_3419;
import net.minecraft.class_9463;

/** Bola de hielo: se lanza (a mano o con dispensador) como una bola de nieve y se rompe al chocar. */
public class IceBallItem extends class_1792 implements class_9463 {
    public IceBallItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Pitch is 0.4 divided by a random value from 0.8 to 1.2, so it falls between about 0.33
        // and 0.5.
        level.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), VBESounds.ICE_BALL_THROW, class_3419.field_15254, 0.5F, 0.4F / (level.method_8409().method_43057() * 0.4F + 0.8F));
        // Only the server-side level adds the entity; the client just plays the sound and shrinks
        // its stack.
        if (!level.field_9236) {
            // Starts 0.1 below the user's eye height.
            class_1680 ball = create(level, user.method_23317(), user.method_23320() - 0.1F, user.method_23321(), stack);
            ball.method_7432(user);
            // Aimed along the user's two rotation angles, with speed 1.5 and spread 1.0.
            ball.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 1.5F, 1.0F);
            level.method_8649(ball);
        }
        stack.method_57008(1, user);
        return class_1271.method_29237(stack, level.field_9236);
    }

    @Override
    public class_1676 method_58648(class_1937 level, class_2374 pos, class_1799 stack, class_2350 direction) {
        return create(level, pos.method_10216(), pos.method_10214(), pos.method_10215(), stack);
    }

    private static class_1680 create(class_1937 level, double x, double y, double z, class_1799 stack) {
        class_1680 ball = new class_1680(level, x, y, z) {
            @Override
            protected void method_7488(class_239 hit) {
                // Guarded so that only the server-side copy plays the break sound.
                if (!this.method_37908().field_9236) {
                    this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), VBESounds.ICE_BALL_BREAK, class_3419.field_15254, 1.0F, 1.0F);
                }
                super.method_7488(hit);
            }
        };
        ball.method_16940(stack);
        return ball;
    }
}
