/*
 * Turns card and topic visibility changes into datasync updates. hideCards and showCards both
 * change CardsSyncStateImpl first and only then ask DatasyncControllerImpl to reload a snapshot
 * with true. The argument they pass carries the caller's Runnable. The controller hands itself
 * into that argument. SettingsControllerRunnable also reads its providers and mTaskListener, so
 * these fields are exposed with JvmField.
 */
package ru.yandex.searchplugin.datasync

import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`
import ru.rustore.sdk.appupdate.MultiRoleAdapter
import ru.rustore.sdk.pushclient.app.f
import ru.yandex.searchplugin.morda.ShowUndoSnackbarTracker
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck`

class SettingsController(
    mShowUndoSnackbarTracker: ShowUndoSnackbarTracker,
    mAccountProvider: com.yandex.yatagan.Lazy<Any>,
    mCardsSyncStateProvider: com.yandex.yatagan.Lazy<Any>,
    mDatasyncControllerProvider: com.yandex.yatagan.Lazy<Any>,
    mLocalCardsStateProvider: `Yatagan$FeedSdkComponent$DoubleCheck`
) {
    @JvmField
    val mShowUndoSnackbarTracker: ShowUndoSnackbarTracker
    @JvmField
    val mAccountProvider: com.yandex.yatagan.Lazy<Any>
    @JvmField
    val mCardsSyncStateProvider: com.yandex.yatagan.Lazy<Any>
    @JvmField
    val mDatasyncControllerProvider: com.yandex.yatagan.Lazy<Any>
    @JvmField
    val mLocalCardsStateProvider: `Yatagan$FeedSdkComponent$DoubleCheck`
    /**
     * This is built once in init, and SettingsControllerRunnable passes it as the argument of a
     * snapshot reload.
     */
    @JvmField
    val mTaskListener: MultiRoleAdapter

    init {
        mTaskListener = MultiRoleAdapter(26)
        this.mShowUndoSnackbarTracker = mShowUndoSnackbarTracker
        this.mAccountProvider = mAccountProvider
        this.mCardsSyncStateProvider = mCardsSyncStateProvider
        this.mDatasyncControllerProvider = mDatasyncControllerProvider
        this.mLocalCardsStateProvider = mLocalCardsStateProvider
    }

    /**
     * When requireProambleCheck is true and the portal account is not logged in, nothing changes
     * and no reload is requested. Otherwise each topic is switched off and each card is disabled
     * with disabledCardsInLastHoursTime. Then a ProfileInfo holding disabledField, both lists, the
     * sync state, the datasync controller and this object goes to requestSnapshotReloadInternal.
     */
    fun hideCards(
        topicNames: ArrayList<String>,
        cardIds: ArrayList<String>,
        disabledCardsInLastHoursTime: Long,
        preferencesTag: String?, requireProambleCheck: Boolean, disabledField: Runnable?
    ) {
        if (requireProambleCheck) {
            val portalAccountFacade = mAccountProvider.get() as PortalAccountFacadeImpl
            if (!portalAccountFacade.isLoggedIn()) {
                return
            }
        }
        // Each get() is cast to a concrete type, so a provider holding another type throws
        // ClassCastException.
        val cardsSyncState = mCardsSyncStateProvider.get() as CardsSyncStateImpl
        for (topicName in topicNames) {
            cardsSyncState.setTopicState(topicName, false)
        }
        for (cardId in cardIds) {
            cardsSyncState.disableCard(disabledCardsInLastHoursTime, cardId)
        }
        val profileBridge = mDatasyncControllerProvider.get() as DatasyncController
        val snapshot = ProfileInfo()
        snapshot.mLifecycle = disabledField
        snapshot.mPassportAccountsProvider = topicNames
        snapshot.mObservers = cardsSyncState
        snapshot.mAccountChangeListener = cardIds
        snapshot.mProfile = profileBridge
        snapshot.mProfileInfoBridge = this
        (profileBridge as DatasyncControllerImpl).requestSnapshotReloadInternal(snapshot, true)
    }

    /**
     * This mirrors hideCards but has no login check. Cards are enabled before topics are switched
     * on, and the reload argument comes from f(this, callback) rather than a ProfileInfo.
     */
    fun showCards(cardIds: ArrayList<String>, topicNames: ArrayList<String>, callback: Runnable?) {
        val cardsSyncState = mCardsSyncStateProvider.get() as CardsSyncStateImpl
        for (cardId in cardIds) {
            cardsSyncState.enableCard(cardId)
        }
        for (topicName in topicNames) {
            cardsSyncState.setTopicState(topicName, true)
        }
        val profileBridge = mDatasyncControllerProvider.get() as DatasyncController
        val snapshot = f(this, callback)
        (profileBridge as DatasyncControllerImpl).requestSnapshotReloadInternal(snapshot, true)
    }
}
