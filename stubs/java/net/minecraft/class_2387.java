/** Stand-in for Minecraft 1.21.1's JukeboxBlock (plain: only what this mod calls). */
package net.minecraft;

public class class_2387 extends class_2248 implements class_2343 {
    public static final class_2746 field_11180 = class_2741.HAS_RECORD;

    public class_2387(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(field_11180, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11180); }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2619(pos, state); }

    /** While a record is in, the jukebox entity ticks its song (server side). */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        if (world.field_9236 || !state.method_11654(field_11180) || type != class_2591.field_11907) return null;
        return (class_5558<T>) (class_5558<class_2619>) (w, pos, s, jukebox) -> jukebox.tick();
    }
}
