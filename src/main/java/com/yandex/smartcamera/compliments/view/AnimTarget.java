/*
 * Describes an animation step by its duration and the value it ends at.
 */
package com.yandex.smartcamera.compliments.view;

/**
 * Animation Target
 */
public interface AnimTarget {

    int getDuration();

    float getTarget();

}
