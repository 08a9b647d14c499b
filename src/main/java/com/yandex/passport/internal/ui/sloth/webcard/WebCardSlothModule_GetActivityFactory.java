/*
 * Supplies one of two values from a WebCardSlothModule through a single Provider, with classId
 * choosing which. Each get call reads the module's field at that moment rather than caching it, so
 * it returns whatever the field currently holds.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.chatlist.UtilsKt;

import dagger.internal.Factory;

public final class WebCardSlothModule_GetActivityFactory implements Factory {
    public final int classId;
    public final WebCardSlothModule module;

    public WebCardSlothModule_GetActivityFactory(WebCardSlothModule webCardSlothModule, int i) {
        this.classId = i;
        this.module = webCardSlothModule;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = this.classId;
        WebCardSlothModule webCardSlothModule = this.module;
        // 0 provides the activity, any other id the input params
        switch (i) {
            case 0:
                return webCardSlothModule.webCardSlothActivity;
            default:
                WebCardInputParams webCardInputParams = webCardSlothModule.inputParams;
                // Only the input params branch passes its value through checkNotNullFromProvides
                // before returning it; the activity branch returns its field with no such call.
                UtilsKt.checkNotNullFromProvides(webCardInputParams);
                return webCardInputParams;
        }
    }
}
