/** Stand-in for LWJGL's GLCapabilities (plain: only the flags this mod reads; a bare context has none). */
package org.lwjgl.opengl;

public final class GLCapabilities {
    /**
     * Fields are writable here; final in LWJGL.
     */
    public boolean GL_EXT_texture_filter_anisotropic, GL_ARB_texture_filter_anisotropic, OpenGL46;
}
