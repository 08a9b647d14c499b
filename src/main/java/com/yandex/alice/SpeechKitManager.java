/*
 * Joins the spotter, Uniproxy and initializer contracts in one interface. STUB's initialize does
 * nothing, and STUB takes every default, including the fixed "alisa" model.
 */
package com.yandex.alice;

public interface SpeechKitManager
    extends SpotterConfig, UniproxyConfig, SpeechKitInitializer {

    SpeechKitManager STUB = new SpeechKitManager() {
        @Override
        public void initialize() {
        }
    };

    @Override
    default SpotterModel getActiveSpotterModel() {
        // The default model has an empty path and only the word "alisa".
        return new SpotterModel("", "alisa");
    }
}
