package ru.yandex.maps.uikit.slidingpanel;

/**
 * Listener of clicks outside any RecyclerView descendants
 */
public interface SlidingRecyclerView$OnOutsideClickListener {
}
