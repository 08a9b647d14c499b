/*
 * Caller-chosen loader size in pixels, compared by both dimensions, which toSize turns into a
 * plain SlothLoaderSize$Size with the same width and height.
 */
package com.yandex.passport.sloth.ui.dependencies;

/**
 * allows to define own size for the loader
 * @param widthPx width of loader
 * @param heightPx height of loader
 */
public final class SlothLoaderSize$Custom implements SlothLoaderSize {

    public final int widthPx;
    public final int heightPx;

    /**
     * There is no range check, so zero or negative values pass through to toSize unchanged.
     */
    public SlothLoaderSize$Custom(int widthPx, int heightPx) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SlothLoaderSize$Custom)) return false;
        SlothLoaderSize$Custom custom = (SlothLoaderSize$Custom) obj;
        if (this.widthPx != custom.widthPx) return false;
        return this.heightPx == custom.heightPx;
    }

    @Override
    public int hashCode() {
        // For 100 by 40 the hash is 100 * 31 + 40 = 3140.
        return (Integer.hashCode(this.widthPx) * 31) + Integer.hashCode(this.heightPx);
    }

    @Override
    public SlothLoaderSize$Size toSize() {
        // A new Size is built on each call, so callers get distinct but equal objects.
        return new SlothLoaderSize$Size(widthPx, heightPx);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Custom(widthPx=");
        sb.append(this.widthPx);
        sb.append(", heightPx=");
        sb.append(this.heightPx);
        sb.append(')');
        return sb.toString();
    }
}
