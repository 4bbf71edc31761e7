/** Stand-in for Minecraft 1.21.1's ResourcePackProfile (plain: only what this mod calls). */
package net.minecraft;

public class class_3288 {
    private final String id;
    private final class_2561 title;

    public class_3288(String id, class_2561 title) { this.id = id; this.title = title; }

    public String getId() { return id; }
    public class_2561 getDisplayName() { return title; }
    /**
     * The description is always empty here, where Minecraft gives the pack's own.
     */
    public class_2561 getDescription() { return class_2561.method_43473(); }
}
