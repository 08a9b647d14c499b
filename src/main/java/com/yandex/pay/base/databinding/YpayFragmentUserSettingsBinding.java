/*
 * Keeps typed references to the user settings screen: back button, settings list and title text.
 * bind casts the top view to ConstraintLayout, resolves the three children with
 * ViewCompat.requireViewById in constructor order, and getRoot returns that top view.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.buttons.BackButtonView;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentUserSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BackButtonView ypayButtonBackSettings;

    @NonNull
    public final RecyclerView ypayRecyclerSettings;

    @NonNull
    public final TextView ypayTextTitleSettings;

    /**
     * Parameters match the field order: back button, list, title.
     */
    public YpayFragmentUserSettingsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull BackButtonView backButtonView, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.ypayButtonBackSettings = backButtonView;
        this.ypayRecyclerSettings = recyclerView;
        this.ypayTextTitleSettings = textView;
    }

    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentUserSettingsBinding bind(View view) {
        // Each lookup's result type is inferred from the constructor parameter, so a child of the
        // wrong class under its id fails with a cast error.
        return new YpayFragmentUserSettingsBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayButtonBackSettings),
                ViewCompat.requireViewById(view, R.id.ypayRecyclerSettings),
                ViewCompat.requireViewById(view, R.id.ypayTextTitleSettings));
    }
}
