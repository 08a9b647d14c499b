/*
 * Supplies the overlay container view to BaseViewProvider by inflating the bro_overlay_container
 * layout in place of the activity's overlay ViewStub.
 */
package com.yandex.browser.overlay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.yazeka.R;

public final class OverlayViewContainer extends BaseViewProvider {
    public final Activity activity;

    public OverlayViewContainer(YandexBrowserMainActivity yandexBrowserMainActivity) {
        this.activity = yandexBrowserMainActivity;
    }

    @Override
    public View doCreate() {
        Activity activity = this.activity;
        // doCreate must run at most once per activity layout, because inflate replaces the stub in
        // its parent and this lookup then finds nothing.
        ViewStub viewStub = (ViewStub) activity.findViewById(R.id.bro_overlay_view_stub);
        // Inflating with the activity's own inflater gives the overlay views the activity context
        // and theme.
        viewStub.setLayoutInflater(LayoutInflater.from(activity));
        viewStub.setLayoutResource(R.layout.bro_overlay_container);
        return viewStub.inflate();
    }
}
