/** Stand-in for LWJGL's GL (plain: the capabilities of the current context, set by the host). */
package org.lwjgl.opengl;

public final class GL {
    private static GLCapabilities capabilities = new GLCapabilities();

    /**
     * Never throws, unlike LWJGL without a context.
     */
    public static GLCapabilities getCapabilities() { return capabilities; }
    public static void setCapabilities(GLCapabilities caps) { capabilities = caps; }
}
