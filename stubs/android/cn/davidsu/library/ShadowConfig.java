/*
 * Stand-in for the ShadowConfig class of the cn.davidsu shadow library, written for this project from the app's
 * calls (not the library's code).
 */
package cn.davidsu.library;

/** The look of a shadowed card, filled in with {@link Builder}. */
public final class ShadowConfig {

    private ShadowConfig() {
    }

    public static final class Builder {
        int color = 0xFFFFFFFF;
        int shadowColor = 0x33000000;
        int radius;
        int offsetX;
        int offsetY;

        public Builder() {
        }

        /** Colour of the card. */
        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /** Colour of the shadow around it. */
        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        /** Corner radius of the card, in px. */
        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        /** Shift of the shadow to the right, in px. */
        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        /** Shift of the shadow downwards, in px. */
        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }
    }
}
