/*
 * Reports whether the state switch with progress bar counts as visible in suggest. It does so only
 * when the suggest live data reads true and the optional div-stories observable is absent or not
 * visible. The constructor caches that result in isVisible. It then registers a callback on the
 * suggest live data, tied to the activity, and, when stories exist, an observer on them.
 * isVisible() returns the cached flag instead of recomputing it.
 */
package ru.yandex.searchplugin.morda.div.extensions.stateswitch.visibility;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.navigation.intenthandler.welcome.div.StateSwitchVisibilityObserver;
import com.yandex.browser.utils.ExternalOptional;

import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData;
import ru.yandex.searchplugin.menu.sheet.BottomSheetContentDemonstrator1;
import ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable;

public final class StateSwitchWithProgressBarVisibilityInSuggestObservable
        extends StateSwitchWithProgressBarVisibilityObservable {
    public final SuggestVisibilityLiveData suggestVisibility;
    public final ExternalOptional divStoriesVisibility;
    public boolean isVisible;

    public StateSwitchWithProgressBarVisibilityInSuggestObservable(
            SuggestVisibilityLiveData suggestVisibility,
            ExternalOptional divStoriesVisibility, YandexBrowserMainActivity activity) {
        this.suggestVisibility = suggestVisibility;
        this.divStoriesVisibility = divStoriesVisibility;
        // Computed before any observer is registered, so the flag has a starting value before the
        // first notification arrives.
        this.isVisible = checkVisibility();
        SuggestVisibilityCallback lambda = new SuggestVisibilityCallback(this);
        suggestVisibility.observe(activity, new BottomSheetContentDemonstrator1(lambda, 14));
        Object value = divStoriesVisibility.optional.value;
        // Stories are optional, so when the value is absent only the suggest live data is watched.
        if (value != null) {
            ((DivStoriesVisibilityObservable) value)
                    .addObserver(new StateSwitchVisibilityObserver(this));
        }
    }

    public final boolean checkVisibility() {
        if (this.suggestVisibility.getValue()) {
            DivStoriesVisibilityObservable value = (DivStoriesVisibilityObservable) divStoriesVisibility.optional.value;
            // Example: suggest visible and stories absent gives true; suggest visible and stories
            // visible gives false; suggest hidden gives false whatever the stories state.
            if (value == null || !value.isVisible) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isVisible() {
        return isVisible;
    }
}
