// Stand-in for the AppMetrica analytics SDK: an error sent on the RTM channel.
package io.appmetrica.analytics;

public final class RtmErrorEvent {
    public final String message;

    private RtmErrorEvent(String message) {
        this.message = message;
    }

    public static Builder newBuilder(String message) {
        return new Builder(message);
    }

    public static final class Builder {
        private final String message;

        Builder(String message) {
            this.message = message;
        }

        /**
         * Only the message survives here; the SDK also sends version, additional, source and
         * stacktrace.
         */
        public Builder withVersion(String version) {
            return this;
        }

        public Builder withAdditional(String additional) {
            return this;
        }

        public Builder withSource(String source) {
            return this;
        }

        public Builder withStacktrace(String stacktrace) {
            return this;
        }

        public RtmErrorEvent build() {
            return new RtmErrorEvent(message);
        }
    }
}
