/*
 * Runnable that pushes one tab's byte payload, a number and an index to the native service,
 * logging the tab id if the call returns false.
 */
package org.chromium.yandex.shared_space;

import J.N;

import android.util.Log;

import java.util.UUID;

public final class TabUpdateTask implements Runnable {
    public final byte[] payload;
    public final int index;
    public final long number;
    public final SharedSpaceServiceImpl service;
    public final UUID uuid;

    public TabUpdateTask(SharedSpaceServiceImpl service, UUID uuid, long number, byte[] payload, int index) {
        this.service = service;
        this.uuid = uuid;
        this.number = number;
        // Stored by reference, so the native call sees the array as it is when the task runs, not
        // as it was at construction.
        this.payload = payload;
        this.index = index;
    }
    @Override
    public final void run() {
        SharedSpaceServiceImpl s = service;
        UUID tid = uuid;
        long n = number;
        byte[] pl = payload;
        int i = index;
        if (!N.Mo20lBIo(s.mNativeService, tid.toString(), n, pl, i)) {
            Log.e("cr_SharedSpaceServiceImpl", "Can't update tab: , " + String.valueOf(tid));
        }
    }
}
