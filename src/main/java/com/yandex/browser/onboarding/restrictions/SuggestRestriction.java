/*
 * Blocks onboarding while the suggest visibility LiveData holds true. The constructor observes
 * that LiveData for the activity's lifecycle through a wrapper that calls back into this
 * restriction, and isActive reads the latest value.
 */
package com.yandex.browser.onboarding.restrictions;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import androidx.lifecycle.SafeLiveDataKt$sam$androidx_lifecycle_Observer$0;
import com.yandex.onboarding.ShowRestriction;

import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData;

public final class SuggestRestriction extends ShowRestriction {

    public final SuggestVisibilityLiveData suggestVisibilityLiveData;

    public SuggestRestriction(YandexBrowserMainActivity activity, SuggestVisibilityLiveData suggestVisibilityLiveData) {
        super("SuggestRestriction");
        this.suggestVisibilityLiveData = suggestVisibilityLiveData;
        DivPopup$$ExternalSyntheticLambda0 observer = new DivPopup$$ExternalSyntheticLambda0(this, 17);
        // Bound to the activity, so LiveData delivers changes only while it is started and drops
        // the observer once it is destroyed.
        suggestVisibilityLiveData.observe(activity, new SafeLiveDataKt$sam$androidx_lifecycle_Observer$0(observer, 11));
    }

    @Override
    public boolean isActive() {
        return suggestVisibilityLiveData.getValue();
    }
}
