/*
 * Publishes the services screen layout as a tagged DivData. When it becomes active it pushes the
 * controller's cached result through the update listener. If no value results, it restores a
 * layout from card storage or the stub. Only after that does it subscribe to controller updates,
 * and it unsubscribes when inactive.
 */
package ru.yandex.searchplugin.services;

import androidx.lifecycle.LiveData;

import com.yandex.browser.div.data.DivDataWithTag;
import com.yandex.browser.div.profile.DivProfileLiveData$updateListener$1;
import com.yandex.div.storage.DivDataRepository;
import com.yandex.div.storage.InternalStorageComponent;
import com.yandex.div2.DivData;
import com.yandex.morda.div2.storage.DivCardStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;

import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;

public final class DivServicesLayoutLiveData extends LiveData {
    public final DivProfileLiveData$updateListener$1 updateListener;
    public final com.yandex.yatagan.Lazy mordaDataController;
    public final com.yandex.yatagan.Lazy divServicesDataStorage;
    public final AccountUserInfo errorReporter;

    public DivServicesLayoutLiveData(
            com.yandex.yatagan.Lazy mordaDataController,
            com.yandex.yatagan.Lazy divServicesDataStorage,
            AccountUserInfo errorReporter
    ) {
        this.mordaDataController = mordaDataController;
        this.divServicesDataStorage = divServicesDataStorage;
        this.errorReporter = errorReporter;
        this.updateListener = new DivProfileLiveData$updateListener$1(this, 14);
    }

    /**
     * Seeding comes before addListener, so the cached and stored layouts are set first and later
     * controller results arrive through the same listener.
     */
    @Override
    public void onActive() {
        MordaDataResult cachedData = ((MordaDataController) mordaDataController.get()).getCachedData();
        updateListener.onRequestFinish(0, cachedData);
        // Storage is read only if the listener left the value unset, so a layout already set from
        // cached controller data is never replaced here.
        if (getValue() == null) {
            DivServicesDataStorage divServicesDataStorage = (DivServicesDataStorage)
                    this.divServicesDataStorage.get();
            ArrayList<String> linkedCards =
                    divServicesDataStorage.divCardStorage.getLinkedCards(DivServicesDataStorage.COMPONENT_NAME);
            String rawJson;
            // Only the first linked card is read; with none linked, the fixed key
            // "cached_services" is requested instead.
            if (linkedCards.isEmpty()) {
                rawJson = "cached_services";
            } else {
                rawJson = linkedCards.get(0);
            }
            DivCardStorage divCardStorage = divServicesDataStorage.divCardStorage;
            // The storage component is resolved lazily on first use, and the repository is queried
            // with a one-element key list.
            List resultData = ((InternalStorageComponent) ((Lazy) divCardStorage.divStorageComponentLazy).getValue())
                    .repository.get(Collections.singletonList(rawJson)).resultData;
            DivData divData;
            // A null or empty result falls back to the stub DivData held by
            // DivServicesDataStorage.
            if (resultData != null && !resultData.isEmpty()) {
                divData = ((DivDataRepository.DivDataWithMeta) resultData.get(0)).divData;
            } else {
                divData = (DivData) ((Lazy) divServicesDataStorage.stubData$delegate).getValue();
            }
            // The stub can itself be null, and then the value stays unset.
            if (divData != null) {
                setValue(DivDataWithTag.withTag(divData, "DivServices"));
            }
        }
        ((MordaDataController) mordaDataController.get()).addListener(updateListener);
    }

    /**
     * Removes the same listener instance that onActive added, so controller updates stop while
     * nothing observes this LiveData.
     */
    @Override
    public void onInactive() {
        ((MordaDataController) mordaDataController.get()).removeListener(updateListener);
    }
}
