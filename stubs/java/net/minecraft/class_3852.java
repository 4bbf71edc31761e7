/** Stand-in for Minecraft 1.21.1's VillagerProfession (plain: only what this mod calls). */
package net.minecraft;

public record class_3852(String name) {
    /** The librarian. */
    public static final class_3852 field_17060 = new class_3852("librarian");

    @Override public String toString() { return name; }
}
