package com.yandex.browser.personaldatamanager.mainmenu;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import ru.yandex.searchlib.InstallManager;

/**
 * The personal data menu's adding popup. Its view comes from the stub on the first show; the stub's
 * inflate listener wires the add buttons and stores the add-password button here.
 */
public final class PersonalDataAddingPopup implements AddingPopupFactory$AddingPopup {
    public boolean shown;
    public ViewStub stub;
    public InstallManager manager;
    public TextView addPasswordButton;
    public View popupView;

    @Override
    public final void show() {
        if (popupView == null) {
            popupView = stub.inflate();
        }
        popupView.setVisibility(View.VISIBLE);
        shown = true;
    }

    @Override
    public final void hide() {
        if (popupView != null) {
            popupView.setVisibility(View.GONE);
        }
        shown = false;
    }

    @Override
    public final boolean visible() {
        return shown;
    }
}
