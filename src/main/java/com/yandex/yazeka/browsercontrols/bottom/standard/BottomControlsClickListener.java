/*
 * Routes clicks on bottom bar controls to the owning controller; the code passed at construction
 * selects the action, so one class serves both buttons.
 */
package com.yandex.yazeka.browsercontrols.bottom.standard;

import android.view.View;

public final class BottomControlsClickListener implements View.OnClickListener {

    public final int classId;
    public final YazekaBottomControlViewController controller;

    public BottomControlsClickListener(YazekaBottomControlViewController controller, int i) {
        this.classId = i;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        int i = this.classId;

        YazekaBottomControlViewController controller = this.controller;

        switch (i) {
            case 0:
                controller.yazekaBottomNavigationBackHandler.onBackButtonPressed();
                return;
            // Any code other than 0 lands here, so code 1 and any unknown code both open the tab
            // manager.
            default:
                controller.tabManagerOpener.openTabManager();
        }
    }
}
