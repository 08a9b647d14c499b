/*
 * Function1 that fills an Analytics.ParamsBuilder with four parameters: cbirId, the image source's
 * backend value, the openFrom label from ComplimentsAnalytics.toLogParam, and the compliment text.
 * Every value is captured in the constructor. Both branches of the $r8$classId switch do the same
 * work.
 */
package com.yandex.smartcamera.compliments;

import com.yandex.smartcam.imageutils.ImageSource;
import com.yandex.smartcamera.multiplatform.analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComplimentsAnalytics$$ExternalSyntheticLambda0 implements Function1 {
    public final int $r8$classId;
    public final String f$0;
    public final ImageSource f$1;
    public final ComplimentsAnalytics f$2;
    public final int f$3;
    public final String f$4;

    /**
     * The last argument selects the switch branch; the other arguments are stored in order as f$0
     * to f$4.
     */
    public ComplimentsAnalytics$$ExternalSyntheticLambda0(String str, ImageSource imageSource, ComplimentsAnalytics complimentsAnalytics, int i, String str2, int i2) {
        this.$r8$classId = i2;
        this.f$0 = str;
        this.f$1 = imageSource;
        this.f$2 = complimentsAnalytics;
        this.f$3 = i;
        this.f$4 = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                Analytics.ParamsBuilder trackEvent = (Analytics.ParamsBuilder) obj;
                // Each call passes the value first and the literal parameter name second.
                trackEvent.param(this.f$0, "cbirId");
                trackEvent.param(this.f$1.toBackendParam(), "imageSource");
                // Throws NullPointerException if the captured ComplimentsAnalytics is null, even
                // though toLogParam is static.
                this.f$2.getClass();
                trackEvent.param(ComplimentsAnalytics.toLogParam(this.f$3), "openFrom");
                trackEvent.param(this.f$4, "compliment");
                return Unit.INSTANCE;
            default:
                Analytics.ParamsBuilder trackEvent2 = (Analytics.ParamsBuilder) obj;
                trackEvent2.param(this.f$0, "cbirId");
                trackEvent2.param(this.f$1.toBackendParam(), "imageSource");
                this.f$2.getClass();
                trackEvent2.param(ComplimentsAnalytics.toLogParam(this.f$3), "openFrom");
                trackEvent2.param(this.f$4, "compliment");
                return Unit.INSTANCE;
        }
    }
}
