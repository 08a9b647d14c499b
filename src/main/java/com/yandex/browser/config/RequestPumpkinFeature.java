/*
 * Defines the request_pumpkin feature, with pumpkin_type defaulting to smart_pumpkin and chance
 * defaulting to 0.
 */
package com.yandex.browser.config;

public final class RequestPumpkinFeature extends Feature {
    public RequestPumpkinFeature() {
        super("request_pumpkin");
        ConfigCore.params(this,
                new Feature$StringParam("pumpkin_type", "smart_pumpkin"),
                new Feature$IntParam("chance", 0));
    }
}
