/** Stand-in for LWJGL's MemoryUtil (plain: off-heap buffers from the JVM). */
package org.lwjgl.system;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MemoryUtil {
    public static ByteBuffer memAlloc(int size) { return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder()); }
    /**
     * Does nothing; LWJGL frees the memory.
     */
    public static void memFree(Buffer buffer) {}
}
