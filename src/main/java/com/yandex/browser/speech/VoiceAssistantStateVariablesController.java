/*
 * Publishes two named variables, "voice_assistant_state" and "modern_voice_search_enabled", to the
 * base variables controller, each paired with a reference to this instance's builder method, given
 * by name and JVM descriptor. subscribeOnChanges observes the voice assistant state and the
 * music-playing flag on the given lifecycle owner and hands each change to its own
 * VariableUpdateListener. Filtering both streams with distinctUntilChanged means an update arrives
 * only when the value actually differs from the previous one.
 */
package com.yandex.browser.speech;

import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.divntp.variables.BaseVariablesController;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.speech.alice.player.MusicPlayingWatcher;
import com.yandex.camera.CameraCaptureFlowDispatcher$context$1;
import com.yandex.searchapp.flexntp.voicesearch.SearchAppVoiceAssistantStateController;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class VoiceAssistantStateVariablesController extends BaseVariablesController {
    public final LifecycleOwner lifecycleOwner;
    public final MusicPlayingWatcher musicPlayingWatcher;
    /**
     * Holds the name-to-builder map, typed as Object and cast back to Map in getVariablesCreator;
     * it is built once in the constructor and never replaced.
     */
    public final Object variablesCreator;
    public final SearchAppVoiceAssistantStateController voiceAssistantStateController;

    public VoiceAssistantStateVariablesController(Lazy provider, YandexBrowserMainActivity lifecycleOwner, SearchAppVoiceAssistantStateController voiceAssistantStateController, MusicPlayingWatcher musicPlayingWatcher) {
        super(provider);
        this.lifecycleOwner = lifecycleOwner;
        this.voiceAssistantStateController = voiceAssistantStateController;
        this.musicPlayingWatcher = musicPlayingWatcher;
        // Both builders are bound to this instance, so they run against the fields assigned above;
        // the map therefore has to be built after those assignments.
        this.variablesCreator = MapsKt.mapOf(new Pair("voice_assistant_state", new CameraCaptureFlowDispatcher$context$1(0, this, VoiceAssistantStateVariablesController.class, "buildVoiceAssistantVariable", "buildVoiceAssistantVariable()Lcom/yandex/div/data/Variable;", 0, 3)), new Pair("modern_voice_search_enabled", new CameraCaptureFlowDispatcher$context$1(0, this, VoiceAssistantStateVariablesController.class, "buildModernSearchEnabledVariable", "buildModernSearchEnabledVariable()Lcom/yandex/div/data/Variable$BooleanVariable;", 0, 4)));
    }

    @Override
    public final Map getVariablesCreator() {
        return (Map) this.variablesCreator;
    }

    @Override
    public final void subscribeOnChanges() {
        // Without distinctUntilChanged, every re-emission of an equal state would trigger the
        // listener again.
        LiveData liveData = FlowExtAppKt.distinctUntilChanged(this.voiceAssistantStateController.state);
        VariableUpdateListener variableUpdateListener = new VariableUpdateListener(this, 0);
        UtilsKt$sam$i$androidx_lifecycle_Observer$0 observer = new UtilsKt$sam$i$androidx_lifecycle_Observer$0(variableUpdateListener, 21);
        LifecycleOwner owner = this.lifecycleOwner;
        // LiveData delivers values only while the owner is at least started and drops the observer
        // once the owner is destroyed, so no explicit unsubscribe is needed.
        liveData.observe(owner, observer);
        LiveData distinctUntilChanged = FlowExtAppKt.distinctUntilChanged(this.musicPlayingWatcher.isAnyonePlaying());
        // The second argument, 1 here and 0 above, is the only difference between the
        // music-playing listener and the assistant-state listener.
        VariableUpdateListener variableUpdateListener2 = new VariableUpdateListener(this, 1);
        distinctUntilChanged.observe(owner, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(variableUpdateListener2, 21));
    }
}
