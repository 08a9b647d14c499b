/*
 * A horizontal, centered, clickable and focusable row that shows one tray icon as an image and
 * reports itself to accessibility as a button. Sizes and margins come from the
 * WhiteRectangleDetector built from the context. bind is called per icon: it clears the previous
 * children, then applies the icon's description, listeners, ripple background and drawable, and
 * finally sets a square size.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import coil.util._Collections;

import com.google.zxing.common.detector.WhiteRectangleDetector;
import com.yandex.android.common.logger.Log;
import com.yandex.browser.config.Config;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.yazeka.R;

import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

public final class TrayIconView extends LinearLayout {
    public final Context context;
    /**
     * Source of width and of the leftInit, rightInit, upInit and downInit values used for sizing
     * and margins.
     */
    public final WhiteRectangleDetector iconConfigHelper;
    public final ImageView image;

    public TrayIconView(@NotNull Context context) {
        super(context);
        this.context = context;
        this.iconConfigHelper = new WhiteRectangleDetector(context);
        this.image = new ImageView(context);
        TextView textView = new TextView(context);
        setOrientation(0);
        setGravity(17);
        setClickable(true);
        setFocusable(true);
        int width = this.iconConfigHelper.width;
        // Wrap-content width with the configured width as height. leftInit goes to the left and
        // right margins, and rightInit to the top and bottom.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, width);
        int leftInit = this.iconConfigHelper.leftInit;
        int rightInit = this.iconConfigHelper.rightInit;
        layoutParams.setMargins(leftInit, rightInit, leftInit, rightInit);
        setLayoutParams(layoutParams);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        // Only the right and bottom margins are set on the text, from upInit and downInit.
        textLayoutParams.setMargins(0, 0, this.iconConfigHelper.upInit, this.iconConfigHelper.downInit);
        textView.setLayoutParams(textLayoutParams);
        textView.setSingleLine();
        textView.setLetterSpacing(0.04f);
        textView.setTextSize(15.0f);
        // The image is a width-by-width square that is cropped around its center to fill it.
        this.image.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        this.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override // android.view.ViewGroup, android.view.View
    @NotNull
    public final CharSequence getAccessibilityClassName() {
        // Accessibility services announce this view as a button.
        return "android.widget.Button";
    }

    public final void bind$lib_omnibar(TrayIcon trayIcon, SwitchThemeController switchThemeController) {
        if (Log.isEnabled()) {
            Reflection.getOrCreateKotlinClass(trayIcon.getClass()).toString();
        }
        // Clearing children first keeps repeated binds from stacking images.
        removeAllViews();
        switchThemeController.mCurrentTheme.mStrategy.getAddressBarStrategy();
        String contentDescription = trayIcon.getContentDescription(this.context);
        setContentDescription(contentDescription);
        setListeners(trayIcon);
        Config.isBrowser();
        setBackgroundResource(R.drawable.bro_omnibox_buttons_ripple_background);
        Drawable drawable = trayIcon.getDrawable();
        ImageView imageView = this.image;
        // The same ImageView instance is reused across binds; it is only re-added after
        // removeAllViews detached it.
        imageView.setImageDrawable(drawable);
        addView(imageView);
        Config.isBrowser();
        int width = this.iconConfigHelper.width;
        // Replaces the constructor's layout params with a width-by-width square that has no
        // margins.
        setLayoutParams(new LinearLayout.LayoutParams(width, width));
    }

    private final void setForeground(TrayIcon trayIcon) {
        // State 10 selects the activated ripple foreground; any other state gets the regular one.
        if (trayIcon.getState() == 10) {
            setForeground(_Collections.drawable(R.drawable.bro_omnibox_buttons_ripple_tablet_activated_2024, this));
            return;
        }
        setForeground(_Collections.drawable(R.drawable.bro_omnibox_buttons_ripple_tablet_2024, this));
    }

    private final void setListeners(TrayIcon trayIcon) {
        // addOnLayoutChangeListener adds to a list, while setOnClickListener replaces the previous
        // click listener.
        addOnLayoutChangeListener(new TrayIconView$LayoutListener(trayIcon));
        setOnClickListener(new TrayIconView$ClickListener(trayIcon));
    }
}
