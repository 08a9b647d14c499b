/*
 * Styleable array read by SlidingRecyclerView; index 0 holds outside touchability.
 */
package ru.yandex.maps.uikit.slidingpanel;

public abstract class R$styleable {
    public static final int[] SlidingPanel = {2130971602};
}
