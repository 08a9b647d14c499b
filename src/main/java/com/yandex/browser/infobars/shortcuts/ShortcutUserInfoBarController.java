/*
 * Decides, for one page owner, when to offer the shortcut infobar and records the user's
 * acceptances. When the owner's URL changes, it starts an asynchronous check through the base
 * class and keeps the returned task so it can be closed when a newer URL arrives or the owner is
 * destroyed. An accepted infobar stores a true flag under the page URL in the shortcut preferences
 * before the base class handles the acceptance. showShortcutInfoBar skips the prompt and accepts
 * directly with the page title.
 */
package com.yandex.browser.infobars.shortcuts;

import android.content.Context;

import androidx.camera.video.VideoEncoderSession$$ExternalSyntheticLambda2;
import androidx.webkit.WebViewFeatureApp;

import com.galraro.logging.PreferenceEditorUtility;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.jetweb.MediatorPostRunnable;
import com.yandex.browser.shortcuts.ShortcutControllerModern;

import ru.rustore.sdk.appupdate.NotificationBarController;

public final class ShortcutUserInfoBarController extends BaseShortcutInfoBarController
{
    public final ShortcutInfoBarPreferences mShortcutInfoBarPreferences;

    public boolean mDestroyed;
    public String mLastUrl;
    /**
     * Only one check is kept at a time; replacing or destroying the owner closes it.
     */
    public CheckCanShowShortcutInfoBarTask mUpdateOwnerUrlDisposable = null;

    public ShortcutUserInfoBarController(Context context, NotificationBarController notificationBarController, ShortcutInfoBarPreferences infoBarPreferences,
            ShortcutControllerModern shortcutController, ShortcutInfoBarControllerDelegate delegate, ExecutorsProvider executorsProvider)
    {
        super(context, shortcutController, notificationBarController, delegate, 8192, executorsProvider);
        mShortcutInfoBarPreferences = infoBarPreferences;
    }

    @Override
    public final int getSource() {
        return 4;
    }

    @Override
    public final void onInfoBarAccepted(int type, String title)
    {
        String url = getUrl();
        ShortcutInfoBarPreferences preferences = mShortcutInfoBarPreferences;
        // If the preferences are not ready, the acceptance is not recorded, but the base class
        // still handles it.
        if (preferences.isReady()) {
            // The page URL is the preference key, so each URL has its own accepted flag.
            PreferenceEditorUtility.putBoolean(preferences.mPreferences, url, true);
        }
        super.onInfoBarAccepted(type, title);
    }

    @Override
    public final void onInfoBarCancelled()
    {
        // Cancelling only clears the held infobar reference and does not call the base
        // implementation.
        mShortcutInfoBarRef.clear();
    }

    @Override
    public final void onOwnerAboutToBeDestroyed()
    {
        // The flag is set before the pending check is closed and before the base class tears down.
        mDestroyed = true;
        CheckCanShowShortcutInfoBarTask checkTask = mUpdateOwnerUrlDisposable;
        if (checkTask != null) {
            checkTask.close();
            mUpdateOwnerUrlDisposable = null;
        }
        super.onOwnerAboutToBeDestroyed();
    }

    public final void onOwnerUrlUpdated(String url, boolean b)
    {
        // A repeated URL returns here, so a running check for it is neither restarted nor
        // cancelled.
        if (WebViewFeatureApp.equals(mLastUrl, url)) {
            return;
        }
        mLastUrl = url;
        if (mUpdateOwnerUrlDisposable != null) {
            // The old check is closed before the new one starts, so a result for a stale URL
            // cannot overwrite the current one.
            mUpdateOwnerUrlDisposable.close();
        }
        mUpdateOwnerUrlDisposable = (CheckCanShowShortcutInfoBarTask) canShowShortcutInfoBarAsync(
                new VideoEncoderSession$$ExternalSyntheticLambda2(this, url));
    }

    @Override
    public final void showShortcutInfoBar(int type, AddToHomescreenController.Mediator mediator)
    {
        // Treats showing as accepting, using the current page title and the given type.
        onInfoBarAccepted(type, getTitle());
        if (mediator != null) {
            // The mediator is notified on its own handler after acceptance, and only if one was
            // supplied.
            mediator.mHandler.post(new MediatorPostRunnable(mediator, 10));
        }
    }
}
