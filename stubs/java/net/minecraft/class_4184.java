/** Stand-in for Minecraft 1.21.1's Camera (plain: only what this mod calls). */
package net.minecraft;

public class class_4184 {
    private class_1922 area;
    private class_1297 focusedEntity;
    private class_243 pos = new class_243(0.0, 0.0, 0.0);
    private class_2338 blockPos = new class_2338(0, 0, 0);
    /** Stand-in: how far behind the entity the camera sits (0 in first person). */
    public float distance;
    /** Stand-in: set from the fluid at the camera by update; a test may set it directly. */
    public class_5636 submersionType = class_5636.field_27888;

    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        this.area = area;
        this.focusedEntity = focusedEntity;
        this.pos = new class_243(focusedEntity.method_23317(), focusedEntity.method_23318(), focusedEntity.method_23321());
        this.distance = 0.0F;
        if (thirdPerson) {
            float scale = focusedEntity instanceof class_1309 living ? living.method_55693() : 1.0F;
            this.distance = this.method_19318(4.0F * scale);
            class_243 look = focusedEntity.method_5720().method_1021(inverseView ? -this.distance : this.distance);
            this.pos = this.pos.method_1020(look);
        }
        this.blockPos = class_2338.method_49637(this.pos.field_1352, this.pos.field_1351, this.pos.field_1350);
        // Only water and lava are checked here; Minecraft also reports powder snow and compares
        // the fluid's height with the camera.
        this.submersionType = class_5636.field_27888;
        if (area != null) {
            class_3610 fluid = area.method_8316(this.blockPos);
            if (fluid.method_15767(class_3486.field_15517)) this.submersionType = class_5636.field_27886;
            else if (fluid.method_15767(class_3486.field_15518)) this.submersionType = class_5636.field_27885;
        }
    }

    /** Stand-in: no block collision, the camera keeps the distance it asks for. */
    public float method_19318(float desiredCameraDistance) {
        return desiredCameraDistance;
    }

    public class_243 method_19326() { return this.pos; }

    public class_2338 method_19328() { return this.blockPos; }

    public class_1297 method_19331() { return this.focusedEntity; }

    public class_5636 method_19334() { return this.submersionType; }
}
