/** Stand-in for Minecraft 1.21.1's AbstractBlock (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToIntFunction;
import java.util.stream.Stream;

public abstract class class_4970 {
    protected final class_2251 field_23155;

    public class_4970(class_2251 settings) { this.field_23155 = settings; }

    protected abstract MapCodec<? extends class_2248> method_53969();

    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return MapCodec.unit(() -> factory.apply(class_2251.method_9637()));
    }

    protected class_2498 method_9573(class_2680 state) { return field_23155.sounds; }

    protected boolean method_9522(class_2680 state, class_2680 neighbor, class_2350 direction) { return false; }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}

    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}

    protected boolean method_9542(class_2680 state) { return field_23155.randomTicks; }

    /** Outline shape; also the collision and sides shape unless the settings say no collision. */
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1077(); }

    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_23155.collidable ? method_9530(state, world, pos, context) : class_259.method_1073();
    }

    protected class_265 method_25959(class_2680 state, class_1922 world, class_2338 pos) {
        return method_9549(state, world, pos, class_3726.method_16194());
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }

    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) { return state; }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {}

    protected boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) { return false; }

    protected class_3610 method_9545(class_2680 state) { return class_3612.EMPTY.method_15785(); }

    protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        // Every block whose block entity is a screen handler factory gets it here, while
        // AbstractBlock returns null and only block-entity blocks look it up.
        return world.method_8321(pos) instanceof class_3908 factory ? factory : null;
    }

    public static class class_2251 {
        class_3620 mapColor;
        class_2498 sounds = class_2498.STONE;
        ToIntFunction<class_2680> luminance = state -> 0;
        float hardness, resistance, slipperiness = 0.6F;
        boolean collidable = true, opaque = true, randomTicks, dynamicBounds, solid, toolRequired, air;
        class_2250 offsetType = class_2250.field_10656;
        class_3619 pistonBehavior = class_3619.field_15974;
        class_2766 instrument = class_2766.field_12648;
        /**
         * Only checks for a full top face; AbstractBlock also requires luminance below 14.
         */
        class_4972<class_1299<?>> allowsSpawning = (state, world, pos, type) -> class_2248.isFaceFull(world, pos, class_2350.field_11036);
        /**
         * Uses the opaque flag, where AbstractBlock tests whether the state is a full cube.
         */
        class_4973 solidBlock = (state, world, pos) -> state.method_26204().field_23155.opaque;

        public static class_2251 method_9637() { return new class_2251(); }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 from = block.field_23155, to = new class_2251();
            to.mapColor = from.mapColor; to.sounds = from.sounds; to.luminance = from.luminance;
            to.hardness = from.hardness; to.resistance = from.resistance; to.slipperiness = from.slipperiness;
            to.collidable = from.collidable; to.opaque = from.opaque; to.randomTicks = from.randomTicks;
            to.dynamicBounds = from.dynamicBounds; to.solid = from.solid; to.toolRequired = from.toolRequired; to.air = from.air;
            to.offsetType = from.offsetType; to.pistonBehavior = from.pistonBehavior; to.instrument = from.instrument;
            to.allowsSpawning = from.allowsSpawning; to.solidBlock = from.solidBlock;
            return to;
        }

        public class_2251 method_22488() { opaque = false; return this; }
        public class_2251 method_26235(class_4972<class_1299<?>> predicate) { allowsSpawning = predicate; return this; }
        public class_2251 method_26236(class_4973 predicate) { solidBlock = predicate; return this; }
        public class_2251 method_31710(class_3620 color) { mapColor = color; return this; }
        public class_2251 method_49229(class_2250 type) { offsetType = type; return this; }
        public class_2251 method_50012(class_3619 behavior) { pistonBehavior = behavior; return this; }
        public class_2251 method_51368(class_2766 instrument) { this.instrument = instrument; return this; }
        public class_2251 method_51369() { solid = true; return this; }
        public class_2251 method_9618() { return method_9632(0.0F); }
        public class_2251 method_9624() { dynamicBounds = true; return this; }
        public class_2251 method_9626(class_2498 sounds) { this.sounds = sounds; return this; }
        public class_2251 method_9628(float slipperiness) { this.slipperiness = slipperiness; return this; }
        public class_2251 method_9629(float hardness, float resistance) { this.hardness = hardness; this.resistance = resistance; return this; }
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }
        public class_2251 method_9632(float strength) { return method_9629(strength, strength); }
        public class_2251 method_9634() { collidable = false; opaque = false; return this; }
        public class_2251 method_9640() { randomTicks = true; return this; }
        public class_2251 method_29292() { toolRequired = true; return this; }
        public class_2251 method_26250() { air = true; return this; }
    }

    public enum class_2250 { field_10656, field_10657, field_10655 }

    @FunctionalInterface
    public interface class_4972<A> { boolean test(class_2680 state, class_1922 world, class_2338 pos, A value); }

    @FunctionalInterface
    public interface class_4973 { boolean test(class_2680 state, class_1922 world, class_2338 pos); }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries, class_2689<class_2248, ?> manager) {
            super(block, entries, manager);
        }

        private class_2680 self() { return (class_2680) this; }

        public class_2248 method_26204() { return field_24739; }
        public boolean method_27852(class_2248 block) { return field_24739 == block; }
        public boolean method_26215() { return field_24739.field_23155.air; }
        public boolean method_26164(class_6862<class_2248> tag) {
            class_2960 id = class_7923.field_41175.method_10221(field_24739);
            return id != null && tag.contains(id);
        }
        public Stream<class_6862<class_2248>> method_40144() { return class_7923.field_41175.method_47983(field_24739).method_40228(); }
        public class_2498 method_26231() { return field_24739.method_9573(self()); }
        public boolean method_29291() { return field_24739.field_23155.toolRequired; }
        public int method_26213() { return field_24739.field_23155.luminance.applyAsInt(self()); }
        public boolean method_26170(class_1922 world, class_2338 pos, class_1299<?> type) {
            return field_24739.field_23155.allowsSpawning.test(self(), world, pos, type);
        }
        public boolean method_26184(class_4538 world, class_2338 pos) { return field_24739.method_9558(self(), world, pos); }
        public boolean method_26187(class_2680 state, class_2350 direction) { return field_24739.method_9522(self(), state, direction); }
        public class_3610 method_26227() { return field_24739.method_9545(self()); }
        public class_265 method_26218(class_1922 world, class_2338 pos) { return field_24739.method_9530(self(), world, pos, class_3726.method_16194()); }
        public class_265 method_26234(class_1922 world, class_2338 pos) { return field_24739.method_25959(self(), world, pos); }
        public class_3908 method_26196(class_1937 world, class_2338 pos) { return field_24739.method_17454(self(), world, pos); }
        public boolean method_26229() { return field_24739.method_9542(self()); }
        public void method_26199(class_3218 world, class_2338 pos, class_5819 random) { field_24739.method_9514(self(), world, pos, random); }
        public void method_26178(class_3218 world, class_2338 pos, class_5819 random) { field_24739.method_9588(self(), world, pos, random); }
        public boolean method_26177(class_1937 world, class_2338 pos, int type, int data) { return field_24739.method_9592(self(), world, pos, type, data); }
        public void method_26182(class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
            field_24739.method_9615(self(), world, pos, oldState, notify);
        }
    }
}
