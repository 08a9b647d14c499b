/*
 * Extends LoadingUi with a root painted by the main background drawable and with its own progress
 * view. The constructor creates that view after the parent constructor has run, and getProgress()
 * returns it.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.yandex.passport.R;
import com.yandex.passport.common.ui.PassportProgressViewKt;
import com.yandex.passport.internal.properties.ProgressPropertiesImpl;
import com.yandex.passport.internal.properties.Properties;

public final class LoadingWithBackgroundUi extends LoadingUi {
    public final View progress;

    public LoadingWithBackgroundUi(Activity activity, ProgressPropertiesImpl progressProperties, Properties properties) {
        super(activity, progressProperties, properties);

        // The white-label flag is read from properties, while the progress properties are passed
        // through unchanged.
        this.progress = PassportProgressViewKt.passportProgressView(this, activity, progressProperties, properties.isWhiteLabel, 0.0f, true);
    }

    @Override
    public final View getProgress() {
        return progress;
    }

    /**
     * The root view must be a LinearLayout, or the cast throws ClassCastException.
     */
    @Override
    public final void initRoot(View view) {
        ((LinearLayout) view).setBackgroundResource(R.drawable.passport_background_main);
    }
}
