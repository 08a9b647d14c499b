/*
 * Declares one factory method that builds a common popup from trigger restrictions, a
 * view-preparation callback and an interaction callback.
 */
package com.yandex.browser.summarization.internal.ui.promo;

import androidx.compose.runtime.ComposerKt$$ExternalSyntheticLambda0;

import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.camera.CameraCaptureFlowDispatcher$context$1;
import com.yandex.onboarding.TriggerRestrictions;

public interface SummarizationPromoPopupFactory {
    /**
     *  Create new popup
     *
     * @param restrictions popup restrictions
     */
    CommonPopupFactoryImpl.CommonPopup create(TriggerRestrictions restrictions, CameraCaptureFlowDispatcher$context$1 prepareView, ComposerKt$$ExternalSyntheticLambda0 interactionCallback);
}
