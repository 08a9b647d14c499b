/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.nativeads;

import java.util.Map;

/** What to ask for: the ad unit and the request's options. */
public class NativeAdRequestConfiguration {
    public final String adUnitId;
    public final Map<String, String> parameters;
    public final String readyResponse;
    public final boolean shouldLoadImagesAutomatically;

    NativeAdRequestConfiguration(Builder builder) {
        adUnitId = builder.adUnitId;
        parameters = builder.parameters;
        readyResponse = builder.readyResponse;
        shouldLoadImagesAutomatically = builder.shouldLoadImagesAutomatically;
    }

    public static class Builder {
        final String adUnitId;
        Map<String, String> parameters;
        String readyResponse;
        boolean shouldLoadImagesAutomatically;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setParameters(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public Builder setReadyResponse(String readyResponse) {
            this.readyResponse = readyResponse;
            return this;
        }

        public Builder setShouldLoadImagesAutomatically(boolean load) {
            this.shouldLoadImagesAutomatically = load;
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration(this);
        }
    }
}
