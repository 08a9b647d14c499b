/*
 * Contract for applying and removing a navigation bar color override, driven by an offset ratio.
 */
package com.yandex.browser.speech.alice.cloud.second;

public interface AliceCloud2NavigationBarManager {
    void putOverride(float offsetRatio);

    void removeOverride();
}
