/*
 * Supplies the page-loading progress bar view for a custom-tab activity. doCreate looks up a
 * ViewStub in the activity's layout, sets the progress layout on it and inflates it. It then
 * asserts that the inflated view exists and returns it as the provider's view.
 */
package com.yandex.browser.progress;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.yandex.browser.customtab.CustomTabActivity;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yazeka.R;

public final class CustomTabProgressBarViewProvider extends ProgressBarViewProvider {
    public final Activity mActivity;

    public CustomTabProgressBarViewProvider(CustomTabActivity customTabActivity) {
        super(0);
        this.mActivity = customTabActivity;
    }

    @Override // com.yandex.browser.progress.ProgressBarViewProvider
    public final View doCreate() {
        // Requires the stub to still be in the hierarchy. An inflated ViewStub replaces itself, so
        // a second lookup after inflation finds nothing; creation must therefore run at most once
        // per layout.
        ViewStub viewStub = (ViewStub) this.mActivity.findViewById(R.id.bro_common_omnibox_progress_stub);
        viewStub.setLayoutResource(R.layout.bro_progress);
        View inflate = viewStub.inflate();
        UtilsKt.assertNotNull(inflate, "ProgressBar is missing in layout");
        return inflate;
    }

    // This provider has no floating button layout.
    @Override
    public final FrameLayout.LayoutParams getDefaultFabLayoutParams() {
        // Always throws, so callers must not request default FAB layout params from this provider.
        throw new UnsupportedOperationException();
    }
}
