/*
 * Builds the total sync common popup from TotalSyncPopupData through CommonPopupFactoryImpl, using
 * the Gdpr popup identity. Title, description and button texts are passed as lambdas that read the
 * data at call time. Layouts, flags and inflate listeners are fixed when the params are built.
 * Button actions, showing and dismissal forward to the data's totalSyncCallback, and showing also
 * marks the popup as shown in the preferences.
 */
package com.yandex.browser.onboarding.popups.totalsync

import com.yandex.browser.onboarding.CommonPopupFactoryImpl
import com.yandex.onboarding.Popup
import com.yandex.onboarding.PopupIdentity
import com.yandex.onboarding.view.CommonPopupParams
import com.yandex.yazeka.R
import com.yandex.onboarding.`PopupIdentity$Gdpr`

class TotalSyncPopupProvider(
    private val totalSyncPopupData: TotalSyncPopupData,
    private val popupFactory: CommonPopupFactoryImpl,
    val totalSyncPreferences: TotalSyncPopupPreferences
) {
    private val popups: MutableMap<String, Popup> = HashMap()

    fun get(): Popup {
        // This returns the entry under TOTAL_SYNC_POPUP_KEY if the map holds one, and otherwise
        // builds a new popup.
        return popups[TOTAL_SYNC_POPUP_KEY] ?: run {
            // This is evaluated once here, and skipCondition returns this snapshot. If any flag is
            // false, the popup is skipped: for example, with dataReady false at build time, the
            // popup built then stays skipped even after dataReady turns true.
            val showFilter =
                !totalSyncPopupData.dataReady ||
                        !totalSyncPopupData.showPopup ||
                        !totalSyncPopupData.onStart
            val params: CommonPopupParams = popupFactory.createParamsBuilder(`PopupIdentity$Gdpr`.INSTANCE).apply {
                titleProvider = { totalSyncPopupData.popupTitleText }
                descriptionProvider = { totalSyncPopupData.popupDescription }
                positiveTextString = { totalSyncPopupData.positiveButtonText }
                totalSyncPopupData.positiveButtonLayout?.let {
                    positiveButtonLayout = it
                }
                totalSyncPopupData.negativeButtonLayout?.let {
                    negativeButtonLayout = it
                }
                negativeText = { totalSyncPopupData.negativeButtonTextId }
                verticalButtons = totalSyncPopupData.useVerticalButtons
                crossIcon = totalSyncPopupData.popupCrossIconIsVisible
                // The description view and the image each get their layout id and an inflate
                // listener for the layout's content, together with the userAvatar as it is at
                // build time.
                totalSyncPopupData.popupDescriptionViewLayout?.let {
                    viewLayout = it.layoutId
                    customViewLayoutInflateListener = createOnInflatedListener(
                        it.content,
                        totalSyncPopupData.userAvatar
                    )
                }
                totalSyncPopupData.popupImageLayout?.let {
                    imageLayout = it.layoutId
                    imageInflateListener = createOnInflatedListener(
                        it.content,
                        totalSyncPopupData.userAvatar
                    )
                }
                // Any non-null popupImage selects the same neurobrowser drawable for both light
                // and dark themes, and its value is not otherwise read.
                totalSyncPopupData.popupImage?.let {
                    image = R.drawable.bro_total_sync_popup_image_neurobrowser
                    darkImage = R.drawable.bro_total_sync_popup_image_neurobrowser
                }
                // The boolean tells the callback whether the user chose to enable sync.
                positiveAction = { totalSyncPopupData.totalSyncCallback.onEnableSyncDecided(true) }
                negativeAction = { totalSyncPopupData.totalSyncCallback.onEnableSyncDecided(false) }
                skipCondition = { showFilter }
                // The shown state is saved to the preferences before the callback hears of it.
                onShow = {
                    totalSyncPreferences.setWasShown()
                    totalSyncPopupData.totalSyncCallback.onPopupShown()
                }
                onDismiss = { _, _ -> totalSyncPopupData.totalSyncCallback.onPopupClosed() }
                shouldShowAfterQueueProcessingByTrigger = true
            }.build()
            popupFactory.CommonPopup(params)
        }
    }

    companion object {
        private const val TOTAL_SYNC_POPUP_KEY = "total_sync"
    }
}
