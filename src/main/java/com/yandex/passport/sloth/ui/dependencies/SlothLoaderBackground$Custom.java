/*
 * Value object naming a resource to use as the loader background; instances compare, hash and
 * print by that single id, so two objects with the same id behave as one key.
 */
package com.yandex.passport.sloth.ui.dependencies;

/**
 * allows to define own background for the loader
 * @param backgroundResId resource id of loader background
 */
public final class SlothLoaderBackground$Custom implements SlothLoaderBackground {

    public final int backgroundResId;

    public SlothLoaderBackground$Custom(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SlothLoaderBackground$Custom)) return false;
        SlothLoaderBackground$Custom custom = (SlothLoaderBackground$Custom) obj;
        return this.backgroundResId == custom.backgroundResId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the id unchanged, keeping the hash consistent with equals.
        return Integer.hashCode(this.backgroundResId);
    }

    @Override
    public String toString() {
        // For an id of 12 this prints Custom(backgroundResId=12).
        StringBuilder sb = new StringBuilder("Custom(backgroundResId=");
        sb.append(this.backgroundResId);
        sb.append(')');
        return sb.toString();
    }
}
