/*
 * Ties one WebContents to the StandaloneTabActivity that shows it during the Google data import
 * flow, and tears both down at most once. A lifecycle observer is registered on the activity at
 * construction. destroy finishes the activity, optionally destroys the contents, and drops the
 * contents' entry from the owning delegate's holder map.
 */
package com.yandex.browser.lib.dataimport;

import com.yandex.browser.StandaloneTabActivity;
import com.yandex.browser.about.LogoAnimator$$ExternalSyntheticLambda0;
import com.yandex.browser.profiles.ProfileInfoLifecycleObserver;

import org.chromium.content_public.browser.WebContents;

public final class ImportGoogleDataUiDelegate$StateHolder {
    public final StandaloneTabActivity activity;
    public boolean destroyed;
    public final ImportGoogleDataUiDelegate this$0;
    public final WebContents webContents;
    public final LogoAnimator$$ExternalSyntheticLambda0 forceDestroyTabTask;

    public ImportGoogleDataUiDelegate$StateHolder(ImportGoogleDataUiDelegate importGoogleDataUiDelegate, WebContents webContents, StandaloneTabActivity standaloneTabActivity, LogoAnimator$$ExternalSyntheticLambda0 logoAnimator$$ExternalSyntheticLambda0) {
        this.this$0 = importGoogleDataUiDelegate;
        this.webContents = webContents;
        this.activity = standaloneTabActivity;
        this.forceDestroyTabTask = logoAnimator$$ExternalSyntheticLambda0;
        standaloneTabActivity.getLifecycle().addObserver(new ProfileInfoLifecycleObserver(this, 4));
    }

    public final void destroy(boolean destroyContents) {
        // The destroyed flag makes repeat calls do nothing. It is set only after every step has
        // run, so if a step throws, a later call runs all the steps again.
        if (this.destroyed) {
            return;
        }
        this.forceDestroyTabTask.run();
        this.activity.finish();
        if (destroyContents) {
            this.webContents.destroy();
        }
        this.this$0.holder.remove(this.webContents);
        this.destroyed = true;
    }
}
