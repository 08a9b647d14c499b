/*
 * Shows a rate-limited snackbar when a URL is intercepted, keeping its limits in a dedicated
 * SharedPreferences file. A show is allowed at most five times in total and no sooner than six
 * hours after the previous one. An allowed show updates the counter and timestamp and builds a
 * spannable message text with resized blank lines. It posts the display task three seconds later
 * on the activity handler and logs a report event carrying the given type string.
 */
package com.yandex.browser.search;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.base.utils.SystemTimeProvider;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.report.reporter.InterceptionMessageReporter;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import yads.PostedTask$$ExternalSyntheticLambda1;

public final class InterceptionMessageHelper {

    public final Activity activity;

    public final ActivityHandler activityHandler;

    public final InterceptionMessageReporter interceptionMessageReporter;

    public final FabTabFeature feature;

    public final SharedPreferences preferences;

    public final SystemTimeProvider systemTimeProvider;

    public InterceptionMessageHelper(YandexBrowserMainActivity activity,
            InterceptionMessageReporter interceptionMessageReporter,
            ActivityHandlerImpl activityHandler,
            SystemTimeProvider systemTimeProvider) {
        this.activity = activity;
        this.interceptionMessageReporter = interceptionMessageReporter;
        this.activityHandler = activityHandler;
        feature = Features.INTERCEPT_MESSAGE;
        // Mode 0 opens the file private to the app; the keys show_count and last_show_time live
        // only here.
        preferences = activity.getSharedPreferences("interception_message", 0);
        this.systemTimeProvider = systemTimeProvider;
    }

    public final void onIntercepted(Integer messageRes, String str) {
        // A null message resource means nothing is shown, counted or logged.
        if (messageRes != null) {
            Config.isBrowser();
            SharedPreferences sharedPreferences = preferences;
            // Stored counts 0 to 4 pass; the fifth show writes 5, after which this check blocks
            // every later call.
            if (sharedPreferences.getInt("show_count", 0) < 5) {
                // 21,600,000 ms is six hours; on the first call the stored time defaults to 0, so
                // the elapsed time is huge and the check passes.
                if (System.currentTimeMillis() - sharedPreferences.getLong("last_show_time", 0L) >= 21600000L) {
                    // The counter and timestamp are written before the snackbar is posted, so the
                    // limits count this call from now on.
                    int increment = sharedPreferences.getInt("show_count", 0) + 1;
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putInt("show_count", increment);
                    edit.apply();
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences.Editor edit2 = sharedPreferences.edit();
                    edit2.putLong("last_show_time", currentTimeMillis);
                    edit2.apply();
                    Activity activity = this.activity;
                    int dimensionPixelSize = activity.getResources().getDimensionPixelSize(R.dimen.intercept_snackbar_bottom_margin);
                    String m = CachePolicy$EnumUnboxingLocalUtility.m("\n", activity.getString(messageRes.intValue()), "\n\n");
                    SpannableString spannableString = new SpannableString(m);
                    int dimensionPixelSize2 = activity.getResources().getDimensionPixelSize(R.dimen.intercept_snackbar_paragraph_spacing_extra);
                    // Each blank-line pair gets a span from its second newline to its end, sizing
                    // that line to the extra paragraph spacing; flag 33 is
                    // SPAN_EXCLUSIVE_EXCLUSIVE.
                    Matcher matcher = Pattern.compile("\n\n").matcher(m);
                    while (matcher.find()) {
                        spannableString.setSpan(new AbsoluteSizeSpan(dimensionPixelSize2, true), matcher.start() + 1, matcher.end(), 33);
                    }
                    // The task receives the styled text, the bottom margin and this helper, and
                    // runs 3000 ms later.
                    activityHandler.getHandler().postDelayed(new PostedTask$$ExternalSyntheticLambda1(spannableString, dimensionPixelSize, this, 15), 3000L);
                    // The event is logged when the snackbar is scheduled, not when the delayed
                    // task runs.
                    ReportManager.getReporter("main").logEvent("url intercepted snackbar shown", "type", str);
                    return;
                }
            }
        }
    }
}
