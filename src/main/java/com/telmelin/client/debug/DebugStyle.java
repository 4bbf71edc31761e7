package com.telmelin.client.debug;

import net.minecraft.class_2561;

/** Estilo de la pantalla F3: la de 1.21.1 o la hecha de entradas. */
public enum DebugStyle {
    VANILLA("vanilla"),
    /**
     * This is also what byName returns for an unknown or null name, so it acts as the default.
     */
    V26_4("v26_4");

    private final String name;

    DebugStyle(String name) {
        this.name = name;
    }

    public String serializedName() {
        return name;
    }

    public class_2561 caption() {
        // The key is built from the serialized name. For example, VANILLA reads
        // options.telmelin.debug_screen.vanilla.
        return class_2561.method_43471("options.telmelin.debug_screen." + name);
    }

    /** Nunca null: un nombre desconocido da el estilo por defecto. */
    public static DebugStyle byName(String name) {
        for (DebugStyle style : values()) {
            if (style.name.equals(name)) return style;
        }
        return V26_4;
    }
}
