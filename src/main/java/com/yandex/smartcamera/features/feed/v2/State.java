/*
 * Common base of the Loading, Error and Success feed states.
 */
package com.yandex.smartcamera.features.feed.v2;

public abstract class State {
}
