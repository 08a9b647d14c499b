/*
 * Marker type with no methods; addListener sorts implementations by the subinterfaces they
 * implement.
 */
package com.yandex.ioc;

public interface LifecycleCallbackDispatcher$Listener {
}
