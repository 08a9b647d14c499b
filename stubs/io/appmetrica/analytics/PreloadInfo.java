// Stand-in for the AppMetrica analytics SDK: the tracking id of a preinstalled app.
package io.appmetrica.analytics;

public final class PreloadInfo {
    public static Builder newBuilder(String trackingId) {
        return new Builder();
    }

    public static final class Builder {
        public Builder setAdditionalParams(String key, String value) {
            return this;
        }

        public PreloadInfo build() {
            return new PreloadInfo();
        }
    }
}
