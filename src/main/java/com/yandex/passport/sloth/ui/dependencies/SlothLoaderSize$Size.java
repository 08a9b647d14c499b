/*
 * Immutable width and height pair produced by loader size configurations; equality and hashing
 * cover both fields, width first.
 */
package com.yandex.passport.sloth.ui.dependencies;

/**
 * Size object for the loader size configuration
 * @param width width of the loader
 * @param height height of the loader
 */
public final class SlothLoaderSize$Size {

    public final int width;
    public final int height;

    public SlothLoaderSize$Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SlothLoaderSize$Size)) return false;
        SlothLoaderSize$Size size = (SlothLoaderSize$Size) obj;
        if (this.width != size.width) return false;
        return this.height == size.height;
    }

    @Override
    public int hashCode() {
        // Width 3 and height 4 hash to 3 * 31 + 4 = 97, while swapping them gives 4 * 31 + 3 =
        // 127, so order matters.
        return (Integer.hashCode(this.width) * 31) + Integer.hashCode(this.height);
    }

    @Override
    public String toString() {
        // A width and height of 50 print as Size(width=50, height=50).
        StringBuilder sb = new StringBuilder("Size(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(')');
        return sb.toString();
    }
}
