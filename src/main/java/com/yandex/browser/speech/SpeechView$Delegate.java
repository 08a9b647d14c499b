/*
 * Declares no methods; SpeechView casts its delegate to ActivitiesInit to reach the controller.
 */
package com.yandex.browser.speech;

public interface SpeechView$Delegate {}
