/*
 * Turns OCR screen navigation callbacks into actions on the translate OCR controller. The
 * controller must be a TranslateOcrControllerImpl, because closeSelf, onLangClick and
 * sendTextToTranslate all cast to it. These actions go to the controller's view, viewState and
 * ocrResultHandler. onImageRecognized does nothing here.
 */
package ru.yandex.searchplugin.translate.navigation;

import ru.yandex.mt.translate.common.models.LangPair;
import ru.yandex.mt.translate.ocr.OcrNavigation;
import ru.yandex.mt.translate.ocr.OcrResult;
import ru.yandex.searchplugin.translate.controllers.TranslateOcrController;
import ru.yandex.searchplugin.translate.controllers.TranslateOcrControllerImpl;
import ru.yandex.searchplugin.translate.handlers.TranslateOcrResultHandler;

public final class OcrNavigationImpl implements OcrNavigation {
    public final TranslateOcrController translateOcrController;

    public OcrNavigationImpl(final TranslateOcrController translateOcrController) {
        this.translateOcrController = translateOcrController;
    }

    @Override
    public final void closeSelf() {
        ((TranslateOcrControllerImpl) this.translateOcrController).view.closeRecognition(false);
    }

    @Override
    public final void onImageRecognized(final OcrResult ocrResult) {
    }

    @Override
    public final void onLangClick(final boolean sourceSelected) {
        final TranslateOcrControllerImpl translateOcrControllerImpl = (TranslateOcrControllerImpl) this.translateOcrController;
        // viewState is updated before startRecognitionLangs runs, so the tapped side is already
        // stored when the language step starts.
        translateOcrControllerImpl.viewState.sourceSelected = sourceSelected;
        translateOcrControllerImpl.view.startRecognitionLangs();
    }

    @Override
    public final void sendTextToTranslate(final String text, final LangPair langPair) {
        final String code = langPair.source.code;
        final String targetCode = langPair.getTargetCode();
        final TranslateOcrControllerImpl translateOcrControllerImpl = (TranslateOcrControllerImpl) this.translateOcrController;
        final TranslateOcrResultHandler ocrResultHandler = translateOcrControllerImpl.ocrResultHandler;
        // Null or empty text leaves the current text alone. The language update below needs both
        // codes to be non-empty, so a pair with one missing code updates neither language.
        if (text != null && text.length() != 0) {
            ocrResultHandler.handleTextUpdate(text);
        }
        if (code != null && code.length() != 0 && targetCode != null && targetCode.length() != 0) {
            ocrResultHandler.handleLangsUpdate(code, targetCode);
        }
        // closeRecognition gets true here and false in closeSelf, so a close after sending results
        // can be told apart from a plain close.
        translateOcrControllerImpl.view.closeRecognition(true);
    }
}
