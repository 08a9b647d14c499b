package org.chromium.components.location;

import android.content.DialogInterface;

import org.chromium.base.JniOnceCallback;

/**
 * The location prompt's negative button. Moved, body unchanged, out of yads.x90$$ExternalSyntheticLambda0
 * (kind 11, created only by LocationSettings).
 */
public final class LocationSettings$DeclineListener implements DialogInterface.OnClickListener {
    public final Object f$0;

    public LocationSettings$DeclineListener(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The location prompt was declined: the outcome is DENIED (2).
        ((JniOnceCallback) this.f$0).onResult(2);
    }
}
