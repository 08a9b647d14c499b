package com.yandex.browser.preferences.fragments;

import android.graphics.drawable.Drawable;

import com.yandex.images.NetImageCreator;

import java.util.ArrayList;

import org.chromium.base.Callback;

/**
 * Hands a loaded avatar to the caller's callback and drops the load from the loader's running
 * list.
 * Moved, body unchanged, out of com.yandex.browser.tabs.TabThumbnailController$$ExternalSyntheticLambda0
 * (kind 9).
 */
public final class SyncSettingsFragment$AccountAvatarLoader$LoadCallback implements Callback {
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;

    public SyncSettingsFragment$AccountAvatarLoader$LoadCallback(Object callback, Object loader, Object creator) {
        this.f$0 = callback;
        this.f$1 = loader;
        this.f$2 = creator;
    }

    @Override
    public final void onResult(Object obj) {
        Callback callback = (Callback) this.f$0;
        SyncSettingsFragment$AccountAvatarLoader cameraTypeChecker = (SyncSettingsFragment$AccountAvatarLoader) this.f$1;
        NetImageCreator netImageCreator = (NetImageCreator) this.f$2;
        // The drawable is delivered before the creator leaves the pending list.
        callback.onResult((Drawable) obj);
        ((ArrayList) cameraTypeChecker.context).remove(netImageCreator);
    }
}
