package com.yandex.quark.files.assets;

/**
 * Strategy that allows to unpack all assets.
 */
public final class UnpackAssetsStrategy$All implements UnpackAssetsStrategy {

    /** The instance of the All object */
    public final static UnpackAssetsStrategy$All INSTANCE = new UnpackAssetsStrategy$All();

    /**
     * Any All instance equals any other, so comparisons do not depend on using INSTANCE.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        else if (!(obj instanceof UnpackAssetsStrategy$All)) return false;
        else return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value, consistent with equals treating all instances as equal.
        return -1401478905;
    }

    @Override
    public final String toString() {
        return "All";
    }
}
