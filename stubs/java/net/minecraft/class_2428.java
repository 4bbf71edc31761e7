/** Stand-in for Minecraft 1.21.1's NoteBlock (plain: only what this mod calls). */
package net.minecraft;

public class class_2428 extends class_2248 {
    public static final class_2754<class_2766> field_11325 = class_2741.INSTRUMENT;
    public static final class_2758 field_11324 = class_2741.NOTE;
    public static final class_2746 field_11326 = class_2741.POWERED;

    public class_2428(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(field_11326, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11325, field_11324, field_11326); }

    /** Plays the note of its instrument, pitched by NOTE. */
    @Override
    protected boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) {
        class_2766 instrument = state.method_11654(field_11325);
        // Every instrument is pitched from NOTE here, with no note particle and no mob-head sound;
        // Minecraft plays unpitchable instruments at pitch 1 and head instruments with the head's
        // sound.
        float pitch = (float) Math.pow(2.0, (state.method_11654(field_11324) - 12) / 12.0);
        class_6880<class_3414> sound = instrument.method_11886();
        world.method_8396(null, pos, sound.comp_349(), class_3419.field_15247, 3.0F, pitch);
        return true;
    }
}
