package ru.yandex.searchplugin.translate.controllers;

import ru.yandex.mt.translate.common.models.LangPair;

/** Holds the last used translation language pair; {@link #abConfig} keeps it in the preferences. */
public final class LastUsedLangPairController {
    public final LangPairPreferences abConfig;
    public LangPair state;

    public LastUsedLangPairController(LangPairPreferences abConfig) {
        this.abConfig = abConfig;
    }
}
