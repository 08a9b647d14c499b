/*
 * A supplier over one captured string. classId 0 returns the string itself, which is how Recorder
 * gets a fixed histogram name, while 1 or any other id parses the string into a Uri on each call.
 */
package com.yandex.browser.cpuusage;

import android.net.Uri;

import java.util.function.Supplier;

public final class Recorder$$ExternalSyntheticLambda0 implements Supplier {
    public final int classId;
    public final String arg;

    public Recorder$$ExternalSyntheticLambda0(String str, int i) {
        this.classId = i;
        this.arg = str;
    }

    @Override
    public final Object get() {
        Object target = this.arg;
        switch (this.classId) {
            case 0:
                return target;
            case 1:
                return Uri.parse((String) target);
            default:
                return Uri.parse((String) target);
        }
    }
}
