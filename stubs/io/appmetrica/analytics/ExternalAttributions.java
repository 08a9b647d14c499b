// Stand-in for the AppMetrica analytics SDK: attribution data of other trackers.
package io.appmetrica.analytics;

import java.util.Map;

public final class ExternalAttributions {
    public static ExternalAttribution appsflyer(Map<?, ?> data) {
        return new ExternalAttribution();
    }
}
