package ru.yandex.searchplugin.widgets.big;

import android.app.Application;

import androidx.camera.video.Recorder$1;

import java.util.LinkedList;

/**
 * Holds a preferences manager and a list of update times, which starts empty.
 */
public final class BigWidgetUpdateBanManagerImpl {
    public final Recorder$1 mPreferencesManager;
    public final LinkedList mUpdateTimes = new LinkedList();

    public BigWidgetUpdateBanManagerImpl(Application application) {
        this.mPreferencesManager = Recorder$1.getInstance(application);
    }
}
