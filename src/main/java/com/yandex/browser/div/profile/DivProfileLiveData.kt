/*
 * Publishes the profile card's DivData, tagged "DivProfile", to observers. When an observer
 * becomes active, it first passes the controller's cached result through
 * DivProfileLiveDataUpdateListener. If that leaves no value, it loads the card linked to
 * "PROFILE_COMPONENT" from the storage repository, or falls back to the storage's stub data. Only
 * after that does it register the listener for later results, and it removes the listener when
 * inactive. The listener publishes updates back through the public setValue.
 */
package com.yandex.browser.div.profile

import androidx.lifecycle.LiveData
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as YazekaAppMainApplicationComponentProviderImpl
import com.yandex.browser.div.data.DivDataWithTag
import com.yandex.browser.divntp.profile.DivCardErrorReporterImpl
import com.yandex.div.storage.DivDataRepository
import com.yandex.div.storage.InternalStorageComponent
import com.yandex.div2.DivData
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as FeedSdkComponentDoubleCheck
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController

/**
 * LiveData for DivProfile.
 * */
class DivProfileLiveData(
    val mordaDataController: YazekaAppMainApplicationComponentProviderImpl,
    val divProfileDataStorage: FeedSdkComponentDoubleCheck,
    val errorReporter: DivCardErrorReporterImpl
) : LiveData<DivDataWithTag>() {
    /**
     * A single listener instance is kept so that onInactive removes the same object that onActive
     * added.
     */
    val updateListener = DivProfileLiveDataUpdateListener(this)

    override fun onActive() {
        val mordaData = (mordaDataController.get() as MordaDataController).cachedData
        // Request type 0 fails both of the listener's logging checks, so replaying cached data can
        // update the value but never logs a missing card.
        updateListener.onRequestFinish(0, mordaData)
        // Storage is read only when no value exists yet, so a card that is already published is
        // never replaced by stored data.
        if (value == null) {
            val storage = divProfileDataStorage.get() as DivProfileDataStorage
            // With no linked card the id "cached_user_profile" is used; otherwise the first linked
            // id is used.
            val cardId = storage.divCardStorage
                .getLinkedCards("PROFILE_COMPONENT")
                .let { if (it.isEmpty()) "cached_user_profile" else it[0] }
            val resultData = ((storage.divCardStorage.divStorageComponentLazy as Lazy<*>).value as InternalStorageComponent)
                .repository
                .get(listOf(cardId))
                .resultData
            // A null or empty repository result falls back to stub data; if that is null too, the
            // value stays unset.
            val divData = if (!resultData.isNullOrEmpty()) {
                (resultData[0] as DivDataRepository.DivDataWithMeta).divData
            } else {
                (storage.`stubData$delegate` as Lazy<*>).value as DivData?
            }
            if (divData != null) {
                value = DivDataWithTag.withTag(divData, "DivProfile")
            }
        }
        (mordaDataController.get() as MordaDataController).addListener(updateListener)
    }

    override fun onInactive() {
        (mordaDataController.get() as MordaDataController).removeListener(updateListener)
    }

    // Public so that DivProfileLiveDataUpdateListener can publish new card data.
    public override fun setValue(value: DivDataWithTag?) {
        super.setValue(value)
    }
}
