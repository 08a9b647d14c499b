// Stand-in for the browser engine's DateTimeChooserAndroid (its native library is not available).
package org.chromium.content.browser.input;

public class DateTimeChooserAndroid {
    public long mNativeDateTimeChooserAndroid;
}
