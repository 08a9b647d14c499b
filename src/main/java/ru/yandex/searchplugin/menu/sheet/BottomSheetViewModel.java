/*
 * Exposes the model's menu access, a view delegate built from the model, and the music and
 * progress LiveData taken from the model's music handler.
 */
package ru.yandex.searchplugin.menu.sheet;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ru.yandex.searchplugin.menu.MusicMenuAccess;
import ru.yandex.searchplugin.menu.ShowMenuAccess;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;

public final class BottomSheetViewModel extends ViewModel {
    public final ShowMenuAccess showMenuAccess;
    public final MutableLiveData musicLiveData;
    public final MutableLiveData musicProgressLiveData;
    public final AccountUserInfo viewDelegate;

    public BottomSheetViewModel(BottomSheetModel bottomSheetModel) {
        this.showMenuAccess = bottomSheetModel.showMenuAccess;
        this.viewDelegate = new AccountUserInfo(bottomSheetModel);
        // The cast requires workerHandler to be a MusicMenuAccess, otherwise it throws
        // ClassCastException. Both LiveData fields then refer to the same objects the handler
        // owns, so updates posted there are seen here.
        MusicMenuAccess workerHandler = (MusicMenuAccess) bottomSheetModel.bottomSheetMusicModel.workerHandler;
        this.musicLiveData = workerHandler.extendedData;
        this.musicProgressLiveData = workerHandler.progressData;
    }
}
