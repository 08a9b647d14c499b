/*
 * Callback that receives the active voice assistant value as an int.
 */
package com.yandex.browser.preferences;

public interface VoiceAbilitiesDispatcher$Listener {
    void onChanged(int activeVoiceAssistant);
}
