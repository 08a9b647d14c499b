/*
 * Supplies the progress bar view by inflating the bro_progress layout into one of two view stubs,
 * chosen by whether the in-omnibox progress bar feature is enabled. With the feature on, the stub
 * is looked up inside the title layout of the address bar taken from the injected provider.
 * Otherwise it is looked up in the activity's whole view hierarchy. Floating-button layout params
 * are not supported and throw.
 */
package com.yandex.browser.progress;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Features;
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider;
import com.yandex.chatlist.UtilsKt;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yazeka.R;

public final class Search2BroProgressBarViewProvider extends ProgressBarViewProvider {

    public final Activity mActivity;

    public final DoubleCheckProvider mSearch2BroOmniboxViewProvider;

    public Search2BroProgressBarViewProvider(YandexBrowserMainActivity activity, DoubleCheckProvider search2BroOmniboxViewProvider) {
        super(0);
        this.mActivity = activity;
        this.mSearch2BroOmniboxViewProvider = search2BroOmniboxViewProvider;
    }

    @Override
    public final View doCreate() {
        ViewStub progressStub;
        // The feature flag is read on each doCreate call, not fixed at construction.
        if (Features.IN_OMNIBOX_PROGRESS_BAR.isEnabled()) {
            // The address bar provider is only asked for its view on this branch, so the
            // activity-level path never touches it.
            progressStub = (ViewStub) ((AddressBarViewProvider) this.mSearch2BroOmniboxViewProvider.get()).getTitleViewLayout()
                    .findViewById(R.id.search2bro_common_in_omnibox_progress_stub);
        } else {
            progressStub = (ViewStub) this.mActivity.findViewById(R.id.search2bro_common_omnibox_progress_stub);
        }
        // The layout must be set before inflate(), because a ViewStub inflates whatever layout
        // resource it holds at that moment; once inflated, the stub leaves its parent and cannot
        // be inflated again.
        progressStub.setLayoutResource(R.layout.bro_progress);
        View progressBar = progressStub.inflate();
        UtilsKt.assertNotNull(progressBar, "ProgressBar is missing in layout");
        return progressBar;
    }

    // This provider has no floating button layout.
    @Override
    public final FrameLayout.LayoutParams getDefaultFabLayoutParams() {
        throw new UnsupportedOperationException();
    }
}
