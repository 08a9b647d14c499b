package com.yandex.browser.passman.passwordcreator;

import android.widget.Button;

/**
 * The views and helpers of the master password creation screen, wired when its fragment's view
 * is created. Field names are the ones its readers use: mFullDateFormat the title,
 * mTimeFormat the description, mShortDateFormat the password input, mShortDateWithTimeFormat the
 * create button, mDayFormat the error text, mToday the button click listener, mYesterday the
 * keyboard controller.
 */
public final class CreationViewController {
    public Object mFullDateFormat;
    public Object mTimeFormat;
    public Object mShortDateFormat;
    public Object mShortDateWithTimeFormat;
    public Object mDayFormat;
    public Object mToday;
    public Object mYesterday;

    /** The create button can't be pressed until the password is rated acceptable again. */
    public final void disableButton() {
        ((Button) mShortDateWithTimeFormat).setEnabled(false);
    }
}
