package com.telmelin.entity;

/**
 * A salmon's size (the 1.21.2 salmon variants), picked when it spawns.
 */
public interface SalmonSize {
    Size telmelin$getSize();

    enum Size {
        /**
         * Keep this order: ordinals are synced and saved, and the spawn roll writes 0, 1 and 2
         * directly.
         */
        SMALL(0.5F), MEDIUM(1.0F), LARGE(1.5F);

        public final float scale;

        Size(float scale) {
            this.scale = scale;
        }
    }
}
