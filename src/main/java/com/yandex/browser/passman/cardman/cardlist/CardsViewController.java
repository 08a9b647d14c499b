/*
 * Lifecycle contract for a cards view: supply a layout, then configure, show, pause and resume it.
 */
package com.yandex.browser.passman.cardman.cardlist;

import android.view.View;

public interface CardsViewController {

    void configureView(View view);

    int getViewLayout();

    void pauseView();

    void resumeView();

    void showView(int layoutId);
}
