/*
 * Click handler for the force-update dialog buttons. Every click runs the given action first and
 * then dismisses the popup, whatever id was passed. ProgressDialogInflater uses id 0 for the
 * action button and id 1 for the cancel button.
 */
package com.yandex.browser.turboapps.api.appforceupdate;

import android.view.View;

import com.yandex.browser.popup.PopupWindow;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int classId;
    public final Runnable action;
    public final PopupWindow window;

    public DialogButtonClickListener(Runnable act, PopupWindow win, int id) {
        this.classId = id;
        this.action = act;
        this.window = win;
    }

    @Override
    public void onClick(View v) {
        switch (classId) {
            case 0:
                action.run();
                window.dismiss(false);
                break;
            default:
                action.run();
                window.dismiss(false);
                break;
        }
    }
}
