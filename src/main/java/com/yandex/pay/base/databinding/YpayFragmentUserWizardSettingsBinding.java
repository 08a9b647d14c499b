/*
 * Keeps typed references to the wizard settings screen: back button, a copy-all button and a
 * content list. bind casts the top view to ConstraintLayout and resolves the three children with
 * ViewCompat.requireViewById. Its argument order follows the constructor, which differs from the
 * order in which the fields are declared.
 */
package com.yandex.pay.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentUserWizardSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BackButtonView ypayButtonBackWizardSettings;

    @NonNull
    public final MainButton ypayButtonCopyAllWizardSettings;

    @NonNull
    public final RecyclerView ypayRecyclerContentWizardSettings;

    /**
     * The RecyclerView comes first here even though it is the last field, so a direct call must
     * pass the list, then the back button, then the main button.
     */
    public YpayFragmentUserWizardSettingsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull BackButtonView backButtonView, @NonNull MainButton mainButton) {
        this.rootView = constraintLayout;
        this.ypayButtonBackWizardSettings = backButtonView;
        this.ypayButtonCopyAllWizardSettings = mainButton;
        this.ypayRecyclerContentWizardSettings = recyclerView;
    }

    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentUserWizardSettingsBinding bind(View view) {
        // The recycler's id is looked up first to fit the constructor's first view parameter;
        // reordering these lines to match the field order would fail to compile, since the
        // inferred types would no longer match.
        return new YpayFragmentUserWizardSettingsBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayRecyclerContentWizardSettings),
                ViewCompat.requireViewById(view, R.id.ypayButtonBackWizardSettings),
                ViewCompat.requireViewById(view, R.id.ypayButtonCopyAllWizardSettings));
    }
}
