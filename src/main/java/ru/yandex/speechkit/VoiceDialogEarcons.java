package ru.yandex.speechkit;

/**
 * The sounds a VoiceDialog plays around voice input (which IoSdk never builds: see VoiceDialog).
 */
public class VoiceDialogEarcons {
}
