/*
 * Immutable value holding what one custom-tab action button needs: its id, icon, description, the
 * PendingIntent it fires, a Runnable for sending it and a tint flag. Equality and hashing cover
 * the id, tint flag, icon, description and intent, so two models that differ only in their
 * Runnable count as equal.
 */
package com.yandex.browser.customtab;

import android.app.PendingIntent;
import android.graphics.Bitmap;

public final class ActionButtonModel {

    public final int customActionId;

    public final Bitmap bitmap;

    public final String description;

    public final PendingIntent pendingIntent;

    public final Runnable sendPendingIntentRunnable;

    public final boolean tintActionButton;

    public ActionButtonModel(int customActionId,
            Bitmap bitmap,
            String description,
            PendingIntent pendingIntent,
            Runnable sendPendingIntentRunnable,
            boolean tintActionButton) {
        this.customActionId = customActionId;
        this.bitmap = bitmap;
        this.description = description;
        this.pendingIntent = pendingIntent;
        this.sendPendingIntentRunnable = sendPendingIntentRunnable;
        this.tintActionButton = tintActionButton;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActionButtonModel that = (ActionButtonModel) o;
        // The cheap int and boolean comparisons run first, so a mismatched id or tint flag returns
        // false before the Bitmap, String and PendingIntent equals calls run.
        return customActionId == that.customActionId && tintActionButton == that.tintActionButton && bitmap.equals(that.bitmap) && description.equals(that.description) && pendingIntent.equals(that.pendingIntent);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the same fields that equals compares, so equal models get
        // equal hashes; the boolean adds 1 or 0.
        int result = customActionId;
        result = 31 * result + bitmap.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + pendingIntent.hashCode();
        result = 31 * result + (tintActionButton ? 1 : 0);
        return result;
    }
}
