package com.yandex.alice.experiments;

/**
 * @apiNote value type of the {@link AliceFlags#AUDIO_FOCUS_MODE} flag
 */
public enum AudioFocusMode {
    /**
     * Declaration order fixes ordinals; the flag default is EXCLUSIVE.
     */
    DISABLED, EXCLUSIVE, MAY_DUCK
}
