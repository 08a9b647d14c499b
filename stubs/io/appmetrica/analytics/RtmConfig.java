// Stand-in for the AppMetrica analytics SDK: settings of the RTM error channel.
package io.appmetrica.analytics;

public final class RtmConfig {
    public enum Environment {
        PRODUCTION
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Setters drop their arguments here, unlike the SDK, so configs are empty.
     */
    public static final class Builder {
        public Builder withUserId(String userId) {
            return this;
        }

        public Builder withUserAgent(String userAgent) {
            return this;
        }

        public Builder withEnvironment(Environment environment) {
            return this;
        }

        public Builder withProjectName(String projectName) {
            return this;
        }

        public RtmConfig build() {
            return new RtmConfig();
        }
    }
}
