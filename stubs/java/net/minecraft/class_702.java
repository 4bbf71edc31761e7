/** Stand-in for Minecraft 1.21.1's ParticleManager (plain: the debug count of live particles). */
package net.minecraft;

public class class_702 {
    /** Live particles (stand-in: set by whoever adds them). */
    public int particleCount;

    public String method_3052() { return String.valueOf(this.particleCount); }

    /** Resource reload: a registered type lists its textures in particles/<path>.json exactly when a factory draws it. */
    public void reload() {
        for (class_2396<?> type : class_7923.field_41180) {
            class_2960 id = class_7923.field_41180.method_10221(type);
            var factory = net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry.getInstance().factories().get(type);
            boolean listed = class_702.class.getResource("/assets/" + id.method_12836() + "/particles/" + id.method_12832() + ".json") != null;
            if (listed && factory == null) throw new IllegalStateException("Redundant texture list for particle: " + id);
            if (!listed && factory != null) throw new IllegalStateException("Missing texture list for particle: " + id);
            if (factory != null && factory.create(new class_4002() {}) == null) throw new IllegalStateException("No factory for particle: " + id);
        }
    }
}
