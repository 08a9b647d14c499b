/*
 * Adapts snapshot results to a CountDownLatch, so a thread awaiting the latch can wait for a given
 * number of results.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.datasync;

import java.util.concurrent.CountDownLatch;

public final class DatasyncSnapshotTask$CountDownListener implements DatasyncSnapshotTask$SnapshotListener {

    public final CountDownLatch latch;

    public DatasyncSnapshotTask$CountDownListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void onResult() {
        // Each result lowers the count by one, so a latch made with count 3 releases waiters on
        // the third call. Later calls have no effect, and a null latch fails here.
        latch.countDown();
    }
}
