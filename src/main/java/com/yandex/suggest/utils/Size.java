/*
 * Immutable width and height pair with value equality, so two instances with the same dimensions
 * match as map keys.
 */
package com.yandex.suggest.utils;

public class Size {
    public final int mWidth;
    public final int mHeight;

    public Size(final int width, final int height) {
        this.mWidth = width;
        this.mHeight = height;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass, so an instance of a subclass never equals a plain Size.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Size size = (Size) o;

        if (mWidth != size.mWidth) return false;
        return mHeight == size.mHeight;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31*width+height; for example 10x20 gives 330.
        int result = mWidth;
        result = 31 * result + mHeight;
        return result;
    }

    @Override
    public final String toString() {
        return "Size{" +
                "mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                '}';
    }
}
