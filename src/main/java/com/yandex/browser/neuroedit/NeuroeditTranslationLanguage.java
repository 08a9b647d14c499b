package com.yandex.browser.neuroedit;

/**
 * A translation language native creates for the neuroedit session; the factory keeps none of its fields.
 */
public final class NeuroeditTranslationLanguage {
}
