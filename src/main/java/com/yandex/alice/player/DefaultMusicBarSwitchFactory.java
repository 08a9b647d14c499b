/*
 * Builds the switch controller that holds a music bar and a voice-reader bar for an Alice
 * activity. The factory keeps the music manager, voice-reader manager, image manager provider and
 * experiment config it is given at construction. Each create call builds a new music bar
 * controller and a new voice-reader bar controller. Both share the caller's activity, player
 * controller supplier and theme. The two are wrapped in a DefaultMusicBarSwitch. Logging, content
 * descriptions and lifecycle handling come from stub instances rather than injected ones.
 */
package com.yandex.alice.player;

import com.yandex.alicekit.core.cloud2.BrickLifecycleController;

import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.yandex.alice.experiments.AliceFlags;
import com.yandex.alicekit.core.interfaces.Supplier;
import com.yandex.browser.di.DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0;
import com.yandex.browser.speech.alice.BroAliceActivity;
import com.yandex.lib.listvideoplayer.MergedLambda;
import com.yandex.music.StubMusicManager;
import com.yandex.music.log.PlayerLogger$LogcatStub;
import com.yandex.music.view.DefaultMusicBarSwitch;
import com.yandex.music.view.DefaultMusicBarSwitchLambda0;
import com.yandex.music.view.MusicBarController;
import com.yandex.music.view.MusicBarSwitchController;
import com.yandex.music.view.MusicBarSwitchFactory;
import com.yandex.music.view.PlayerContentDescription$Stub;
import com.yandex.music.view.SmallMusicTheme;
import com.yandex.music.view.VoiceReaderBarController;
import com.yandex.voicereader.VoiceReaderManager;

import kotlin.collections.CollectionsKt;

import ru.yandex.common.util.NullableProvider;

/**
 * Holds no state besides the four final dependencies, so create can be called repeatedly and
 * returns new controller objects every time.
 */
public final class DefaultMusicBarSwitchFactory implements MusicBarSwitchFactory {
    public final ExperimentConfig experimentConfig;
    public final NullableProvider imageManagerProvider;
    public final StubMusicManager musicManager;
    public final VoiceReaderManager voiceReaderManager;

    public DefaultMusicBarSwitchFactory(StubMusicManager musicManager, VoiceReaderManager voiceReaderManager, NullableProvider imageManagerProvider, ExperimentConfig experimentConfig) {
        this.musicManager = musicManager;
        this.voiceReaderManager = voiceReaderManager;
        this.imageManagerProvider = imageManagerProvider;
        this.experimentConfig = experimentConfig;
    }

    @Override // com.yandex.music.view.MusicBarSwitchFactory
    public final MusicBarSwitchController create(BroAliceActivity broAliceActivity, Supplier<?> alicePlayerControllerFactory, SmallMusicTheme smallMusicBarTheme) {
        // The music bar uses the shared music manager, with the logcat logger stub, the
        // content-description stub and the lifecycle stub.
        MusicBarController musicBar = new MusicBarController(broAliceActivity, this.musicManager, alicePlayerControllerFactory, smallMusicBarTheme, PlayerLogger$LogcatStub.INSTANCE, PlayerContentDescription$Stub.INSTANCE, BrickLifecycleController.STUB.INSTANCE, new MergedLambda(23));
        // The image manager provider is handed over wrapped, not resolved here. The favicon URL
        // template is read from the experiment config on each create call rather than cached in
        // the factory.
        VoiceReaderBarController reader = new VoiceReaderBarController(broAliceActivity, this.voiceReaderManager, alicePlayerControllerFactory, smallMusicBarTheme, new DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0(this.imageManagerProvider, 1), this.experimentConfig.getStringValue(AliceFlags.FAVICON_URL_TEMPLATE), new DefaultMusicBarSwitchLambda0(0), PlayerLogger$LogcatStub.INSTANCE, BrickLifecycleController.STUB.INSTANCE, PlayerContentDescription$Stub.INSTANCE);
        // The list is built with the music bar first and the voice-reader bar second.
        return new DefaultMusicBarSwitch(CollectionsKt.listOf(musicBar, reader));
    }
}
