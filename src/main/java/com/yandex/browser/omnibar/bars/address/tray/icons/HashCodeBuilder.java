package com.yandex.browser.omnibar.bars.address.tray.icons;

/**
 * Accumulates a hash code: each appended object multiplies the running total by 37 and adds the
 * object's hash code, 0 for null. Callers set the starting total themselves.
 */
public final class HashCodeBuilder {
    public int total = 17;

    public HashCodeBuilder append(Object object) {
        total = total * 37 + (object == null ? 0 : object.hashCode());
        return this;
    }
}
