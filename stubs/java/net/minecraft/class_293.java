/** Stand-in for Minecraft 1.21.1's VertexFormat (plain: only what this mod calls). */
package net.minecraft;

import java.util.List;

public class class_293 {
    private final String name;
    private final List<String> elements;

    public class_293(String name, List<String> elements) {
        this.name = name;
        this.elements = List.copyOf(elements);
    }


    @Override public String toString() { return this.name; }

    public enum class_5596 {
        field_27379(3),
        field_27382(4);

        public final int firstVertexCount;

        class_5596(int firstVertexCount) { this.firstVertexCount = firstVertexCount; }
    }
}
