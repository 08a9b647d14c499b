/*
 * Sets up the custom tab's left toolbar button as a close control. The constructor inflates the
 * button from a stub and sends its clicks to the PassmanUrlOpenerImpl; onActivityCreate then picks
 * the icon and registers for theme updates. An icon supplied through the model provider is shown
 * untinted, while the built-in icons are tinted with the current theme's colour. mIsCustomIcon
 * carries that choice from icon setup into updateButtonColor.
 */
package com.yandex.browser.customtab;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewStub;
import android.widget.ImageButton;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.PhoneFeature;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.passman.PassmanUrlOpenerImpl;
import com.yandex.browser.tabs.fab.translator.SuccessModeController$1;
import com.yandex.yazeka.R;

/**
 * Controller for custom tab close button
 */
public final class CustomTabCloseButtonController implements ActivityCreate {

    public final Context mContext;

    public final ImageButton mButton;

    public final PassmanUrlOpenerImpl mModelProvider;

    public final SwitchThemeController mThemeController;

    /**
     * Written only by onActivityCreate, before updateButtonColor reads it.
     */
    public boolean mIsCustomIcon;

    public CustomTabCloseButtonController(CustomTabAddressBarViewProvider provider, Context context,
                                          PassmanUrlOpenerImpl modelProvider, SwitchThemeController themeController
    ) {
        mContext = context;
        mModelProvider = modelProvider;
        ViewStub leftButtonStub = (ViewStub) provider.findViewById(R.id.bro_omnibox_left_button_stub);
        // A ViewStub can be inflated only once, so this constructor can run only once per view
        // hierarchy; the inflated button takes the stub's place in the layout.
        mButton = (ImageButton) leftButtonStub.inflate();
        mButton.setOnClickListener(new CustomTabCloseButtonController$CloseClickListener(modelProvider));
        mThemeController = themeController;
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle savedInstanceState) {
        // Null means no icon was supplied, so a built-in resource is used instead.
        Bitmap closeIconBitmap = mModelProvider.tryGetCloseIconBitmap();
        BitmapDrawable closeIconDrawable = null;
        if (closeIconBitmap != null) {
            closeIconDrawable = new BitmapDrawable(mContext.getResources(), closeIconBitmap);
        }
        if (closeIconDrawable != null) {
            mIsCustomIcon = true;
            mButton.setImageDrawable(closeIconDrawable);
        } else {
            mIsCustomIcon = false;
            PhoneFeature feature = Features.PROTECT_REDESIGN_2025;
            // When the "custom_tab" parameter of this feature is true (default false), a back
            // arrow replaces the close cross.
            boolean enabled = ConfigCore.getParam_gJ3kvFI(feature, "custom_tab", false);
            if (enabled) {
                mButton.setImageResource(R.drawable.bro_customtab_omnibox_back_arrow);
            } else {
                mButton.setImageResource(R.drawable.bro_omnibox_close_cross);
            }
        }
        // The colour is applied after the icon is set, so the filter matches the icon just chosen.
        updateButtonColor();
        mThemeController.addOnThemeUpdateListener(new SuccessModeController$1(this, 3));
    }

    private void updateButtonColor() {
        if (mIsCustomIcon) {
            // Clearing the filter keeps a supplied bitmap in its own colours.
            mButton.setColorFilter(null);
        } else {
            int color = mThemeController.mCurrentTheme.mStrategy.getCustomTabCloseButtonColor(mContext);
            mButton.setColorFilter(color);
        }
    }
}
