/*
 * Runnable that carries a home space's fields and writes them through the native service, adding
 * when kind is 0 and updating for any other value. Both native calls take the same nine arguments
 * in the same order. A false result is only logged; the task neither retries nor throws.
 */
package org.chromium.yandex.shared_space;

import J.N;

import android.util.Log;

import java.util.UUID;

public final class HomeSpaceWriteTask implements Runnable {
    public final int kind;
    public final String detail;
    public final String label;
    public final String name;
    public final long number;
    public final int count;
    /**
     * Held by reference, so changes a caller makes to this array before run executes reach the
     * native call.
     */
    public final String[] ids;
    public final SharedSpaceServiceImpl service;
    public final int second;
    public final UUID uuid;

    public HomeSpaceWriteTask(SharedSpaceServiceImpl service, UUID uuid, String name, long number, String label, String detail, int count, String[] ids, int second, int kind) {
        this.kind = kind;
        this.service = service;
        this.uuid = uuid;
        this.name = name;
        this.number = number;
        this.label = label;
        this.detail = detail;
        this.count = count;
        this.ids = ids;
        this.second = second;
    }
    @Override
    public final void run() {
        SharedSpaceServiceImpl s = service;
        UUID id = uuid;
        String n = name;
        long l = number;
        String lb = label;
        String d = detail;
        int c = count;
        String[] i = ids;
        int sec = second;
        int k = kind;
        switch (k) {
        case 0:
            if (!N.MFw2DL1H(s.mNativeService, id.toString(), n, l, lb, d, c, i, sec)) {
                // The message carries only id, name, number and second; label, detail, count and
                // ids are left out.
                Log.e("cr_SharedSpaceServiceImpl", "Can't add home space: " + id + ", " + n + ", " + l + ", " + sec);
            }
            return;
        default:
            if (!N.M29MkoKd(s.mNativeService, id.toString(), n, l, lb, d, c, i, sec)) {
                Log.e("cr_SharedSpaceServiceImpl", "Can't update home space: " + id + ", " + n + ", " + l + ", " + sec);
            }
            return;
        }
    }
}
