/*
 * Dismisses a popup when a view is clicked. The dismiss code passed to
 * PopupViewController.dismissAndNotify is chosen from the integer id fixed at construction. Each
 * instance carries one id, so a single class serves several buttons.
 */
package com.yandex.browser.theme.dark.popup;

import android.view.View;

import com.yandex.browser.popup.PopupViewController;

public final class DarkThemePopupClickListener implements View.OnClickListener {
    public final int id;
    public final PopupViewController controller;

    /**
     * The id is not range-checked; any value outside 0 to 11 falls to the default code 3.
     */
    public DarkThemePopupClickListener(PopupViewController controller, int i) {
        this.id = i;
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        int id = this.id;
        PopupViewController controller = this.controller;
        // Ids 1, 3, 8, 9 and 10 map to 0; ids 2, 7 and 11 map to 2; ids 0, 4, 5, 6 and any other
        // value map to 3. For example, id 7 calls dismissAndNotify(2).
        switch (id) {
            case 0:
                controller.dismissAndNotify(3);
                break;
            case 1:
                controller.dismissAndNotify(0);
                break;
            case 2:
                controller.dismissAndNotify(2);
                break;
            case 3:
                controller.dismissAndNotify(0);
                break;
            case 4:
                controller.dismissAndNotify(3);
                break;
            case 5:
                controller.dismissAndNotify(3);
                break;
            case 6:
                controller.dismissAndNotify(3);
                break;
            case 7:
                controller.dismissAndNotify(2);
                break;
            case 8:
                controller.dismissAndNotify(0);
                break;
            case 9:
                controller.dismissAndNotify(0);
                break;
            case 10:
                controller.dismissAndNotify(0);
                break;
            case 11:
                controller.dismissAndNotify(2);
                break;
            default:
                controller.dismissAndNotify(3);
                break;
        }
    }
}
