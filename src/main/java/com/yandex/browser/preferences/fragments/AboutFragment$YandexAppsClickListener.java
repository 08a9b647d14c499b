package com.yandex.browser.preferences.fragments;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;

/**
 * The about screen's Yandex apps link: opens the apps' market page and logs the tap. Moved, body
 * unchanged, out of androidx.preference.PreferenceApp$1 (kind 15).
 */
public final class AboutFragment$YandexAppsClickListener implements View.OnClickListener {
    public final FragmentActivity activity;

    public AboutFragment$YandexAppsClickListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DaggerKt.openYandexAppsMarketPage(this.activity);
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        AbstractReporter reporter = ReportManager.getReporter("main");
        TextUtils.isEmpty("about apps link tap");
        reporter.logEvent("about apps link tap", (ReportBundle) null);
    }
}
