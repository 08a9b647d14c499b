// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): decides whether a push is shown.
package io.appmetrica.analytics.push.settings;

import io.appmetrica.analytics.push.model.PushMessage;

public interface PushFilter {
    FilterResult filter(PushMessage message);

    final class FilterResult {
        public final boolean show;
        public final String category;
        public final String details;

        private FilterResult(boolean show, String category, String details) {
            this.show = show;
            this.category = category;
            this.details = details;
        }

        public static FilterResult show() {
            return new FilterResult(true, null, null);
        }

        public static FilterResult silence(String category, String details) {
            return new FilterResult(false, category, details);
        }
    }
}
