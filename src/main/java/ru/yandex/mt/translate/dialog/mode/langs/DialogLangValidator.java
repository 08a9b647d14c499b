/*
 * Accepts a language for dialog mode only when the voice recognizer reports voice data for it.
 */
package ru.yandex.mt.translate.dialog.mode.langs;

import ru.yandex.mt.translate.lang.chooser.LangChooserValidator;
import ru.yandex.mt.voice_recognizer.VoiceRecognizer;
import ru.yandex.mt.voice_recognizer.YandexVoiceRecognizer;
import ru.yandex.se.scarab.api.common.RequestId;

public final class DialogLangValidator implements LangChooserValidator {

    public final VoiceRecognizer recognizer;

    public DialogLangValidator(VoiceRecognizer recognizer) {
        this.recognizer = recognizer;
    }

    @Override
    public final boolean isValidLang(String langKey) {
        // Wraps the key in a RequestId with false and 5 as given. The recognizer must be a
        // YandexVoiceRecognizer, or the cast throws.
        RequestId requestId = new RequestId(langKey, false, 5);
        return ((YandexVoiceRecognizer) recognizer).isSupportedVoiceData(requestId);
    }
}
