/*
 * Marker type for initialization outcomes, implemented by Success and Failure.
 */
package com.yandex.browser.ads;

public interface MobileAdsInitializer$InitializationResult {
}
