/*
 * Password field for the personal-data layout that reuses the placeholder edit view and adds an
 * optional toggle button. Every method that touches the toggle first checks for a null button, so
 * the view works without one and those calls then do nothing.
 */
package com.yandex.browser.passman.password.detail.personaldata;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.util.Consumer;

import com.yandex.browser.passman.password.detail.EditViewWithPlaceholder;
import com.yandex.browser.passman.password.detail.PasswordView;
import com.yandex.browser.personaldata.ui.view.EditableDataFieldView;

public final class PersonalDataPasswordView extends EditViewWithPlaceholder implements PasswordView {

    public final ImageView mToggleButton;

    public PersonalDataPasswordView(ViewGroup parent, EditableDataFieldView passwordField, ImageView toggleButton) {
        super(parent, passwordField);
        mToggleButton = toggleButton;
    }

    @Override
    public void setOnToggleClickListener(Consumer<PasswordView> listener) {
        if (mToggleButton != null) {
            // The listener receives this view rather than the clicked ImageView.
            mToggleButton.setOnClickListener(v -> listener.accept(this));
        }
    }

    /**
     * Enabling visibility and setting alpha have no effect in this layout, so without the
     * hide-password option a controller changes only the toggle's content description here.
     */
    @Override
    public void setPasswordVisibilityEnabled(boolean isEnabled) {
    }

    @Override
    public void setToggleAlpha(float alpha) {
    }

    @Override
    public void setToggleContentDescription(String description) {
        if (mToggleButton != null) {
            mToggleButton.setContentDescription(description);
        }
    }

    @Override
    public void setToggleImage(int iconId) {
        if (mToggleButton != null) {
            Context context = mToggleButton.getContext();
            // The icon id is resolved through the button's own context, so themed resources follow
            // that context.
            Drawable drawable = AppCompatResources.getDrawable(context, iconId);
            mToggleButton.setImageDrawable(drawable);
        }
    }
}
