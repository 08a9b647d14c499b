/*
 * Mapping kinds read by TurboAppController: classId 0 leaves the uri as is, while any other id,
 * such as TAXI_MAPPING's 1, rewrites its authority.
 */
package com.yandex.browser.turboapps;

public final class TurboAppUriMapper$SelfMapping {
    public static final TurboAppUriMapper$SelfMapping INSTANCE = new TurboAppUriMapper$SelfMapping(0);
    public static final TurboAppUriMapper$SelfMapping TAXI_MAPPING = new TurboAppUriMapper$SelfMapping(1);
    public final int classId;

    public TurboAppUriMapper$SelfMapping(int i) {
        this.classId = i;
    }
}
