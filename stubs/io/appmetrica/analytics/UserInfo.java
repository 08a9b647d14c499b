// Stand-in for the AppMetrica analytics SDK: the signed-in user that events are tied to, which the stand-in drops.
package io.appmetrica.analytics;

import java.util.Map;

public final class UserInfo {
    public void setUserId(String userId) {
    }

    public void setType(String type) {
    }

    public void setOptions(Map<String, String> options) {
    }
}
