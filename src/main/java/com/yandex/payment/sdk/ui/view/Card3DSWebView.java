/*
 * Abstract frame-layout view whose subclasses host a web page. They supply loading a url with a
 * trusted-url list and a boolean flag, a JavaScript interface for a challenge observer, a web view
 * client, debug mode, settings access and destruction.
 */
package com.yandex.payment.sdk.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.payment.sdk.ui.common.YB2FAObservingWebViewFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class Card3DSWebView extends FrameLayout {
    public Card3DSWebView(@NotNull Context context) {
        super(context);
    }

    public abstract void addJavascriptInterface(YB2FAObservingWebViewFragment.YBChallengeObserver observer);

    public abstract void destroy();

    @NotNull
    public abstract Card3DSWebSettings getSettings();

    public abstract void loadUrl(String url, List trustedUrls, boolean enabled);

    public abstract void setDebug(boolean debug);

    public abstract void setWebViewClient(@NotNull Card3DSWebViewClient client);
}
