/*
 * Shows a custom toast pinned to the top centre of the screen. It inflates a layout, sets a sized
 * icon to the left of its text view, and uses the app name as the text when one is given. After
 * showing the toast it logs the state to the main reporter.
 */
package com.yandex.browser.setdefault.setter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.tracing.TraceApp;

import com.yandex.browser.lib.LibBroHost;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.report.reporter.SetDefaultPopupReporterImpl;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import org.chromium.ui.widget.Toast$1;

/**
 * Toaster shown when setting default browser
 */
public final class ToasterImpl {
    public final Activity mActivity;
    public final SetDefaultPopupReporterImpl mReporter;

    public ToasterImpl(Activity activity, SetDefaultPopupReporterImpl reporter, LibBroHost host) {
        mActivity = activity;
        mReporter = reporter;
    }

    public final void show(String state, String appName) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.bro_setdefault_assist_toast, null);
        TextView text = view.findViewById(R.id.bro_setdefault_assist_toast_text);

        Drawable drawable = TraceApp.getDrawable(mActivity, R.drawable.bro_app_about_icon_neurobrowser_ref);
        int drawableSize = mActivity.getResources().getDimensionPixelOffset(R.dimen.bro_setdefault_toast_icon_side);
        // setCompoundDrawables draws with the drawable's own bounds, so the square size from the
        // dimension resource must be applied first.
        drawable.setBounds(0, 0, drawableSize, drawableSize);
        text.setCompoundDrawables(drawable, null, null, null);

        // A null appName leaves the layout's own text. Otherwise the view with the same id that
        // holds the icon is looked up again and given the name.
        if (appName != null) {
            TextView localText = view.findViewById(R.id.bro_setdefault_assist_toast_text);
            localText.setText(appName);
        }

        Toast toast = new com.yandex.browser.utils.Toast(new Toast$1(mActivity.getApplicationContext(), false));
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        // The event is logged after show(), with state as the value of the type attribute and
        // default browser toast as the event name.
        ReportManager.getReporter("main").logEvent("default browser toast", "type", state);
    }
}
