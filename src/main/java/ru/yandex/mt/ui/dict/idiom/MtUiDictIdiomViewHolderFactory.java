package ru.yandex.mt.ui.dict.idiom;

/**
 * The dictionary's idiom view-holder factory. The translate components create it once and hand it
 * to the translation dialog, which only passes it on to the dictionary adapter; no file calls a
 * member of it.
 */
public final class MtUiDictIdiomViewHolderFactory {
}
