// Stand-in for the maker's messenger web SDK: the factory of chat web views; it keeps only the component they are built from.
package com.yandex.messenger.websdk.internal.webview;

import com.yandex.messenger.websdk.internal.di.WebMessengerComponent;

public final class MessengerWebViewFactory {
    public final WebMessengerComponent component;

    public MessengerWebViewFactory(WebMessengerComponent component) {
        this.component = component;
    }
}
