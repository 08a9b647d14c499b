/*
 * One toolbar mode for ToolbarAdapterImpl: it fills the options menu and handles the home button,
 * returning a boolean result for that click.
 */
package com.yandex.browser.personaldata.ui.view;

import android.view.Menu;
import android.view.MenuInflater;

public interface ToolbarAdapterImpl$State {
    void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater);

    boolean onHomeButtonClicked();
}
