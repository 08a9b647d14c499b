/*
 * Holds shared main-page data state: two LiveData holders, an update listener and a controller,
 * all public with no logic here.
 */
package ru.yandex.searchplugin.morda.data;

import androidx.lifecycle.MutableLiveData;

import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;

public final class MordaDataProvider {

    public final MutableLiveData mutableData = new MutableLiveData();
    public final MutableLiveData mutableUpdateData = new MutableLiveData();

    /**
     * Null until assigned from outside; nothing shown sets it.
     */
    public MordaDataProviderUpdateListener mordaUpdateListener;

    public MordaDataController mordaDataController;
}
