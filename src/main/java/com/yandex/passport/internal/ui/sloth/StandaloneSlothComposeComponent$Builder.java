/*
 * Builder contract for the standalone compose component: activity, params and progress properties
 * are supplied through chained setters, each returning the builder, before build() yields the
 * component.
 */
package com.yandex.passport.internal.ui.sloth;

import android.app.Activity;

import com.yandex.passport.common.ui.progress.ProgressProperties;
import com.yandex.passport.sloth.data.SlothParams;

public interface StandaloneSlothComposeComponent$Builder {
    StandaloneSlothComposeComponent$Builder activity(Activity activity);

    StandaloneSlothComposeComponent build();

    StandaloneSlothComposeComponent$Builder params(SlothParams slothParams);

    StandaloneSlothComposeComponent$Builder progressProperties(ProgressProperties progressProperties);
}
