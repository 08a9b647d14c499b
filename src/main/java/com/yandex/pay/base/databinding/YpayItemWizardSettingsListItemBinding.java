/*
 * Holds direct references to the views of a settings list item layout: a root constraint layout,
 * an inner container constraint layout, and title and subtitle text views.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class YpayItemWizardSettingsListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout ypayContainerRootWizardSettings;
    public final TextView ypayTextSubtitleWizardSettings;
    public final TextView ypayTextTitleWizardSettings;

    /**
     * Stores the four references as given, with no lookup or null check, so finding the views in
     * the inflated layout is the caller's job.
     */
    public YpayItemWizardSettingsListItemBinding(ConstraintLayout rootView, ConstraintLayout ypayContainerRootWizardSettings, TextView ypayTextSubtitleWizardSettings, TextView ypayTextTitleWizardSettings) {
        this.rootView = rootView;
        this.ypayContainerRootWizardSettings = ypayContainerRootWizardSettings;
        this.ypayTextSubtitleWizardSettings = ypayTextSubtitleWizardSettings;
        this.ypayTextTitleWizardSettings = ypayTextTitleWizardSettings;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
