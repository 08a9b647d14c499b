/*
 * Holds the activity and input params given at construction; WebCardSlothModule_GetActivityFactory
 * reads these two public fields to supply either value.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

public final class WebCardSlothModule {
    public final WebCardSlothActivity webCardSlothActivity;
    public final WebCardInputParams inputParams;

    public WebCardSlothModule(WebCardSlothActivity webCardSlothActivity, WebCardInputParams webCardInputParams) {
        this.webCardSlothActivity = webCardSlothActivity;
        this.inputParams = webCardInputParams;
    }
}
