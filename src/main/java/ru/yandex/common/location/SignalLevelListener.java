/*
 * Unregisters itself on the first signal-strength callback, converts the reading to dBm and wakes
 * the thread waiting on this object's monitor in LocationInfoRetriever.update().
 */
package ru.yandex.common.location;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public final class SignalLevelListener extends PhoneStateListener {
    public final TelephonyManager mTelephonyManager;
    public volatile int mSignalStrength;

    public SignalLevelListener(Context context) {
        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    public final void onSignalStrengthChanged(int i) {
        if (mTelephonyManager != null) {
            mTelephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
        }

        // Maps GSM ASU to dBm, so ASU 0 gives -113 and ASU 31 gives -51.
        mSignalStrength = -113 + 2 * i;
        synchronized (SignalLevelListener.this) {
            notify();
        }
    }
}
