package com.telmelin.client.debug;

import org.jetbrains.annotations.Nullable;

/** Bloques de líneas de la pantalla F3, en su orden; {@code right} los pone en la columna derecha. */
public enum DebugGroup {
    /**
     * Declaration order is the drawing order within each column.
     */
    MISC(false, null),
    CHUNK_RENDERING(false, null),
    POSITION(false, null),
    HEIGHTMAP(false, null),
    CHUNK_GENERATION(false, null),
    SPAWN_COUNTS(false, null),
    MEMORY(true, null),
    SYSTEM_SPECS(true, null),
    PERFORMANCE_IMPACTORS(true, null),
    /**
     * Only these groups get a header line. A null header means none.
     */
    LOOKING_AT_BLOCK(true, "Targeted Block"),
    LOOKING_AT_FLUID(true, "Targeted Fluid"),
    LOOKING_AT_ENTITY(true, "Targeted Entity");

    final boolean right;
    @Nullable final String header;

    DebugGroup(boolean right, @Nullable String header) {
        this.right = right;
        this.header = header;
    }
}
