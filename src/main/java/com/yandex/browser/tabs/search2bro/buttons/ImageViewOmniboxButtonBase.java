package com.yandex.browser.tabs.search2bro.buttons;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.yandex.browser.config.Features;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.yazeka.R;

/**
 * Base for omnibox image buttons; subclasses pick their slot in applyConfiguration and handle
 * clicks in onClick.
 */
public abstract class ImageViewOmniboxButtonBase {
    public final ButtonControllerDependencies mDependencies;

    public final View mButton;

    /**
     * Место кнопки в омнибоксе; 0 — кнопка скрыта.
     */
    public int mPlace;

    /**
     * Цвет кнопки вместо фильтра темы; если null, применяется фильтр темы.
     */
    public Integer mOverriddenButtonColor;

    public ImageViewOmniboxButtonBase(
        ButtonControllerDependencies dependencies,
        int viewId
    ) {
        mDependencies = dependencies;
        // The view must exist in the provider's hierarchy and be an ImageView, since applyTheme
        // and subclasses cast it.
        mButton = dependencies.viewProvider.findViewById(viewId);

        mButton.setOnClickListener(v -> onClick());
        dependencies.themeController.addOnThemeUpdateListener((theme, isAnimated) -> applyTheme(theme));

        // Starting at 0 makes a first setPlace(0) a no-op, so the view keeps its initial
        // visibility until a nonzero place is set.
        mPlace = 0;
        mOverriddenButtonColor = null;

        if (Features.IN_OMNIBOX_PROGRESS_BAR.isEnabled()) {
            //noinspection ConstantConditions
            ((ImageView) mButton).setBackgroundResource(R.drawable.search2bro_omnibox_button_background_small);
        }
    }

    /**
     * Применяет конфигурацию, выставляя место кнопки через {@link #setPlace(int)}.
     */
    public abstract void applyConfiguration(OmniboxButtonConfiguration configuration);

    public abstract void onClick();

    public void applyTheme(ColorTheme theme) {
        // An overridden color replaces the theme filter; the background below still follows the
        // theme.
        if (mOverriddenButtonColor == null) {
            theme.mStrategy.applyFilter(
                (ImageView) mButton, mDependencies.activity);
        } else {
            ((ImageView) mButton).setColorFilter(mOverriddenButtonColor, PorterDuff.Mode.SRC_IN);
        }

        if (Features.IN_OMNIBOX_PROGRESS_BAR.isEnabled()) {
            //noinspection ConstantConditions
            ((ImageView) mButton).setBackgroundResource(theme == ColorTheme.Dark
                ? R.drawable.search2bro_omnibox_button_background_small_dark
                : R.drawable.search2bro_omnibox_button_background_small
            );
        }
    }

    public final void setPlace(int place) {
        // Repeating the current place skips visibility and layout work.
        if (mPlace == place) {
            return;
        }
        mPlace = place;
        mButton.setVisibility(mPlace != 0 ? View.VISIBLE : View.GONE);
        // Hidden buttons keep their old layout place; only visible ones update the
        // SearchAppOmniboxView.LayoutParams and request a parent layout.
        if (mPlace == 0) {
            return;
        }

        // mPlace holds the Placement ordinal plus one (0 stands for no place).
        ((SearchAppOmniboxView.LayoutParams) mButton.getLayoutParams()).place = SearchAppOmniboxView.Placement.values()[mPlace - 1];
        mButton.getParent().requestLayout();
    }
}
