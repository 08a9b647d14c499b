/*
 * Sends analytics for OCR text being passed on to translation. Each call builds a parameter map
 * that starts from the logger, adds the environment's session value, text length, language
 * direction and a card flag, and sends it as one named event through the logger's transport.
 */
package ru.yandex.mt.translate.ocr;

import androidx.collection.ArrayMap;

import com.yandex.xplat.xflags.Version;

import ru.rustore.sdk.pushclient.b.b$EnumUnboxingLocalUtility;
import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.translate.common.models.LangPair;
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport;

public final class OcrLoggerImpl {
    public final UnifiedLogger logger;

    public OcrLoggerImpl(UnifiedLogger unifiedLogger) {
        this.logger = unifiedLogger;
    }

    /**
     * textLength is logged as given and not checked. langPair must be non-null because its string
     * form becomes the "dir" value.
     */
    public final void trackSendTextToTranslate(int textLength, LangPair langPair, boolean fromCard) {
        String direction = langPair.getStr();
        UnifiedLogger unifiedLogger = this.logger;
        // The map comes from a helper that is given the logger; the keys below are added on top of
        // whatever it puts there.
        ArrayMap createArrayMap = b$EnumUnboxingLocalUtility.m(unifiedLogger, 0);
        Version version = unifiedLogger.env;
        // Acts as a null check: a missing env fails here with a NullPointerException before
        // anything is sent.
        version.getClass();
        createArrayMap.put("sid", version.value);
        createArrayMap.put("len", Integer.valueOf(textLength));
        createArrayMap.put("dir", direction);
        // The flag is sent as the string "1" or "0", not as a boolean.
        createArrayMap.put("fromCard", fromCard ? "1" : "0");
        ((UnifiedLoggerTransport) unifiedLogger.transport).send("ocr_translation_navigate", createArrayMap);
    }
}
