package com.yandex.browser.summarization.internal.ui.promo.article;

import androidx.compose.runtime.ComposerKt$$ExternalSyntheticLambda0;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.browser.ssl.TrustUtilKt$$ExternalSyntheticLambda0;
import com.yandex.browser.summarization.internal.ui.promo.SummarizationPromoPopupFactory;
import com.yandex.onboarding.PopupIdentity$Gdpr;
import com.yandex.onboarding.TriggerRestrictions;
import com.yandex.onboarding.view.CommonPopupParams$Builder;
import com.yandex.yazeka.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The article promo's popup factory. Moved, body unchanged, out of
 * com.yandex.browser.pip.PipVideoOverlayHolderImpl$1 (create, read only through
 * SummarizationArticlePromoPopupController).
 */
public final class SummarizationArticlePromoPopupController$PromoPopupFactory implements SummarizationPromoPopupFactory {
    public Object this$0;

    public SummarizationArticlePromoPopupController$PromoPopupFactory(Object obj) {
        this.this$0 = obj;
    }

    /**
     * Builds the summarization promo popup. The v2 flag picks static drawables over separate light
     * and dark layouts.
     */
    @Override
    public final CommonPopupFactoryImpl.CommonPopup create(TriggerRestrictions triggerRestrictions, Function0<Unit> onShow, ComposerKt$$ExternalSyntheticLambda0 onDismiss) {
        CommonPopupFactoryImpl commonPopupFactoryImpl = (CommonPopupFactoryImpl) this.this$0;
        CommonPopupParams$Builder createParamsBuilder = commonPopupFactoryImpl.createParamsBuilder(PopupIdentity$Gdpr.SUMMARIZATION_PROMO_POPUP);
        createParamsBuilder.title = new TrustUtilKt$$ExternalSyntheticLambda0(12);
        createParamsBuilder.description = R.string.summarization_promo_popup_description;
        createParamsBuilder.positiveText = new TrustUtilKt$$ExternalSyntheticLambda0(13);
        TabletFeature feature = Features.SUMMARIZATION_2;
        feature.getClass();
        // Defaults to false when the parameter is absent, so the layout-based images are used.
        if (ConfigCore.getParam_gJ3kvFI(feature, "promo_popup_v2_enabled", false)) {
            Config.isBrowser();
            // Light and dark themes share one drawable in this branch.
            createParamsBuilder.image = R.drawable.summarization_article_promo_popup_image_v2;
            createParamsBuilder.darkImage = R.drawable.summarization_article_promo_popup_image_v2;
        } else {
            createParamsBuilder.imageLayout = R.layout.summarization_article_promo_popup_image_layout_light;
            createParamsBuilder.darkImageLayout = R.layout.summarization_article_promo_popup_image_layout_dark;
        }
        createParamsBuilder.restrictions = triggerRestrictions;
        createParamsBuilder.positiveButtonLayout = R.layout.summarization_promo_popup_button_layout;
        createParamsBuilder.darkPositiveButtonLayout = R.layout.summarization_promo_popup_button_layout_dark;
        createParamsBuilder.outboundTapEnabled = true;
        createParamsBuilder.crossIcon = true;
        createParamsBuilder.onShow = onShow;
        createParamsBuilder.onDismiss = onDismiss;
        return new CommonPopupFactoryImpl.CommonPopup(commonPopupFactoryImpl, createParamsBuilder.build());
    }
}
