/** Stand-in for Minecraft 1.21.1's NativeImageBackedTexture (plain: only what this mod calls). */
package net.minecraft;

public class class_1043 extends class_1044 {
    private class_1011 image;
    private int uploads;

    public class_1043(int width, int height, boolean useMipmaps) {
        this.image = new class_1011(width, height, true);
        this.method_4624();
    }

    public class_1043(class_1011 image) {
        this.image = image;
        this.method_4624();
    }

    /**
     * Counts; the game's uploads the image to the GPU.
     */
    public void method_4524() {
        if (this.image == null) throw new IllegalStateException("Trying to upload disposed texture " + this.method_4624());
        this.uploads++;
    }

    public class_1011 method_4525() { return this.image; }

    /** How many times the image was uploaded (stand-in: nothing goes to a GPU). */
    public int uploads() { return this.uploads; }

    @Override
    public void close() {
        if (this.image != null) {
            this.image.close();
            this.image = null;
        }
        super.close();
    }
}
