/*
 * Records sender registrations in preferences and gets a Firebase token for each sender, or reuses
 * a cached one, storing it under a per-sender key together with the app version code. The
 * constructor clears cached tokens whenever the running version code is newer than the stored one,
 * so a token is reused only within one app version. After each registration, a runnable is posted
 * to the handler of the thread that created the registrar. The dispatching service also reads
 * mKnownIds to decide which senders need a stored registration.
 */
package com.yandex.browser.push.fcm;

import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import androidx.work.impl.WorkerWrapper$1;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Store;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.lib.SearchAppApplicationInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.chromium.base.ObserverList;

public final class FcmRegistrar {
    public final List mKnownIds;
    public final FcmPreferences mPreferences;
    /**
     * new Handler() binds to the Looper of the creating thread, so the registrar must be built on
     * a thread that has one.
     */
    public final Handler mHandler = new Handler();
    public final ObserverList mListeners = new ObserverList();

    public FcmRegistrar() {
        FcmPreferences preferences = new FcmPreferences();
        synchronized (FcmPreferences.sLock) {
            LibBroStatics.getApplicationInfo();
            // When no version is stored, the default Integer.MIN_VALUE is below any version code,
            // so a first run clears; for example, stored 100 with current 101 clears, while stored
            // 101 with current 101 keeps the tokens.
            if (SearchAppApplicationInfo.versionCode > CommonPreferences.getInt("gcm.app_version_for_gcm", Integer.MIN_VALUE)) {
                FcmPreferences.clear();
            }
        }
        this.mPreferences = preferences;
        this.mKnownIds = Collections.unmodifiableList(Arrays.asList("395509144389", KnownSenderIds.METRICA_SENDER_ID));
    }

    public final void addRegistration(String senderId) {
        this.mKnownIds.contains(senderId);
        this.mPreferences.getClass();
        // Copies the stored set, adds the id, and writes the whole set back; adding an id that is
        // already present leaves the set unchanged.
        Set<String> hashSet = new HashSet<>(CommonPreferences.getStringSet("gcm.registered_senders"));
        hashSet.add(senderId);
        CommonPreferences.setStringSet("gcm.registered_senders", hashSet);
        this.mPreferences.getClass();
        String str = "gcm.registration_id";
        String stringOrEmpty = CommonPreferences.getStringOrEmpty(str + senderId);
        // A cached non-empty token is reused without calling getToken; only an empty entry
        // triggers a fetch.
        if (TextUtils.isEmpty(stringOrEmpty)) {
            stringOrEmpty = "";
            try {
                Store store = FirebaseInstanceId.store;
                FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance(FirebaseApp.getInstance());
                // getToken with the FCM scope is a blocking call; a null result is stored as an
                // empty string, so the next addRegistration tries again.
                stringOrEmpty = (String) instanceId.getToken(senderId, "FCM");
                if (stringOrEmpty == null) {
                    stringOrEmpty = "";
                }
                this.mPreferences.getClass();
                synchronized (FcmPreferences.sLock) {
                    SharedPreferences.Editor edit = CommonPreferences.edit().putString(str + senderId, stringOrEmpty);
                    LibBroStatics.getApplicationInfo();
                    // Stores the current version code alongside the token so the constructor can
                    // tell when to clear it.
                    edit.putInt("gcm.app_version_for_gcm",SearchAppApplicationInfo.versionCode ).apply();
                }
            } catch ( Exception e) {
            }
        }
        // Posted even when token retrieval failed, in which case the token passed along is empty.
        WorkerWrapper$1 workerWrapper = new WorkerWrapper$1(
                20, this, senderId, stringOrEmpty, false);
        this.mHandler.post(workerWrapper);
    }
}
