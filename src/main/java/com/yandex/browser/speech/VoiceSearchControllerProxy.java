/*
 * Forwards every VoiceSearchController call to whichever controller is held in mActiveController.
 * That is either the Alice controller or the base one, chosen at construction from the
 * preferred-assistant setting and the current assistant state. The constructor registers listeners
 * with the voice-abilities dispatcher, the Alice activity/voice-state dispatcher and the activity
 * callback dispatcher. onActivityDestroy unregisters the first two. mActiveController is not
 * final, so it can be reassigned after construction.
 */
package com.yandex.browser.speech;

import com.yandex.browser.speech.alice.VoiceStateObserverAdapter;

import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.notifications.search.DataAvailabilityController$1;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.VoiceAbilitiesDispatcher;
import com.yandex.browser.speech.alice.AliceVoiceSearchController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.searchapp.flexntp.voicesearch.SearchAppVoiceAssistantStateController;

public final class VoiceSearchControllerProxy implements VoiceSearchController, ActivityDestroy {
    public final AliceVoiceSearchController mAliceVoiceController;
    public final BaseVoiceSearchController mBaseVoiceSearchController;
    public VoiceSearchController mActiveController;
    public final AliceActivityOrVoiceStateDispatcher mAliceActivityOrVoiceStateDispatcher;
    /**
     * The voice-abilities listener and the state observer are created with this proxy before the
     * constructor body runs. That lets the same instances be added in the constructor and removed
     * in onActivityDestroy.
     */
    public final DataAvailabilityController$1 mVoiceAbilitiesListener = new DataAvailabilityController$1(this, 1);
    public final VoiceAbilitiesDispatcher mVoiceAbilitiesDispatcher;
    public final VoiceStateObserverAdapter mVoiceSearchStateObserver = new VoiceStateObserverAdapter(this, 6);
    public final PreferencesManager mPreferencesManager;
    public final SearchAppVoiceAssistantStateController mVoiceAssistantStateController;

    public VoiceSearchControllerProxy(ActivityCallbackDispatcher dispatcher, AliceVoiceSearchController aliceVoiceSearchController, BaseVoiceSearchController baseVoiceSearchController, PreferencesManager preferencesManager, VoiceAbilitiesDispatcher voiceAbilitiesDispatcher, AliceActivityOrVoiceStateDispatcher aliceActivityOrVoiceStateDispatcher, SearchAppVoiceAssistantStateController searchAppVoiceAssistantStateController) {
        this.mAliceVoiceController = aliceVoiceSearchController;
        this.mBaseVoiceSearchController = baseVoiceSearchController;
        this.mPreferencesManager = preferencesManager;
        this.mVoiceAbilitiesDispatcher = voiceAbilitiesDispatcher;
        this.mAliceActivityOrVoiceStateDispatcher = aliceActivityOrVoiceStateDispatcher;
        this.mVoiceAssistantStateController = searchAppVoiceAssistantStateController;
        // This needs mAliceVoiceController, mBaseVoiceSearchController and
        // mVoiceAssistantStateController, so it must come after their assignments; calling it
        // earlier would return null.
        this.mActiveController = buildSearchController(preferencesManager.getActiveVoiceAssistant());
        voiceAbilitiesDispatcher.addObserver(this.mVoiceAbilitiesListener);
        aliceActivityOrVoiceStateDispatcher.addObserver(this.mVoiceSearchStateObserver);
        dispatcher.addListener(this);
    }

    /**
     * A value of 1 always selects Alice. For any other value, for example 0, Alice is chosen only
     * if the state currently reads ALICE; any other state, including null, gives the base
     * controller.
     */
    public final VoiceSearchController buildSearchController(int i) {
        if (i == 1) {
            return this.mAliceVoiceController;
        }
        return this.mVoiceAssistantStateController.state.getValue() == VoiceAssistantStateController$VoiceAssistant.ALICE ? this.mAliceVoiceController : this.mBaseVoiceSearchController;
    }

    @Override
    public final void cancelVoiceSearch() {
        this.mActiveController.cancelVoiceSearch();
    }

    @Override
    public final void dismissVoiceSearch() {
        this.mActiveController.dismissVoiceSearch();
    }

    @Override
    public final void onActivityDestroy() {
        DataAvailabilityController$1 listener = this.mVoiceAbilitiesListener;
        // The abilities dispatcher is detached through its observer list directly, while the state
        // dispatcher is detached through its own removeObserver.
        this.mVoiceAbilitiesDispatcher.mObserverList.removeObserver(listener);
        this.mAliceActivityOrVoiceStateDispatcher.removeObserver(this.mVoiceSearchStateObserver);
    }

    @Override
    public final void openVoiceSearch(int i) {
        this.mActiveController.openVoiceSearch(i);
    }

    @Override
    public final void openVoiceSearch(int i, WebViewLambda5 webViewLambda5) {
        this.mActiveController.openVoiceSearch(i, webViewLambda5);
    }
}
