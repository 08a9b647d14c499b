/*
 * Function1 that fills an Analytics.ParamsBuilder with cbirId, the image source's backend value
 * and the openFrom label from ComplimentsAnalytics.toLogParam, with no compliment parameter.
 * Values are captured in the constructor. The three $r8$classId branches (0, 1 and any other
 * value) run identical steps.
 */
package com.yandex.smartcamera.compliments;

import com.yandex.smartcam.imageutils.ImageSource;
import com.yandex.smartcamera.multiplatform.analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComplimentsAnalytics$$ExternalSyntheticLambda3 implements Function1 {
    public final int $r8$classId;
    public final String f$0;
    public final ImageSource f$1;
    public final ComplimentsAnalytics f$2;
    public final int f$3;

    /**
     * i2 selects the switch branch; str, imageSource, the analytics object and i become f$0 to
     * f$3.
     */
    public ComplimentsAnalytics$$ExternalSyntheticLambda3(String str, ImageSource imageSource, ComplimentsAnalytics complimentsAnalytics, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = str;
        this.f$1 = imageSource;
        this.f$2 = complimentsAnalytics;
        this.f$3 = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                Analytics.ParamsBuilder trackEvent = (Analytics.ParamsBuilder) obj;
                // As in the other branches, the value comes first and the literal parameter name
                // second.
                trackEvent.param(this.f$0, "cbirId");
                trackEvent.param(this.f$1.toBackendParam(), "imageSource");
                // Null check on the captured analytics object before the static toLogParam call.
                this.f$2.getClass();
                // openFrom is the label that toLogParam derives from f$3, for example onboarding
                // for ordinal 0.
                trackEvent.param(ComplimentsAnalytics.toLogParam(this.f$3), "openFrom");
                return Unit.INSTANCE;
            case 1:
                Analytics.ParamsBuilder trackEvent2 = (Analytics.ParamsBuilder) obj;
                trackEvent2.param(this.f$0, "cbirId");
                trackEvent2.param(this.f$1.toBackendParam(), "imageSource");
                this.f$2.getClass();
                trackEvent2.param(ComplimentsAnalytics.toLogParam(this.f$3), "openFrom");
                return Unit.INSTANCE;
            default:
                Analytics.ParamsBuilder trackEvent3 = (Analytics.ParamsBuilder) obj;
                trackEvent3.param(this.f$0, "cbirId");
                trackEvent3.param(this.f$1.toBackendParam(), "imageSource");
                this.f$2.getClass();
                trackEvent3.param(ComplimentsAnalytics.toLogParam(this.f$3), "openFrom");
                return Unit.INSTANCE;
        }
    }
}
