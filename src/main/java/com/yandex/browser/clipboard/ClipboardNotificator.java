/*
 * On each activity resume, the Chromium clipboard singleton runs its primary-clip-changed handling
 * if it implements the platform listener; deferred start does nothing.
 */
package com.yandex.browser.clipboard;

import android.content.ClipboardManager;

import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.ioc.ActivityPauseResume;

import org.chromium.ui.base.Clipboard;

public final class ClipboardNotificator implements DeferredActivityStart, ActivityPauseResume {
    @Override
    public final void onDeferredBrowserStart() {
    }

    @Override
    public final void onActivityResume() {
        Clipboard currentClipboard = Clipboard.getInstance();
        // The instanceof test is also false for null, so a missing instance is skipped.
        if (currentClipboard instanceof ClipboardManager.OnPrimaryClipChangedListener) {
            ((ClipboardManager.OnPrimaryClipChangedListener) currentClipboard).onPrimaryClipChanged();
        }
    }
}
