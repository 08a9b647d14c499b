/*
 * A checkbox change listener writes the new checked state into one of the view model's four copy
 * flags, chosen by classId: 0 for passwords, 1 for bookmarks, 2 for history, and any other value
 * for autocomplete. updateViews attaches one to each checkbox, which keeps the model in step with
 * the boxes the user toggles.
 */
package com.yandex.browser.lib.dataimport.ui;

import android.widget.CompoundButton;

public final /* synthetic */ class ImportGoogleDataViewController$$ExternalSyntheticLambda6 implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ int classId;
    public final /* synthetic */ ImportGoogleDataViewController viewController;

    public /* synthetic */ ImportGoogleDataViewController$$ExternalSyntheticLambda6(ImportGoogleDataViewController viewController, int classId) {
        this.classId = classId;
        this.viewController = viewController;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int id = this.classId;
        ImportGoogleDataViewController controller = this.viewController;
        switch (id) {
            case 0:
                controller.viewModel.copyPasswords = isChecked;
                return;
            case 1:
                controller.viewModel.copyBookmark = isChecked;
                return;
            case 2:
                controller.viewModel.copyHistory = isChecked;
                return;
            default:
                controller.viewModel.copyAutocomplete = isChecked;
                return;
        }
    }
}
