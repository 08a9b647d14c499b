package ru.yandex.mt.translate.ocr;

import ru.yandex.mt.translate.common.models.LangPair;

public interface OcrLangController {
    /** The pair of languages that photos are translated between now. */
    LangPair getCurrentLangPair();
}
