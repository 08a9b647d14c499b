package ru.yandex.searchplugin.morda.data;

import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult;
import ru.yandex.searchplugin.morda.datacontroller.MordaError;
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateListener;

/**
 * The morda data provider's role of the merged DivProfileLiveData$updateListener$1 (kind 11):
 * each finished request's data becomes the provider's current data, as the cached data does on
 * attach.
 */
public final class MordaDataProviderUpdateListener implements MordaUpdateListener {
    public final MordaDataProvider provider;

    public MordaDataProviderUpdateListener(MordaDataProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onRequestStart(int requestType) {
    }

    @Override
    public void onRequestFinish(int requestType, MordaDataResult result) {
        provider.mutableData.setValue(result);
    }

    @Override
    public void onRequestFail(int requestType, MordaError error) {
    }
}
