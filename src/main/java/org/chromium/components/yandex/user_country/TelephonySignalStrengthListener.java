/*
 * Tracks the latest cellular signal strength in dBm while the app is in front. It listens to
 * telephony updates only while some activity is visible. The constructor and every activity state
 * change call updatePhoneStateListener, which adds or removes the phone state listener to match.
 * onSignalStrengthsChanged turns each update into mLastSignalStrength and
 * mIsLastSignalStrengthKnown, and the getters expose these two fields. destroy removes both
 * listeners.
 */
package org.chromium.components.yandex.user_country;

import android.app.Activity;
import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import org.chromium.base.ApplicationStatus;
import org.chromium.base.ApplicationStatus$ActivityStateListener;
import org.chromium.base.Log;

public final class TelephonySignalStrengthListener
        extends PhoneStateListener implements ApplicationStatus$ActivityStateListener {
    public final Context mContext;
    public boolean mIsLastSignalStrengthKnown;
    public int mLastSignalStrength;
    /**
     * 0 means not listening, 1 means listening, and 2 means registration was refused with a
     * SecurityException.
     */
    public int mPhoneStateListenerRegistrationState = 0;

    public TelephonySignalStrengthListener(Context context) {
        this.mContext = context;
        updatePhoneStateListener();
        ApplicationStatus.registerStateListenerForAllActivities(this);
    }

    public static TelephonySignalStrengthListener create() {
        return new TelephonySignalStrengthListener(Log.sApplicationContext);
    }

    public final void destroy() {
        // Only state 1 has a live registration to remove. In every case the state ends at 0 and
        // activity callbacks stop.
        if (this.mPhoneStateListenerRegistrationState == 1) {
            TelephonyManager telephonyManager =
                    (TelephonyManager) this.mContext.getSystemService("phone");
            try {
                telephonyManager.listen(this, 0);
            } catch (SecurityException e) {
            }
        }
        this.mPhoneStateListenerRegistrationState = 0;
        ApplicationStatus.unregisterActivityStateListener(this);
    }

    public final int getLastSignalStrength() {
        return this.mLastSignalStrength;
    }

    public final boolean isLastSignalStrengthKnown() {
        return this.mIsLastSignalStrengthKnown;
    }

    @Override // org.chromium.base.ApplicationStatus$ActivityStateListener
    public final void onActivityStateChange(Activity activity, int i) {
        updatePhoneStateListener();
    }

    @Override // android.telephony.PhoneStateListener
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        // GSM reports an ASU value, converted as 2 × ASU − 113, so 20 gives -73 dBm; a negative
        // value or 99 is treated as unknown. For other signals, the EVDO reading is used if it is
        // negative. Failing that, the CDMA reading is used if it is negative, and otherwise the
        // strength is unknown.
        if (signalStrength.isGsm()) {
            int gsmSignalStrength = signalStrength.getGsmSignalStrength();
            if (gsmSignalStrength < 0 || gsmSignalStrength == 99) {
                // The previous mLastSignalStrength is kept, so callers must check
                // isLastSignalStrengthKnown before reading it.
                this.mIsLastSignalStrengthKnown = false;
                return;
            } else {
                this.mIsLastSignalStrengthKnown = true;
                this.mLastSignalStrength = (gsmSignalStrength * 2) - 113;
                return;
            }
        }
        int evdoDbm = signalStrength.getEvdoDbm();
        if (evdoDbm < 0) {
            this.mIsLastSignalStrengthKnown = true;
            this.mLastSignalStrength = signalStrength.getEvdoDbm();
            return;
        }
        int cdmaDbm = signalStrength.getCdmaDbm();
        if (cdmaDbm < 0) {
            this.mIsLastSignalStrengthKnown = true;
            this.mLastSignalStrength = signalStrength.getCdmaDbm();
        } else {
            this.mIsLastSignalStrengthKnown = false;
        }
    }

    public final void updatePhoneStateListener() {
        boolean hasVisibleActivities = ApplicationStatus.hasVisibleActivities();
        int registrationState = this.mPhoneStateListenerRegistrationState;
        Context context = this.mContext;
        // With nothing visible, any registration is removed and the state drops to 0. This also
        // clears a refused state, so the next visible phase tries again.
        if (!hasVisibleActivities) {
            if (registrationState == 1) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                try {
                    telephonyManager.listen(this, 0);
                } catch (SecurityException e) {
                }
            }
            this.mPhoneStateListenerRegistrationState = 0;
            return;
        }
        // Registration is tried only from state 0. A refusal is not retried while activities stay
        // visible, and repeated calls while listening do nothing.
        if (registrationState == 0) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            try {
                telephonyManager.listen(this, 256);
                this.mPhoneStateListenerRegistrationState = 1;
            } catch (SecurityException e) {
                this.mPhoneStateListenerRegistrationState = 2;
            }
        }
    }
}
