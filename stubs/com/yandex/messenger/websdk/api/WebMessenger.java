// Stand-in for the maker's messenger web SDK: its entry point, which builds the SDK's component from the host's values (no sign-in; never signed in).
package com.yandex.messenger.websdk.api;

import android.content.Context;

import com.yandex.browser.webview.BroWebViewPageApi;
import com.yandex.messenger.websdk.internal.di.WebMessengerComponent;

public final class WebMessenger {
    public final WebMessengerComponent component;

    public WebMessenger(Context context, MessengerParams params, Object analyticsFactory,
            SupportInfoProvider supportInfoProvider, Object notificationClickFactory, BroWebViewPageApi webViewPageApi) {
        this.component = new WebMessengerComponent(context, params, analyticsFactory, supportInfoProvider,
                notificationClickFactory, webViewPageApi);
    }

    /** The SDK's push part, as the component holds it. */
    public Object getNotification() {
        return component.notification$delegate.getValue();
    }
}
