package com.telmelin.client.debug;

import java.util.Collection;
import java.util.function.Consumer;

/** Lo que recibe cada entrada para escribir sus líneas. */
public interface DebugDisplayer {
    void addPriorityLine(String line);

    /**
     * Lines added to a group stay together, in call order.
     */
    void addToGroup(DebugGroup group, String line);

    void addToGroup(DebugGroup group, Collection<String> lines);

    /** Una línea "Etiqueta: ..." cuyos valores se ven destacados del texto. */
    void addFact(DebugGroup group, String label, Consumer<Fact> fact);

    interface Fact {
        /**
         * Each call appends to the same line and returns the same Fact, so calls can be chained.
         */
        Fact value(Object value);

        Fact text(String text);

        Fact formattedValue(String format, Object... args);
    }
}
