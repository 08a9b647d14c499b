/*
 * Builder for AuthSdkSlothComposeComponent. It collects the activity, the sloth parameters and the
 * progress properties, and build() yields the component. Each setter returns the builder, so calls
 * can be chained.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import android.app.Activity;

import com.yandex.passport.common.ui.progress.ProgressProperties;
import com.yandex.passport.sloth.data.SlothParams;

public interface AuthSdkSlothComposeComponent$Builder {
    AuthSdkSlothComposeComponent$Builder setActivity(Activity activity);

    AuthSdkSlothComposeComponent$Builder setSlothParams(SlothParams params);

    AuthSdkSlothComposeComponent$Builder setProgressProperties(ProgressProperties progressProperties);

    AuthSdkSlothComposeComponent build();
}
