/*
 * Keeps the omnibox's current mode in step with whether a chat answer is streaming. When the
 * activity is created it subscribes an observer, built around this instance, to the suggest
 * visibility LiveData, using the activity's lifecycle. updateChatStreamingState reads the
 * streaming flag from the lazily resolved controller and then either switches the mode to
 * "chat_streaming" or clears that mode.
 */
package com.yandex.browser.yazeka.suggest.streaming;

import kotlinx.coroutines.Job;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.yazeka.chat.js_api.YazekaActiveChatStreamingControllerImpl;
import com.yandex.browser.ytp.ui.DomainsListPopupObserver;
import com.yandex.suggest.omnibox.modes.DefaultOmniboxModesState;
import com.yandex.suggest.omnibox.modes.OmniboxModeConfiguration;
import com.yandex.suggest.omnibox.modes.OmniboxModesState;
import com.yandex.suggest.omnibox.modes.OmniboxModesStateProvider;


import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData;
import ru.yandex.searchplugin.morda.SearchAppOmniboxModesStateProvider;

public final class YazekaSuggestChatStreamingStateUpdater implements ActivityCreate {
    public Job activeChatStreamingStateJob;
    public final AppCompatActivity activity;
    /**
     * Resolved only on first get() in updateChatStreamingState and cast to
     * YazekaActiveChatStreamingControllerImpl there, so the provided object must be that class.
     */
    public final Lazy activeChatStreamingController;
    /**
     * Typed as the interface, but updateChatStreamingState casts it to
     * SearchAppOmniboxModesStateProvider; the constructor only accepts that type, so the cast
     * holds.
     */
    public final OmniboxModesStateProvider omniboxModesStateProvider;
    public final SuggestVisibilityLiveData suggestVisibilityLiveData;
    public final DomainsListPopupObserver suggestVisibilityObserver;
    public final Lazy uiScope;

    public YazekaSuggestChatStreamingStateUpdater(YandexBrowserMainActivity activity,
                                                  Lazy uiScope, SuggestVisibilityLiveData suggestVisibilityLiveData, Lazy activeChatStreamingController, SearchAppOmniboxModesStateProvider omniboxModesStateProvider) {
        this.activity = activity;
        this.uiScope = uiScope;
        this.suggestVisibilityLiveData = suggestVisibilityLiveData;
        this.activeChatStreamingController = activeChatStreamingController;
        this.omniboxModesStateProvider = omniboxModesStateProvider;
        this.suggestVisibilityObserver = new DomainsListPopupObserver(this, 1);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // With the activity as LifecycleOwner, LiveData delivers values only while the activity is
        // at least started and drops the observer when it is destroyed, so no removal call is
        // needed.
        this.suggestVisibilityLiveData.observe(this.activity, this.suggestVisibilityObserver);
    }

    /**
     * Works in both directions. Streaming true sets mode "chat_streaming". Streaming false with
     * current id "chat_streaming" sets the mode to null. Streaming false with any other current
     * mode leaves it unchanged, so a mode chosen by other code is not cleared.
     */
    public final void updateChatStreamingState() {
        // The flag is cast to Boolean and unboxed, so a null value here would throw
        // NullPointerException.
        if ((Boolean) ((YazekaActiveChatStreamingControllerImpl) this.activeChatStreamingController.get()).state.$$delegate_0.getValue()) {
            OmniboxModesState modesState = ((SearchAppOmniboxModesStateProvider) this.omniboxModesStateProvider).getModesState();
            // With no modes state there is nothing to switch, so both branches simply return.
            if (modesState != null) {
                ((DefaultOmniboxModesState) modesState).setCurrentMode("chat_streaming");
                return;
            }
            return;
        }
        SearchAppOmniboxModesStateProvider searchAppOmniboxModesStateProvider = (SearchAppOmniboxModesStateProvider) this.omniboxModesStateProvider;
        OmniboxModesState modesState2 = searchAppOmniboxModesStateProvider.getModesState();
        boolean isChatStreamingMode = false;
        if (modesState2 != null) {
            LiveData currentModeData = ((DefaultOmniboxModesState) modesState2)._currentMode;
            if (currentModeData != null) {
                OmniboxModeConfiguration currentMode = (OmniboxModeConfiguration) currentModeData.getValue();
                // The current mode is read as a NonSelectableByUser configuration so its id can be
                // compared; a null LiveData or null value counts as "not chat streaming".
                if (currentMode != null && ((OmniboxModeConfiguration.NonSelectableByUser) currentMode).id.equals("chat_streaming")) {
                    isChatStreamingMode = true;
                }
            }
        }
        if (isChatStreamingMode) {
            // The modes state is fetched again rather than reusing modesState2, and the null check
            // is repeated because of that.
            OmniboxModesState modesState3 = searchAppOmniboxModesStateProvider.getModesState();
            if (modesState3 != null) {
                ((DefaultOmniboxModesState) modesState3).setCurrentMode(null);
            }
        }
    }
}
