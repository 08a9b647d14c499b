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

    /**
     * The confirm button's tap (PreferenceApp$1 kind 11). It goes through mTimeFormat, the
     * controller's click listener (Storage kind 29), whose body is in no file.
     */
    public void processPasswordConfirmation() {
        throw new IllegalStateException("body in no file");
    }
}
