/*
 * Marker interface with no methods, implemented by ResponseStateStateTracker.
 */
package com.yandex.alice.io.listening;

public interface AliceStateTracker {

}
