/*
 * Puts the user menu's zero page into an error state. It shows the page root, swaps the progress
 * indicator for the error image, and fills the error message and back button with texts from the
 * string repository.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.passport.internal.ui.util.ViewHelpersApp;

import com.yandex.passport.internal.ui.sloth.SlothStringRepositoryImpl;
import com.yandex.passport.sloth.ui.SlothZeroPageUi;
import com.yandex.passport.sloth.ui.string.SlothStringRepository;

import kotlin.jvm.functions.Function0;

public final class UserMenuUiController {

    public final UserMenuActivityUi ui;
    public final SlothStringRepository stringRepository;

    public UserMenuUiController(UserMenuActivityUi ui, SlothStringRepository stringRepository) {
        this.ui = ui;
        this.stringRepository = stringRepository;
    }

    public final void showError(boolean isNetworkError, final Function0 onBackClicked) {
        SlothZeroPageUi zeroPage = ui.zeroPage;
        ((LinearLayout) zeroPage.getRoot()).setVisibility(View.VISIBLE);
        zeroPage.getProgress().setVisibility(View.GONE);
        zeroPage.getErrorImage().setVisibility(View.VISIBLE);
        TextView textView = zeroPage.getErrorMessage();
        textView.setVisibility(View.VISIBLE);
        // The repository must be a SlothStringRepositoryImpl, or this cast throws
        // ClassCastException.
        SlothStringRepositoryImpl repository = (SlothStringRepositoryImpl) stringRepository;
        // A network error reads key 3; any other error reads key 1.
        textView.setText(repository.get_MX5SFvc(isNetworkError ? 3 : 1));
        Button buttonBack = zeroPage.getButtonBack();
        buttonBack.setVisibility(View.VISIBLE);
        buttonBack.setText(repository.get_MX5SFvc(4));
        // The callback passed in is wrapped in UserMenuUiController$BackClick before it is
        // attached as the button's click handler.
        ViewHelpersApp.onClick(buttonBack,
                new UserMenuUiController$BackClick(onBackClicked));
    }
}
