/*
 * One callback type whose behavior on datasync readiness depends on kind, and the target object
 * must be of the type that kind expects. Kind 0 wakes a thread waiting on a latch, as used by
 * DatasyncFilter.
 */
package ru.yandex.searchplugin.push.filter;

import com.yandex.pay.base.api.YPay;

import java.util.concurrent.CountDownLatch;

import ru.yandex.searchplugin.datasync.DatasyncController;
import ru.yandex.searchplugin.datasync.DatasyncControllerImpl;
import ru.yandex.searchplugin.datasync.DisabledTopicsObservable;
import ru.yandex.searchplugin.datasync.DisabledTopicsObservable$onDataSyncReady$1;
import ru.yandex.searchplugin.datasync.ui.SyncSettingsBaseFragment;
import ru.yandex.searchplugin.dialog.AliceFragment$$ExternalSyntheticLambda0;

/**
 * Reacts to datasync becoming ready; kind 0 releases a latch, kind 1 updates a
 * {@link DisabledTopicsObservable}, any other kind updates a {@link SyncSettingsBaseFragment}.
 */
public final class DatasyncReadyCallback {

    public final int kind;
    /**
     * Cast in onDataReady according to kind, so a mismatched target causes a ClassCastException
     * there.
     */
    public final Object target;

    public DatasyncReadyCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onDataReady() {
        switch (kind) {
            case 0:
                CountDownLatch countDownLatch = ((CountDownLatch) target);
                countDownLatch.countDown();
                return;
            case 1: {
                DisabledTopicsObservable disabledTopicsObservable = ((DisabledTopicsObservable) target);
                // The snapshot is refreshed first, then an observer is added so later changes are
                // also delivered.
                disabledTopicsObservable.onDataSyncSnapshotChanged();
                DatasyncController dataSyncSnapshotObservable = disabledTopicsObservable.dataSyncSnapshotObservable;
                ((DatasyncControllerImpl) dataSyncSnapshotObservable).addObserver(
                        new DisabledTopicsObservable$onDataSyncReady$1(disabledTopicsObservable));
                return;
            }
            default: {
                ((SyncSettingsBaseFragment) target).mIsDatasyncReady = true;
                SyncSettingsBaseFragment fragment = (SyncSettingsBaseFragment) target;
                YPay.runOnUiThread(new AliceFragment$$ExternalSyntheticLambda0(fragment, 7), 7);
                return;
            }
        }
    }
}
