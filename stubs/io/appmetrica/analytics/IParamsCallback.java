// Stand-in for the AppMetrica analytics SDK: gets the startup parameters asked for.
package io.appmetrica.analytics;

import java.util.Map;

public interface IParamsCallback {
    void onReceive(Result result);

    void onRequestError(Reason reason, Result result);

    enum Reason {
        /**
         * Only NETWORK exists here; the SDK's enum has further reasons.
         */
        NETWORK
    }

    final class Result {
        private final Map<String, String> parameters;
        private final Map<String, String> clids;

        public Result(Map<String, String> parameters, Map<String, String> clids) {
            this.parameters = parameters;
            this.clids = clids;
        }

        public Map<String, String> getParameters() {
            return parameters;
        }

        public Map<String, String> getClids() {
            return clids;
        }

        public String getUuid() {
            return parameters.get("appmetrica_uuid");
        }

        public String getDeviceId() {
            return parameters.get("appmetrica_device_id");
        }
    }
}
