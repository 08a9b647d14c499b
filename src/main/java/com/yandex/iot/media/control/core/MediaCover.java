/*
 * Marker interface with no methods, implemented by cover types such as AsyncMediaCover.
 */
package com.yandex.iot.media.control.core;

public interface MediaCover {
}
