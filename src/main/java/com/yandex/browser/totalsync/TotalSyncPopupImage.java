/*
 * Stateless popup image descriptor: every instance equals every other, and the hash and string are
 * fixed, with one drawable resource standing for both light and dark.
 */
package com.yandex.browser.totalsync;

import com.yandex.yazeka.R;

public final class TotalSyncPopupImage {
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TotalSyncPopupImage)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same drawable id twice, as dark*31 + light, so the hash is identical for every
     * instance.
     */
    public final int hashCode() {
        int dark = Integer.hashCode(R.drawable.bro_total_sync_popup_image_neurobrowser);
        return Integer.hashCode(R.drawable.bro_total_sync_popup_image_neurobrowser) + (dark * 31);
    }

    public final String toString() {
        return "TotalSyncPopupImage(light=2131233243, dark=2131233243)";
    }
}
