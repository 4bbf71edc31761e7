/** Stand-in for Minecraft 1.21.1's Direction (plain: only what this mod calls). */
package net.minecraft;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

public enum class_2350 {
    field_11033("down", 1, -1, 0, -1, 0),
    field_11036("up", 0, -1, 0, 1, 0),
    field_11043("north", 3, 2, 0, 0, -1),
    field_11035("south", 2, 0, 0, 0, 1),
    field_11039("west", 5, 1, -1, 0, 0),
    field_11034("east", 4, 3, 1, 0, 0);

    private final String name;
    private final int opposite;
    private final int horizontal;
    private final int dx, dy, dz;

    class_2350(String name, int opposite, int horizontal, int dx, int dy, int dz) {
        this.name = name; this.opposite = opposite; this.horizontal = horizontal; this.dx = dx; this.dy = dy; this.dz = dz;
    }

    /**
     * Negative ids wrap with floorMod here, so -1 gives east; the game takes the absolute value of
     * the remainder, so -1 gives up.
     */
    public static class_2350 method_10143(int id) { return values()[Math.floorMod(id, 6)]; }

    /** The direction closest to the vector (x, y, z); north for the zero vector. */
    public static class_2350 method_10142(double x, double y, double z) {
        class_2350 best = field_11043;
        double bestDot = Double.NEGATIVE_INFINITY;
        for (class_2350 d : values()) {
            double dot = x * d.dx + y * d.dy + z * d.dz;
            if (dot > bestDot) { bestDot = dot; best = d; }
        }
        return bestDot > 0 ? best : field_11043;
    }

    public static Stream<class_2350> method_42013() { return Arrays.stream(values()); }

    public int method_10148() { return dx; }
    public int method_10164() { return dy; }
    public int method_10165() { return dz; }
    public class_2350 method_10153() { return values()[opposite]; }
    /** Yaw degrees of a horizontal direction: south 0, west 90, north 180, east 270. */
    public float method_10144() { return (horizontal & 3) * 90.0F; }
    public int method_10161() { return horizontal; }
    public String method_10151() { return name; }
    @Override public String toString() { return name; }

    public enum class_2353 implements Iterable<class_2350>, Predicate<class_2350> {
        field_11062(field_11043, field_11034, field_11035, field_11039),
        field_11064(field_11036, field_11033);

        private final List<class_2350> directions;

        class_2353(class_2350... directions) { this.directions = List.of(directions); }

        @Override public Iterator<class_2350> iterator() { return directions.iterator(); }
        @Override public boolean test(class_2350 dir) { return directions.contains(dir); }
        public Stream<class_2350> method_29716() { return directions.stream(); }
    }
}
