/*
 * Declares the view operations the reset dialog controller drives. These set the header, the
 * description and two button labels from string resource ids, and show or hide the two buttons,
 * the description and a progress indicator.
 */
package com.yandex.browser.passman.reset;

import androidx.annotation.StringRes;

public interface DialogViewController {

    void setHeaderText(
            @StringRes
            int headerTextId
    );

    void setDescriptionText(
            @StringRes
            int descriptionTextId
    );

    void setResetOrCancelButtonText(
            @StringRes
            int buttonTextId
    );

    void setDeleteOrSubmitButtonText(
            @StringRes
            int buttonTextId
    );

    void showDeleteOrSubmitButton();

    void hideDeleteOrSubmitButton();

    void showResetOrCancelButton();

    void hideResetOrCancelButton();

    void showProgress();

    void hideProgress();

    void showDescription();

    void hideDescription();
}
