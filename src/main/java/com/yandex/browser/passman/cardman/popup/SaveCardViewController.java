/*
 * Contract the popup host uses to obtain a controller's view, animation and back handling;
 * onViewShown is optional.
 */
package com.yandex.browser.passman.cardman.popup;

import android.view.View;

public interface SaveCardViewController {

    int getSwitchAnimation();

    View getView();

    void onBackPressed();

    default void onViewShown() {}
}
