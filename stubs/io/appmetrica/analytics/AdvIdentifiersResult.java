// Stand-in for the AppMetrica analytics SDK: the advertising identifiers, each with a null id here.
package io.appmetrica.analytics;

public final class AdvIdentifiersResult {
    public final AdvId googleAdvId;
    public final AdvId huaweiAdvId;

    public AdvIdentifiersResult(AdvId googleAdvId, AdvId huaweiAdvId) {
        this.googleAdvId = googleAdvId;
        this.huaweiAdvId = huaweiAdvId;
    }

    public static final class AdvId {
        public final String advId;

        public AdvId(String advId) {
            this.advId = advId;
        }
    }
}
