/*
 * Decides whether an overlay is drawn over the omnibox edit text and passes that flag to the
 * standalone suggest view controller. On activity creation it adds itself as a dispatcher listener
 * and attaches a visibility observer to the suggest visibility live data, with the activity as
 * lifecycle owner. updateEditTextOverlay reads the current voice input state through an optional,
 * lazily resolved provider and reports true when that state is anything but Idle. shutdown, run
 * from onActivityDestroy, detaches the dark theme observer and, when the provider exists, the
 * omnibox modes observer.
 */
package com.yandex.browser.yazeka.suggest.omnibox_overlay;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.contextsearch.HostContextMenuTracker$StateObserver;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeObserverDispatcher;
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceInputController;
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceInputState;
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceInputStateProviderImpl;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.browser.ntp.StandaloneMordaViewControllerProvider;
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData;
import ru.yandex.searchplugin.morda.SearchAppSsdkOmniboxEditTextOverlayUpdater;
import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewControllerProvider;

public final class YazekaSuggestOmniboxOverlayViewController implements ActivityCreate, ActivityDestroy {
    
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    
    public final AppCompatActivity activity;
    
    public final DoubleCheckProvider darkTheme;
    
    public final Lazy suggestVisibilityLiveData;
    
    /**
     * The wrapped value may be null; both readers check it before calling get on the Lazy inside.
     */
    public final Optional yazekaSuggestVoiceInputStateProvider;
    
    public final DoubleCheckProvider ssdkOmniboxEditTextOverlayUpdater;
    
    /**
     * The three observers are built once in the constructor and bound to this controller, so the
     * instance later removed is the same one that was created here.
     */
    public final HostContextMenuTracker$StateObserver suggestVisibilityObserver;
    
    public final DarkThemeObserverDispatcher darkThemeObserver;
    
    public final OmniboxModesStateObserver omniboxModesStateObserver;

    public YazekaSuggestOmniboxOverlayViewController(
            ActivityCallbackDispatcher activityCallbackDispatcher,
            YandexBrowserMainActivity activity,
            DoubleCheckProvider darkTheme,
            Lazy suggestVisibilityLiveData,
            Optional yazekaSuggestVoiceInputStateProvider,
            DoubleCheckProvider ssdkOmniboxEditTextOverlayUpdater) {
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.activity = activity;
        this.darkTheme = darkTheme;
        this.suggestVisibilityLiveData = suggestVisibilityLiveData;
        this.yazekaSuggestVoiceInputStateProvider = yazekaSuggestVoiceInputStateProvider;
        this.ssdkOmniboxEditTextOverlayUpdater = ssdkOmniboxEditTextOverlayUpdater;
        this.suggestVisibilityObserver = new HostContextMenuTracker$StateObserver(this, 5);
        this.darkThemeObserver = new DarkThemeObserverDispatcher(this, 15);
        this.omniboxModesStateObserver = new OmniboxModesStateObserver(this);
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle bundle) {
        // The observer is attached with the activity as lifecycle owner, so delivery is tied to
        // that activity's lifecycle rather than to this controller.
        activityCallbackDispatcher.addListener(this);
        ((SuggestVisibilityLiveData) suggestVisibilityLiveData.get()).observe(activity, suggestVisibilityObserver);
    }

    @Override
    public void onActivityDestroy() {
        shutdown();
    }

    /**
     * Also public, so it can be called outside the activity-destroy callback; the voice input
     * branch is skipped when no provider is present.
     */
    public void shutdown() {
        ((DarkTheme) darkTheme.get()).removeObserver(darkThemeObserver);
        Lazy lazy = (Lazy) yazekaSuggestVoiceInputStateProvider.value;
        // The Optional may be empty, and the Lazy may resolve to null; both cases leave nothing to
        // detach.
        if (lazy != null) {
            YazekaSuggestVoiceInputStateProviderImpl stateProviderImpl = (YazekaSuggestVoiceInputStateProviderImpl) lazy.get();
            if (stateProviderImpl != null) {
                stateProviderImpl.removeObserver(omniboxModesStateObserver);
            }
        }
    }

    /**
     * Examples: provider absent gives false, state Idle gives false, any other state subtype gives
     * true; the flag is then pushed to the suggest view controller.
     */
    public void updateEditTextOverlay() {
        // The overlay is shown while voice input is not idle.
        boolean showOverlay = false;
        Lazy lazy = (Lazy) yazekaSuggestVoiceInputStateProvider.value;
        if (lazy != null) {
            YazekaSuggestVoiceInputStateProviderImpl stateProviderImpl = (YazekaSuggestVoiceInputStateProviderImpl) lazy.get();
            if (stateProviderImpl != null) {
                YazekaSuggestVoiceInputController controller = (YazekaSuggestVoiceInputController) stateProviderImpl.yazekaSuggestVoiceInputController.get();
                // Only the Idle subtype counts as idle; this reads the state value current at call
                // time and does not subscribe to later changes.
                boolean isIdle = controller.voiceInputState.$$delegate_0.getValue() instanceof YazekaSuggestVoiceInputState.Idle;
                showOverlay = !isIdle;
            }
        }
        
        // Each get here resolves its dependency on demand, walking updater to morda view
        // controller provider to standalone suggest view controller.
        SearchAppSsdkOmniboxEditTextOverlayUpdater updater = (SearchAppSsdkOmniboxEditTextOverlayUpdater) ssdkOmniboxEditTextOverlayUpdater.get();
        StandaloneMordaViewControllerProvider provider = (StandaloneMordaViewControllerProvider) updater.mordaViewControllerProvider.get();
        // The missingCardReporter field is cast to the standalone suggest view controller provider
        // whose controller receives the flag.
        StandaloneSuggestViewControllerProvider suggestVcProvider = (StandaloneSuggestViewControllerProvider) provider
                .getMordaViewController().getStandaloneSuggestViewController().missingCardReporter;
        
        suggestVcProvider.get().updateEditTextOverlay(showOverlay);
    }
}
