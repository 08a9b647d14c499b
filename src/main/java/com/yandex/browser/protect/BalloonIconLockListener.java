/*
 * Forwards page-info balloon events to the tray icon controller: showing the balloon locks the
 * icons and hiding it unlocks them. The controller comes from the locker's Lazy on each event.
 */
package com.yandex.browser.protect;

import androidx.annotation.NonNull;

public final class BalloonIconLockListener implements PageInfoController$BalloonListener {
    @NonNull public final BalloonIconLocker mLocker;

    public BalloonIconLockListener(@NonNull final BalloonIconLocker locker) {
        mLocker = locker;
    }

    @Override
    public final void onBalloonHidden() {
        mLocker.mTrayIconController.get().unlock();
    }

    @Override
    public final void onBalloonShown() {
        mLocker.mTrayIconController.get().lock();
    }
}
