/*
 * Registers with a tab lifecycle so it hears when that tab's web contents change. It also holds a
 * change callback bound to itself, the last web contents set and a delegate, all as public fields.
 */
package com.yandex.browser.webverticals;

import androidx.camera.view.PreviewView$1$$ExternalSyntheticLambda2;

import com.yandex.browser.lib.tab.impl.TabLifecycleImpl;
import com.yandex.browser.tabs.protect.WebContentsChangedObserver;
import com.yandex.div.video.ExoDivPlayer$$ExternalSyntheticLambda0;

import org.chromium.content_public.browser.WebContents;

public final class WebVerticalUrlChangeObserver
{
    /**
     * Built once per instance and bound to this observer, so the same callback object is reused
     * for every change.
     */
    public final ExoDivPlayer$$ExternalSyntheticLambda0 mChangeCallback = new ExoDivPlayer$$ExternalSyntheticLambda0(this,
            14);

    public WebContents mLastSetWebContents;

    public PreviewView$1$$ExternalSyntheticLambda2 mDelegate;

    public WebVerticalUrlChangeObserver(TabLifecycleImpl tabLifecycle)
    {
        // The wrapping observer holds this instance, so the tab lifecycle's listener list keeps it
        // reachable from construction on.
        tabLifecycle.webContentsChangedListeners.addObserver(new WebContentsChangedObserver(this, 3));
    }
}
