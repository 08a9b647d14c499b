/*
 * Runnable that hands one UUID, as its hyphenated string, to one of three native delete calls
 * picked by kind, and logs an error when the call returns false.
 */
package org.chromium.yandex.shared_space;

import J.N;

import android.util.Log;

import java.util.UUID;

public final class DeleteTask implements Runnable {
    public final int kind;
    public final SharedSpaceServiceImpl service;
    public final UUID uuid;

    public DeleteTask(SharedSpaceServiceImpl service, UUID uuid, int kind) {
        this.kind = kind;
        this.service = service;
        this.uuid = uuid;
    }
    @Override
    public final void run() {
        // mNativeService is read here, when the task runs, not captured when it is built.
        SharedSpaceServiceImpl s = service;
        UUID id = uuid;
        int k = kind;
        // Kinds 0 and 1 have their own calls; any other value, such as 2 or -1, takes the default,
        // whose log names a home space.
        switch (k) {
        case 0:
            if (!N.MLkEapM8(s.mNativeService, id.toString())) {
                Log.e("cr_SharedSpaceServiceImpl", "Can't delete space: " + String.valueOf(id));
            }
            return;
        case 1:
            if (!N.MxhuZ$Rk(s.mNativeService, id.toString())) {
                Log.e("cr_SharedSpaceServiceImpl", "Can't delete tab: " + String.valueOf(id));
            }
            return;
        default:
            if (!N.MHD0VLK8(s.mNativeService, id.toString())) {
                Log.e("cr_SharedSpaceServiceImpl", "Can't delete home space: " + String.valueOf(id));
            }
            return;
        }
    }
}
