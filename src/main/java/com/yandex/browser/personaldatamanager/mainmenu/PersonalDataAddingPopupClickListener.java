/*
 * Routes clicks on the adding popup by an action code fixed at construction. Codes 1 and 2 ask the
 * popup's manager executor for an unlock with codes 4 and 5 and then hide the popup. Code 0 and
 * any unknown code only hide it.
 */
package com.yandex.browser.personaldatamanager.mainmenu;

import android.view.View;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController;

public final class PersonalDataAddingPopupClickListener implements View.OnClickListener {
    public final int action;
    public final PersonalDataAddingPopup popup;

    public PersonalDataAddingPopupClickListener(PersonalDataAddingPopup editor, int i) {
        this.action = i;
        this.popup = editor;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.popup.hide();
                return;
            case 1:
                PersonalDataAddingPopup editor = this.popup;
                ((Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController) editor.manager.mExecutor).requestUnlock(4);
                editor.hide();
                return;
            case 2:
                PersonalDataAddingPopup editor2 = this.popup;
                ((Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController) editor2.manager.mExecutor).requestUnlock(5);
                editor2.hide();
                return;
            default:
                // Unknown action codes fall back to the same behaviour as code 0 and simply close
                // the popup.
                this.popup.hide();
                return;
        }
    }
}
