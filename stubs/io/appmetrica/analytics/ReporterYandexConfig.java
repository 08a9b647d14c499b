// Stand-in for the AppMetrica analytics SDK: settings of a reporter with its RTM part.
package io.appmetrica.analytics;

public final class ReporterYandexConfig {
    public final String apiKey;

    ReporterYandexConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;

        public Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withLogs() {
            return this;
        }

        public ReporterYandexConfig build() {
            return new ReporterYandexConfig(apiKey);
        }
    }
}
