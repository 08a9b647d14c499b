/*
 * Runnable that sends a space's id, name, number, label and two ints to the native service, adding
 * when kind is 0 and updating for any other value. The id goes across as its canonical string. A
 * false result from either call is only logged, with every argument, and nothing is thrown or
 * retried.
 */
package org.chromium.yandex.shared_space;

import J.N;

import android.util.Log;

import java.util.UUID;

public final class SpaceWriteTask implements Runnable {
    public final int kind;
    public final String label;
    public final String name;
    public final long number;
    public final SharedSpaceServiceImpl service;
    public final int first;
    public final int second;
    public final UUID uuid;

    public SpaceWriteTask(SharedSpaceServiceImpl service, UUID uuid, String name, long number, String label, int first, int second, int kind) {
        this.kind = kind;
        this.service = service;
        this.uuid = uuid;
        this.name = name;
        this.number = number;
        this.label = label;
        this.first = first;
        this.second = second;
    }
    @Override
    public final void run() {
        SharedSpaceServiceImpl s = service;
        UUID id = uuid;
        String n = name;
        long l = number;
        String lb = label;
        int f = first;
        int sec = second;
        int k = kind;
        // Only 0 selects the add call; 1, 2 or -1 all take the update path.
        switch (k) {
        case 0:
            if (!N.M28_njXu(s.mNativeService, id.toString(), n, l, lb, f, sec)) {
                Log.e("cr_SharedSpaceServiceImpl", "Can't add space: " + id + ", " + n + ", " + l + ", " + lb + ", " + f + ", " + sec);
            }
            return;
        default:
            if (!N.MrNmELNH(s.mNativeService, id.toString(), n, l, lb, f, sec)) {
                Log.e("cr_SharedSpaceServiceImpl", "Can't update space: " + id + ", " + n + ", " + l + ", " + lb + ", " + f + ", " + sec);
            }
            return;
        }
    }
}
