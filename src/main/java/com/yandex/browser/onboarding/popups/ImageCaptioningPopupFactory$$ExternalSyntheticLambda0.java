/*
 * One Function0 class serves two actions of ImageCaptioningPopupFactory, picked by $r8$classId. Id
 * 0 returns a Boolean that is false only while the promo may run and the talkback preference is
 * still unset. Any other id stores true in that preference, which makes id 0 return true from then
 * on.
 */
package com.yandex.browser.onboarding.popups;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ImageCaptioningFeature;
import com.yandex.browser.config.ImageCaptioningFeature$Promo;
import com.yandex.browser.config.di.CompositeConditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ImageCaptioningPopupFactory$$ExternalSyntheticLambda0 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ImageCaptioningPopupFactory factory;

    public /* synthetic */ ImageCaptioningPopupFactory$$ExternalSyntheticLambda0(ImageCaptioningPopupFactory imageCaptioningPopupFactory, int i) {
        this.$r8$classId = i;
        this.factory = imageCaptioningPopupFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                ImageCaptioningFeature feature = Features.IMAGE_CAPTIONING;
                ImageCaptioningFeature$Promo defaultPromo = ImageCaptioningFeature$Promo.NONE;
                // The "promo" param defaults to NONE and is read twice. Example: TALK_BACK with
                // accessibility off and no stored preference gives true; ALL with no stored
                // preference gives false.
                return Boolean.valueOf(!(((ImageCaptioningFeature$Promo) ConfigCore.getEnumFromStringEnumParam_eHnfSfg(feature, "promo", defaultPromo, ImageCaptioningFeature$Promo.values()) == ImageCaptioningFeature$Promo.ALL || ((ImageCaptioningFeature$Promo) ConfigCore.getEnumFromStringEnumParam_eHnfSfg(feature, "promo", defaultPromo, ImageCaptioningFeature$Promo.values()) == ImageCaptioningFeature$Promo.TALK_BACK && CompositeConditions.isAccessibilityEnabled())) && !this.factory.preferencesManager.imageCaptioningTalkbackEnabled.exists()));
            default:
                this.factory.preferencesManager.imageCaptioningTalkbackEnabled.store(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
