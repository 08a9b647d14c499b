/*
 * Mutable holder of Anchor fields, copied by the Anchor constructor; the name defaults to null.
 */
package ru.yandex.maps.uikit.slidingpanel;

/**
 * Builder of {@link Anchor}
 */
public final class Anchor$Builder {
    public String mName = null;
    public int mPosition;
    public int mAbsoluteOffset;
    public int mAbsoluteFrom;
    public float mPercentageOffset;
}
