/*
 * Keeps direct references to the pay button's root and child views so callers can use them without
 * looking them up. Every field is set once in the constructor, and getRoot returns the root button
 * typed as a plain View.
 */
package com.yandex.pay.widgets.button.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yandex.pay.wigets.button.YPayButton;

public final class YpayViewButtonPayBinding implements ViewBinding {
    public final FrameLayout containerContent;
    public final LinearLayout containerData;
    public final ImageView imageLogo;
    public final ImageView progressLoading;
    public final YPayButton rootView;
    public final TextView textErrorMessage;
    public final TextView textSubtitle;
    public final TextView textTitle;

    /**
     * Parameters are positional. Two of them are ImageViews and three are TextViews, so passing
     * same-typed views in the wrong order compiles but binds the wrong view to each field.
     */
    public YpayViewButtonPayBinding(YPayButton rootView, FrameLayout containerContent, LinearLayout containerData, ImageView imageLogo, ImageView progressLoading, TextView textErrorMessage, TextView textSubtitle, TextView textTitle) {
        this.rootView = rootView;
        this.containerContent = containerContent;
        this.containerData = containerData;
        this.imageLogo = imageLogo;
        this.progressLoading = progressLoading;
        this.textErrorMessage = textErrorMessage;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    @Override
    public final View getRoot() {
        // Returns the YPayButton typed as a plain View, as the ViewBinding interface requires.
        return this.rootView;
    }
}
