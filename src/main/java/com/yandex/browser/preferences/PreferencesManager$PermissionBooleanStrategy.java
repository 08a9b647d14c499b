/*
 * Stores a boolean preference in local Android storage in one of two modes chosen by the
 * constructor. In mode 0 the value can be read and written only while the app holds the audio
 * recording permission, and reads fall back to the default without it. In mode 1, writes are
 * mirrored to a remote preference holder once the browser process is ready. In that mode,
 * synchronizeValues and onPreferenceChanged move values between the two stores. Both
 * mode-dependent fields are typed Object and are cast according to the mode.
 */
package com.yandex.browser.preferences;

import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.loader.BrowserLoadingController;

public class PreferencesManager$PermissionBooleanStrategy extends PreferencesManager$AndroidIntStrategy {
    // 0: gated by a runtime permission, 1: mirrored to a native preference holder
    public final int strategyId;
    // Application for strategy 0, RemotePreferenceHolder for strategy 1
    public final Object mContext;
    // Permission name for strategy 0, BrowserLoadingController for strategy 1
    public final Object mRequiredPermission;

    public PreferencesManager$PermissionBooleanStrategy(Application context) {
        super(Boolean.TRUE, 1);
        this.strategyId = 0;
        this.mContext = context;
        this.mRequiredPermission = "android.permission.RECORD_AUDIO";
    }

    public PreferencesManager$PermissionBooleanStrategy(RemotePreferenceHolder nativeHolder, BrowserLoadingController loadingController, Boolean def) {
        super(def, 1);
        this.strategyId = 1;
        this.mContext = nativeHolder;
        this.mRequiredPermission = loadingController;
        loadingController.addLoadingListener(new PreferencesManager$PermissionBooleanStrategy$BrowserLoadingListener(this));
    }

    public static void onPreferenceChanged(PreferencesManager$PermissionBooleanStrategy strategy, Boolean value) {
        // Writes only locally, so a change that arrives from the holder is not sent straight back
        // to it.
        strategy.storeLocally(((RemotePreferenceHolder) strategy.mContext).key, value);
    }

    // Pushes the locally stored value to the native holder, or adopts the native value as default
    public static void synchronizeValues(PreferencesManager$PermissionBooleanStrategy strategy) {
        PreferenceHolder holder = (RemotePreferenceHolder) strategy.mContext;
        String key = holder.key;
        // A local value takes priority and is pushed to the holder; otherwise the holder's current
        // value becomes the local default. For example, with no local entry and a holder returning
        // false, false becomes the stored default.
        if (CommonPreferences.contains(key)) {
            holder.store(strategy.retrieveLocally(key));
            return;
        }
        strategy.storeDefault((Boolean) holder.retrieve(), key);
    }

    @Override
    public Object retrieve(String key) {
        switch (this.strategyId) {
            case 1:
                return super.retrieve(key);
            default:
                // Mode 0 routes through retrieveBoolean, so untyped reads also pass the permission
                // check.
                return retrieveBoolean(key);
        }
    }

    @Override
    public Boolean retrieveBoolean(String key) {
        switch (this.strategyId) {
            case 1:
                return super.retrieveBoolean(key);
            default:
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is
                // granted; any other result returns the default without reading storage.
                if (ContextCompat.checkSelfPermission((Context) this.mContext, (String) this.mRequiredPermission) != 0) {
                    return (Boolean) this.defaultValue;
                }
                return super.retrieveBoolean(key);
        }
    }

    @Override
    public void store(Object value, String key) {
        switch (this.strategyId) {
            case 1:
                store(key, (Boolean) value);
                return;
            default:
                store(key, (Boolean) value);
                return;
        }
    }

    @Override
    public void store(String key, Boolean value) {
        switch (this.strategyId) {
            case 1:
                super.store(key, value);
                // When the process is not ready, only the local store is updated here.
                if (((BrowserLoadingController) this.mRequiredPermission).isBrowserProcessReady()) {
                    ((RemotePreferenceHolder) this.mContext).store(value);
                    return;
                }
                return;
            default:
                // Without the permission the write is dropped without notice, so a later read
                // still returns the default.
                if (ContextCompat.checkSelfPermission((Context) this.mContext, (String) this.mRequiredPermission) == 0) {
                    super.store(key, value);
                    return;
                }
                return;
        }
    }

    // Stores only in the local preferences, bypassing overrides
    private void storeLocally(String key, Boolean value) {
        super.store(key, value);
    }

    // Reads only from the local preferences, bypassing overrides
    private Boolean retrieveLocally(String key) {
        return super.retrieveBoolean(key);
    }
}
