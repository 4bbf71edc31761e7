/** Stand-in for Minecraft 1.21.1's HeldItemRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_759 {
    private final class_310 client;
    public class_1799 mainHand = class_1799.field_8037;
    public class_1799 offHand = class_1799.field_8037;
    /** 1 = held item fully raised; 0 = re-equip animation just started. */
    public float equipProgressMainHand;
    public float equipProgressOffHand;

    public class_759(class_310 client) {
        this.client = client;
    }

    public void method_3220() {
        class_746 player = this.client.field_1724;
        class_1799 main = player.method_6047();
        class_1799 off = player.method_6079();
        // A changed stack drops progress to 0 at once in this stub; the game lowers it by at most
        // 0.4 a tick.
        if (class_1799.method_7973(this.mainHand, main)) {
            this.equipProgressMainHand = Math.min(1.0F, this.equipProgressMainHand + 0.4F);
        } else {
            this.equipProgressMainHand = 0.0F;
        }
        if (class_1799.method_7973(this.offHand, off)) {
            this.equipProgressOffHand = Math.min(1.0F, this.equipProgressOffHand + 0.4F);
        } else {
            this.equipProgressOffHand = 0.0F;
        }
        this.mainHand = main;
        this.offHand = off;
    }
}
