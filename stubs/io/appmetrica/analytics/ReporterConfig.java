// Stand-in for the AppMetrica analytics SDK: settings of a reporter.
package io.appmetrica.analytics;

public final class ReporterConfig {
    public final String apiKey;

    ReporterConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        /**
         * Ignored here, as is withLogs; the SDK applies both.
         */
        public Builder withSessionTimeout(int seconds) {
            return this;
        }

        public Builder withLogs() {
            return this;
        }

        public ReporterConfig build() {
            return new ReporterConfig(apiKey);
        }
    }
}
