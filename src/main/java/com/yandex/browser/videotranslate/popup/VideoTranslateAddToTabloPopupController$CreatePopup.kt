package com.yandex.browser.videotranslate.popup

import com.yandex.browser.onboarding.CommonPopupFactoryImpl
import com.yandex.browser.onboarding.restrictions.WebContentPopupTriggerRestrictions
import com.yandex.browser.tabs.navigation.TabMapAction
import com.yandex.onboarding.`PopupIdentity$Gdpr`
import com.yandex.onboarding.view.CommonPopupParams
import com.yandex.yazeka.R

/**
 * Builds the video translation add-to-tablo popup, moved out of ComposerImpl$$ExternalSyntheticLambda0
 * (its else kind, built with classId 29 by ScreenshotShareAnalytics), body unchanged.
 */
class `VideoTranslateAddToTabloPopupController$CreatePopup`(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Builds the add-to-tablo popup, with the given restrictions and with the accept action
        // wired to the supplied actions.
        val impl = first as CommonPopupFactoryImpl
        val restrictions = second as WebContentPopupTriggerRestrictions
        val actions = third as VideoTranslateAddToTabloPopupActions
        val builder = impl.createParamsBuilder(`PopupIdentity$Gdpr`.VIDEO_TRANSLATE_ADD_TO_TABLO)
        builder.title(R.string.bro_video_translate_add_tablo_popup_header)
        builder.description = R.string.bro_video_translate_add_tablo_popup_description
        builder.positiveText(R.string.bro_video_translate_add_tablo_popup_accept_button)
        builder.negativeText(R.string.bro_video_translate_add_tablo_popup_reject_button)
        builder.imageLayout = R.layout.video_translate_add_to_tablo_popup_image_layout
        builder.crossIcon = true
        builder.crossIconBlurred = true
        builder.restrictions = restrictions
        builder.positiveAction = TabMapAction(actions, 26)
        val params: CommonPopupParams = builder.build()
        return CommonPopupFactoryImpl.CommonPopup(impl, params)
    }
}
