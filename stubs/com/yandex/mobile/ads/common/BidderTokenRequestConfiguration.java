/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.common;

import java.util.Map;

public class BidderTokenRequestConfiguration {
    public final AdType adType;
    public final Map<String, String> parameters;

    BidderTokenRequestConfiguration(AdType adType, Map<String, String> parameters) {
        this.adType = adType;
        this.parameters = parameters;
    }

    public static class Builder {
        private final AdType adType;
        private Map<String, String> parameters;

        public Builder(AdType adType) {
            this.adType = adType;
        }

        public Builder setParameters(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public BidderTokenRequestConfiguration build() {
            return new BidderTokenRequestConfiguration(adType, parameters);
        }
    }
}
