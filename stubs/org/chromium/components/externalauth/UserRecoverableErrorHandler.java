// Stand-in for the browser engine's UserRecoverableErrorHandler (its native library is not available).
package org.chromium.components.externalauth;

import android.content.Context;

/** Told when Google Play services can't be used; this base ignores the error silently. */
public class UserRecoverableErrorHandler {
    public void handleError(Context context, int errorCode) {
    }
}
