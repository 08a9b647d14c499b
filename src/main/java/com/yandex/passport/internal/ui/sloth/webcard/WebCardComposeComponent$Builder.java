/*
 * Builds a WebCardComposeComponent: callers set the activity and input params through setters that
 * return the builder, then call build.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import android.app.Activity;

public interface WebCardComposeComponent$Builder {
    public WebCardComposeComponent build();

    public WebCardComposeComponent$Builder setActivity(Activity activity);

    public WebCardComposeComponent$Builder setInputParams(WebCardInputParams webCardInputParams);
}
