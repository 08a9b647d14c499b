/*
 * Describes one downloads menu entry by an id and a title string resource and compares entries by
 * value.
 */
package com.yandex.browser.download.manager.data.menu;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class DownloadMenuItem {
    public final int id;
    public final int titleRes;

    public DownloadMenuItem(int id, int titleRes) {
        this.id = id;
        this.titleRes = titleRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadMenuItem)) {
            return false;
        }
        DownloadMenuItem downloadMenuItem = (DownloadMenuItem) obj;
        if (this.id == downloadMenuItem.id && this.titleRes == downloadMenuItem.titleRes) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so id 2 with title 5 hashes to 2 * 31 + 5 = 67,
        // and equal items always share a hash.
        return Integer.hashCode(this.titleRes) + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        // The shared helper gets the id, the surrounding text pieces and the title resource to
        // build the description.
        return PendingValue$$ExternalSyntheticOutline0.m(this.id, "DownloadMenuItem(id=", ", titleRes=", ")", this.titleRes);
    }
}
