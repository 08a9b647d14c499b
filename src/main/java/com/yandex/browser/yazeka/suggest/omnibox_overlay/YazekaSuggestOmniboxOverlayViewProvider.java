/*
 * Creates the omnibox overlay view by inflating a layout with the activity as the inflater
 * context.
 */
package com.yandex.browser.yazeka.suggest.omnibox_overlay;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.yazeka.R;

public final class YazekaSuggestOmniboxOverlayViewProvider extends BaseViewProvider {
    
    public final AppCompatActivity activity;

    public YazekaSuggestOmniboxOverlayViewProvider(
            YandexBrowserMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public View doCreate() {
        // With a null parent the view is inflated unattached, and the root element's layout_
        // attributes from XML are ignored until a caller adds it to a parent with its own layout
        // params.
        return LayoutInflater.from(activity).inflate(
                R.layout.yazeka_suggest_omnibox_overlay_layout, null);
    }
}
