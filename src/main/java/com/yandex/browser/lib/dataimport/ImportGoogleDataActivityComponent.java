package com.yandex.browser.lib.dataimport;

/**
 * The Google data import activity's component. ImportGoogleDataActivity fills the first three
 * slots when it is created: mYesterday holds the application component, mDayFormat the activity
 * and mToday its view model. The other slots cache the per-activity objects that the activity
 * builds on first use: mFullDateFormat the UI interactor, mShortDateFormat the tab offsets
 * controller, mShortDateWithTimeFormat the view provider and mTimeFormat the view controller.
 */
public final class ImportGoogleDataActivityComponent {
    public Object mYesterday;
    public Object mDayFormat;
    public Object mToday;
    public Object mFullDateFormat;
    public Object mShortDateFormat;
    public Object mShortDateWithTimeFormat;
    public Object mTimeFormat;
}
