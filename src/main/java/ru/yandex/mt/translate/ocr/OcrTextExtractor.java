package ru.yandex.mt.translate.ocr;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw List types are used, so element types are not checked at these calls.
 */
public interface OcrTextExtractor {
    List extractAndSetTranslatableTexts(List recognizerResult);

    boolean setTranslationFromBlocksToBoxes(List recognizerResult);

    boolean setTranslationToBlocks(ArrayList translatableBlocks, List translations);
}
