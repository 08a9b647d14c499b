// Stand-in for the AppMetrica analytics SDK: settings of the main reporter.
package io.appmetrica.analytics;

import java.util.List;
import java.util.Map;

public final class AppMetricaYandexConfig {
    public final String apiKey;
    public final Map<String, String> clids;

    AppMetricaYandexConfig(String apiKey, Map<String, String> clids) {
        this.apiKey = apiKey;
        this.clids = clids;
    }

    public static Builder newBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        private Map<String, String> clids;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        /**
         * This and the following settings up to withAppBuildNumber are ignored here, while the SDK
         * applies them.
         */
        public Builder withSessionTimeout(int seconds) {
            return this;
        }

        public Builder withDataSendingEnabled(boolean enabled) {
            return this;
        }

        public Builder withCrashReporting(boolean enabled) {
            return this;
        }

        public Builder withNativeCrashReporting(boolean enabled) {
            return this;
        }

        public Builder withAnrMonitoring(boolean enabled) {
            return this;
        }

        public Builder withLocationTracking(boolean enabled) {
            return this;
        }

        public Builder withLogs() {
            return this;
        }

        public Builder withCustomHosts(List<String> hosts) {
            return this;
        }

        public Builder withPreloadInfo(PreloadInfo preloadInfo) {
            return this;
        }

        public Builder withAppBuildNumber(int buildNumber) {
            return this;
        }

        /**
         * The validate flag is ignored here.
         */
        public Builder withClids(Map<String, String> clids, Boolean validate) {
            this.clids = clids;
            return this;
        }

        public AppMetricaYandexConfig build() {
            return new AppMetricaYandexConfig(apiKey, clids);
        }
    }
}
