/*
 * Holds an activity, a JvmNetwork, a PackageToName and the popup reporter, all set once by the
 * constructor, plus one mutable browser-name field. No behaviour is defined here.
 */
package com.yandex.browser.setdefault.setter.dialog;

import android.app.Activity;

import com.yandex.browser.report.reporter.SetDefaultPopupReporterImpl;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.utils.PackageToName;

public final class DialogOpenerImpl {

    public final Activity mActivity;

    public final JvmNetwork mPopupCreator;

    public final PackageToName mPackageToName;

    public final SetDefaultPopupReporterImpl mReporter;

    /**
     * This is the only non-final field and the constructor does not set it, so it is null after
     * construction.
     */
    public String mLastAnotherBrowserName;

    public DialogOpenerImpl(Activity activity, JvmNetwork popupCreator, PackageToName packageToName, SetDefaultPopupReporterImpl reporter) {
        this.mActivity = activity;
        this.mPopupCreator = popupCreator;
        this.mPackageToName = packageToName;
        this.mReporter = reporter;
    }

}
