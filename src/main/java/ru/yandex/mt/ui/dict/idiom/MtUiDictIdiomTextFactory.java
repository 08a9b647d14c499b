package ru.yandex.mt.ui.dict.idiom;

import ru.yandex.mt.fonts.MtUiFontHelper;

/**
 * The dictionary's idiom text factory, built on the shared font helper. The translate components
 * create it once and hand it to the translation dialog, which only passes it on; no file calls a
 * member of it.
 */
public final class MtUiDictIdiomTextFactory {

    public final MtUiFontHelper fontHelper;

    public MtUiDictIdiomTextFactory(MtUiFontHelper fontHelper) {
        this.fontHelper = fontHelper;
    }
}
