package com.telmelin.client.debug;

/** Cuándo se muestra una entrada de la pantalla de depuración. */
public enum DebugStatus {
    /**
     * The constant names are part of the type. Renaming one changes name() and what valueOf()
     * accepts.
     */
    IN_OVERLAY,
    ALWAYS_ON,
    NEVER,
}
