/*
 * Ties tray icon locking to the page-info balloon for one activity. The constructor registers this
 * object with the activity callback dispatcher. Once tab dependencies exist, the single listener
 * is added to the page-info controller's observers, and on activity destroy that same instance is
 * removed. The tray controller stays Lazy until a balloon event needs it.
 */
package com.yandex.browser.protect;

import androidx.annotation.NonNull;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconsControllerDependency;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Lazy;

import javax.inject.Inject;

/** Locks icons, when PageInfo balloon shows. */
public final class BalloonIconLocker implements TabDependenciesCreate, ActivityDestroy {
    @NonNull public final PageInfoController mPageInfoController;
    @NonNull public final Lazy<TrayIconsControllerDependency> mTrayIconController;
    /**
     * Created once with this locker, so the instance removed on destroy is the same one that was
     * added.
     */
    @NonNull public final BalloonIconLockListener mBalloonListener = new BalloonIconLockListener(this);

    @Inject
    public BalloonIconLocker(
            @NonNull final PageInfoController pageInfoController,
            @NonNull final Lazy<TrayIconsControllerDependency> trayIconController,
            @NonNull final ActivityCallbackDispatcher callbackDispatcher) {
        mPageInfoController = pageInfoController;
        mTrayIconController = trayIconController;
        callbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        mPageInfoController.mListeners.removeObserver(mBalloonListener);
    }

    @Override
    public final void onTabDependenciesCreate() {
        mPageInfoController.mListeners.addObserver(mBalloonListener);
    }
}
