/*
 * Maps a ProtectStatus to a string id, a drawable id, an omnibar menu string id and a statistics
 * label, each through its own switch. getStringId reads the status last published into the shared
 * ProtectStatusObservable. The static methods take the status as an argument instead.
 * SECURITY_NEUTRAL, SECURITY_INTERNAL and SECURITY_FILE share one result in every method.
 */
package com.yandex.browser.protect.menu;

import com.yandex.browser.protect.status.ProtectStatus;
import com.yandex.browser.protect.status.ProtectStatusObservable;

public final class ProtectMenuItemResourceProvider {

    public final ProtectStatusObservable mProtectStatusObservable;

    public ProtectMenuItemResourceProvider(ProtectStatusObservable protectStatusObservable) {
        mProtectStatusObservable = protectStatusObservable;
    }

    /**
     * Uses mLastProtectStatus, so the result follows whatever status was last stored on the
     * observable. For example, a SECURITY_FILE status gives 96, the same value as the fallback at
     * the end.
     */
    public final int getStringId() {
        switch (mProtectStatusObservable.mLastProtectStatus) {
            case SECURITY_NEUTRAL:
            case SECURITY_INTERNAL:
            case SECURITY_FILE:
                return 96;
            case SECURITY_OPEN:
                return 97;
            case SECURITY_NON_LOCK:
                return 98;
            case SECURITY_HTTP_CONNECTION:
                return 112;
            case SECURITY_LOCK:
                return 99;
            case SAFE_BROWSING:
                return 103;
            case MOBILE_SUBSCRIPTIONS:
                return 104;
            case OFFLINE:
                return 102;
            default:
                mProtectStatusObservable.mLastProtectStatus.toString();
        }
        // A status with no case above falls back to the neutral value 96.
        return 96;
    }

    /**
     * Static mapping of a status to a drawable id. For example, SECURITY_LOCK gives 56 and
     * SECURITY_HTTP_CONNECTION gives 57. A null status throws NullPointerException at the switch.
     */
    public static int getDrawableId(ProtectStatus security) {
        switch (security) {
            case SECURITY_NEUTRAL:
            case SECURITY_INTERNAL:
            case SECURITY_FILE:
                return 53;
            case SECURITY_OPEN:
                return 54;
            case SECURITY_NON_LOCK:
                return 55;
            case SECURITY_HTTP_CONNECTION:
                return 57;
            case SECURITY_LOCK:
                return 56;
            case SAFE_BROWSING:
                return 60;
            case MOBILE_SUBSCRIPTIONS:
                return 61;
            case OFFLINE:
                return 59;
            default:
                security.toString();
        }
        return 53;
    }

    /**
     * Uses a different table from getStringId, with different values for the same status. For
     * example, SECURITY_LOCK gives 96 here but 99 there, so the two methods are not
     * interchangeable.
     */
    public static int getOmnimenuStringId(ProtectStatus security) {
        switch (security) {
            case SECURITY_NEUTRAL:
            case SECURITY_INTERNAL:
            case SECURITY_FILE:
                return 93;
            case SECURITY_OPEN:
                return 94;
            case SECURITY_NON_LOCK:
                return 95;
            case SECURITY_HTTP_CONNECTION:
                return 111;
            case SECURITY_LOCK:
                return 96;
            case SAFE_BROWSING:
                return 100;
            case MOBILE_SUBSCRIPTIONS:
                return 102;
            case OFFLINE:
                return 99;
            default:
                security.toString();
        }
        return 93;
    }

    /**
     * Returns a fixed label for each status. SAFE_BROWSING shares the SECURITY_NON_LOCK label, and
     * unlisted statuses fall back to the neutral label.
     */
    public static String getStatString(ProtectStatus security) {
        switch (security) {
            case SECURITY_NEUTRAL:
            case SECURITY_INTERNAL:
            case SECURITY_FILE:
                return "protect neutral";
            case SECURITY_OPEN:
                return "protect open";
            case SECURITY_NON_LOCK:
            case SAFE_BROWSING:
                return "protect non lock";
            case SECURITY_HTTP_CONNECTION:
                return "protect http connection";
            case SECURITY_LOCK:
                return "protect lock";
            case OFFLINE:
                return "protect offline";
            case MOBILE_SUBSCRIPTIONS:
                return "protect mobile subscriptions";
            default:
                security.toString();
        }
        return "protect neutral";
    }
}
