/*
 * Requests a datasync each time an activity resumes. The constructor registers the helper with the
 * activity callback dispatcher. After that, every onActivityResume call resolves the controller
 * from the lazy provider, casts it to DatasyncControllerImpl and calls requestSync$1 on it.
 */
package ru.yandex.searchplugin.signin;

import com.yandex.yatagan.Lazy;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;

import ru.yandex.searchplugin.datasync.DatasyncController;
import ru.yandex.searchplugin.datasync.DatasyncControllerImpl;

public final class AccountSyncHelper implements ActivityPauseResume {
    public final Lazy mDatasyncControllerProvider;

    public AccountSyncHelper(Lazy datasyncControllerProvider, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mDatasyncControllerProvider = datasyncControllerProvider;
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityResume() {
        ((DatasyncControllerImpl) (DatasyncController) this.mDatasyncControllerProvider.get()).requestSync$1();
    }
}
