/*
 * Marker subtype of VoiceSearchController that declares no members of its own.
 */
package com.yandex.browser.speech;

public interface BaseVoiceSearchController extends VoiceSearchController {}
