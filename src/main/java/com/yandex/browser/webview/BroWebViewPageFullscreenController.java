/*
 * Holds the system UI visibility helper and the web contents currently in fullscreen. It also
 * registers an activation listener bound to this controller with the activator when it is
 * constructed.
 */
package com.yandex.browser.webview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.fullscreen.SystemUiVisibilityHelper;
import com.yandex.browser.ytp.FullscreenActivationListener;

import org.chromium.content_public.browser.WebContents;

public final class BroWebViewPageFullscreenController
{
    @NonNull
    public final SystemUiVisibilityHelper mSystemUiVisibilityHelper;
    /**
     * Starts as null and is never assigned inside this class.
     */
    @Nullable
    public WebContents mFullscreenWebContents;

    public BroWebViewPageFullscreenController(@NonNull final SystemUiVisibilityHelper systemUiVisibilityHelper,
            @NonNull final Activator activator)
    {
        mSystemUiVisibilityHelper = systemUiVisibilityHelper;

        // The listener holds this controller, so the activator keeps it reachable.
        activator.addActivationListener(new FullscreenActivationListener(this,
                9));
    }
}
