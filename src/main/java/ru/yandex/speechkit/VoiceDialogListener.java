package ru.yandex.speechkit;

/**
 * Receives the events of a VoiceDialog (which IoSdk never builds: see VoiceDialog).
 */
public interface VoiceDialogListener {
}
