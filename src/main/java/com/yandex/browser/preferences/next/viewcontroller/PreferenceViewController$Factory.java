/*
 * Builds the view controller for one preference row under a parent.
 */
package com.yandex.browser.preferences.next.viewcontroller;

import android.view.ViewGroup;

public interface PreferenceViewController$Factory {
    public StandardPreferenceViewController createViewController(ViewGroup parent);
}
