/*
 * Callback that receives the spotted phrase as a string.
 */
package com.yandex.io;

public interface SpotterCapabilityListener {
    void onPhraseSpotted(String str);
}
