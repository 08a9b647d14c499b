/*
 * A marker type; SlidingRecyclerView.fling casts it to a concrete lambda class.
 */
package ru.yandex.maps.uikit.slidingpanel;

public interface SlidingRecyclerView$FlingInterceptor {
}
