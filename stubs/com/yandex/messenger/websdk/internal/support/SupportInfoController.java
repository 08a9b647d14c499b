// Stand-in for the maker's messenger web SDK: answers the chat page's support-log requests on the SDK's logic thread.
package com.yandex.messenger.websdk.internal.support;

import android.os.Handler;

import com.yandex.messenger.websdk.api.SupportInfoProvider;

public final class SupportInfoController {
    public final SupportInfoProvider supportInfoProvider;
    public final Handler logicHandler;

    public SupportInfoController(SupportInfoProvider supportInfoProvider, Handler logicHandler) {
        this.supportInfoProvider = supportInfoProvider;
        this.logicHandler = logicHandler;
    }
}
