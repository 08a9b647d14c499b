/*
 * Mute state exposed as a StateFlow, with commands to mute and unmute.
 */
package com.yandex.quark.audio;

import kotlinx.coroutines.flow.StateFlow;

public interface MuteControl {

    StateFlow isMuted();

    void mute();

    void unmute();

}
