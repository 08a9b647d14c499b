/*
 * Marker type for initialization states, implemented by Idle, InProgress and Completed.
 */
package com.yandex.browser.ads;

public interface MobileAdsInitializer$InitializationState {
}
