/** Stand-in for Minecraft 1.21.1's ShaderProgram (plain: only what this mod calls). */
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5944 implements AutoCloseable {
    private final String name;
    private final class_293 format;
    private final Map<String, Object> samplers = new LinkedHashMap<>();
    private final Map<String, class_278> uniforms = new HashMap<>();

    public class_5944(String name, class_293 format) {
        this.name = name;
        this.format = format;
    }

    public String getName() { return this.name; }

    public void method_34583(String name, Object sampler) { this.samplers.put(name, sampler); }

    public Object getSampler(String name) { return this.samplers.get(name); }

    public class_278 method_35785(String name) { return this.uniforms.computeIfAbsent(name, class_278::new); }

    @Override
    public void close() {}
}
