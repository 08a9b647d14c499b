/*
 * Holds EMPTY, a unique anonymous Object instance created once when the class loads.
 */
package com.yandex.iot.glagol.js;

public final class GlagolDiscovery$Companion {
    public static final Object EMPTY = new Object() {};
}
