/*
 * Declares the factory contract for summarization promo popups: one call builds a common
 * onboarding popup from trigger restrictions, a view-preparation callback and an interaction
 * callback.
 */
package com.yandex.browser.summarization.internal.ui.promo;

import androidx.compose.runtime.ComposerKt$$ExternalSyntheticLambda0;

import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.onboarding.TriggerRestrictions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SummarizationPromoPopupFactory {
    /**
     *  Create new popup
     *
     * @param restrictions popup restrictions
     */
    CommonPopupFactoryImpl.CommonPopup create(TriggerRestrictions restrictions, Function0<Unit> prepareView, ComposerKt$$ExternalSyntheticLambda0 interactionCallback);
}
