/** Stand-in for Minecraft 1.21.1's BackgroundRenderer (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_758 {
    public static float red;
    public static float green;
    public static float blue;

    /** Picks the fog colour for the camera's medium. */
    public static void method_3210(class_4184 camera, float tickDelta, class_638 world, int viewDistance, float skyDarkness) {
        class_5636 type = camera.method_19334();
        // Powder snow takes the air branch here, unlike the game. Air is a fixed colour dimmed
        // only by rain, and viewDistance and skyDarkness go unused, while the game blends sky
        // colours by time of day and darkens by skyDarkness.
        if (type == class_5636.field_27886) {
            class_1959 biome = world.method_23753(camera.method_19328()).comp_349();
            class_243 color = class_243.method_24457(biome.method_8713());
            red = (float) color.field_1352;
            green = (float) color.field_1351;
            blue = (float) color.field_1350;
        } else if (type == class_5636.field_27885) {
            red = 0.6F;
            green = 0.1F;
            blue = 0.0F;
        } else {
            float clear = 1.0F - world.method_8430(tickDelta) * 0.5F;
            red = 0.7F * clear;
            green = 0.8F * clear;
            blue = 1.0F * clear;
        }
    }

    public static void method_3212() {
        RenderSystem.setShaderFogColor(red, green, blue);
    }

    /** Sets the shader fog distances and shape for the camera's medium. */
    public static void method_3211(class_4184 camera, class_4596 fogType, float viewDistance, boolean thickFog, float tickDelta) {
        // Blindness, darkness, spectator view and fire resistance change the game's distances but
        // are ignored in this stub.
        class_5636 type = camera.method_19334();
        class_7285 fogData = new class_7285(fogType);
        if (type == class_5636.field_27885) {
            fogData.field_38340 = 0.25F;
            fogData.field_38341 = 1.0F;
        } else if (type == class_5636.field_27887) {
            fogData.field_38340 = 0.0F;
            fogData.field_38341 = 2.0F;
        } else if (type == class_5636.field_27886) {
            fogData.field_38340 = -8.0F;
            fogData.field_38341 = 96.0F;
        } else if (thickFog) {
            fogData.field_38340 = viewDistance * 0.05F;
            fogData.field_38341 = Math.min(viewDistance, 192.0F) * 0.5F;
        } else if (fogType == class_4596.field_20945) {
            fogData.field_38340 = 0.0F;
            fogData.field_38341 = viewDistance;
            fogData.field_38342 = class_6854.field_36351;
        } else {
            float span = Math.max(4.0F, Math.min(64.0F, viewDistance / 10.0F));
            fogData.field_38340 = viewDistance - span;
            fogData.field_38341 = viewDistance;
            fogData.field_38342 = class_6854.field_36351;
        }
        RenderSystem.setShaderFogStart(fogData.field_38340);
        RenderSystem.setShaderFogEnd(fogData.field_38341);
        RenderSystem.setShaderFogShape(fogData.field_38342);
    }

    public enum class_4596 {
        field_20945,
        field_20946;
    }

    public static class class_7285 {
        public final class_4596 fogType;
        public float field_38340;
        public float field_38341;
        public class_6854 field_38342 = class_6854.field_36350;

        public class_7285(class_4596 fogType) {
            this.fogType = fogType;
        }
    }
}
