package com.yandex.browser.passman.passwordcreator;

/**
 * The views and helpers of the master password confirmation screen, wired when its fragment's
 * view is created. Field names are the ones its readers use: mShortDateWithTimeFormat the root
 * view, mTimeFormat the click listener's storage, mFullDateFormat the keyboard controller,
 * mDayFormat the password input, mToday the confirm button, mShortDateFormat the error text,
 * mYesterday the progress view.
 */
public final class ConfirmationViewController {
    public Object mShortDateWithTimeFormat;
    public Object mTimeFormat;
    public Object mFullDateFormat;
    public Object mDayFormat;
    public Object mToday;
    public Object mShortDateFormat;
    public Object mYesterday;
}
