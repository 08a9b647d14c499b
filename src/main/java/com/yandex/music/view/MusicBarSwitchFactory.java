/*
 * A factory that builds a MusicBarSwitchController for an activity from a supplier and a
 * SmallMusicTheme.
 */
package com.yandex.music.view;

import com.yandex.alicekit.core.interfaces.Supplier;
import com.yandex.browser.speech.alice.BroAliceActivity;

public interface MusicBarSwitchFactory {
    MusicBarSwitchController create(BroAliceActivity broAliceActivity, Supplier<?> supplier, SmallMusicTheme smallMusicTheme);
}
