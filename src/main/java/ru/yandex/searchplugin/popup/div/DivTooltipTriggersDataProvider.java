/*
 * On deferred browser start, subscribes an observer to the MordaDataProvider's mutableData
 * LiveData for the lifetime of the host activity. The observer wraps a lambda that is bound to
 * this instance. Both dependencies are held as Lazy, so neither is resolved until the deferred
 * start runs.
 */
package ru.yandex.searchplugin.popup.div;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.deferredstart.DeferredActivityStart;

import ru.yandex.searchplugin.menu.sheet.BottomSheetContentDemonstrator1;
import ru.yandex.searchplugin.morda.data.MordaDataProvider;

import unicorn.core.Store$$ExternalSyntheticLambda1;

public final class DivTooltipTriggersDataProvider implements DeferredActivityStart {

    public final AppCompatActivity activity;

    public final Lazy mordaDataProvider;

    public final Lazy divTooltipsDataControllerProvider;

    public DivTooltipTriggersDataProvider(YandexBrowserMainActivity activity, Lazy mordaDataProvider, Lazy divTooltipsDataControllerProvider) {
        this.activity = activity;
        this.mordaDataProvider = mordaDataProvider;
        this.divTooltipsDataControllerProvider = divTooltipsDataControllerProvider;
    }

    @Override  // com.yandex.browser.deferredstart.DeferredActivityStart
    public final void onDeferredBrowserStart() {
        // Calling get() here, and not in the constructor, is what keeps the morda provider from
        // being created before deferred start.
        LiveData mutableData = ((MordaDataProvider)this.mordaDataProvider.get()).mutableData;
        Store$$ExternalSyntheticLambda1 lambda = new Store$$ExternalSyntheticLambda1(this, 20);
        // With the activity as the lifecycle owner, LiveData delivers updates only while the
        // activity is active and removes the observer when it is destroyed.
        mutableData.observe(this.activity, new BottomSheetContentDemonstrator1(lambda, 21));
    }
}
