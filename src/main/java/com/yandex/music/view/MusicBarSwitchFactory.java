package com.yandex.music.view;

import com.yandex.alice.quark.impl.AliceQuarkInitializer$$ExternalSyntheticLambda0;
import com.yandex.browser.speech.alice.BroAliceActivity;

/**
 * Creates the music bar switch for an activity, using the given theme.
 */
public interface MusicBarSwitchFactory {
    MusicBarSwitchController create(BroAliceActivity broAliceActivity, AliceQuarkInitializer$$ExternalSyntheticLambda0 aliceQuarkInitializer$$ExternalSyntheticLambda0, SmallMusicTheme smallMusicTheme);
}
