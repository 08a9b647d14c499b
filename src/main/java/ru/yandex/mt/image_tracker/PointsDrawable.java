/*
 * Marker interface without members; SnowPointsDrawable implements it.
 */
package ru.yandex.mt.image_tracker;

public interface PointsDrawable {

}
