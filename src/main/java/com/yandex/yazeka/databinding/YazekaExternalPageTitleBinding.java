/*
 * Holds the views of the external page title layout: a LinearLayout root holding the address title
 * text and the address tray, with the root reached through getRoot.
 */
package com.yandex.yazeka.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yandex.browser.omnibar.bars.address.tray.TrayView;

/** View binding for the external page title (R.layout.yazeka_external_page_title). */
public final class YazekaExternalPageTitleBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView addressTitleView;
    public final TrayView addressTray;

    public YazekaExternalPageTitleBinding(LinearLayout rootView, TextView addressTitleView, TrayView addressTray) {
        this.rootView = rootView;
        this.addressTitleView = addressTitleView;
        this.addressTray = addressTray;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
