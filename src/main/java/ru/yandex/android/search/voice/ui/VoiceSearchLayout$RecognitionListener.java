package ru.yandex.android.search.voice.ui;

/**
 * What the voice search layout reports recognition to; its implementer is the voice search
 * activity. No file calls a member of it.
 */
public interface VoiceSearchLayout$RecognitionListener {
}
