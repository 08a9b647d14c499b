/*
 * Defines the single accessor that gives an analytics event's text body.
 */
package com.yandex.quark.analytics;

@SuppressWarnings("WeakerAccess")
public interface Event {

    String getBody();
}
