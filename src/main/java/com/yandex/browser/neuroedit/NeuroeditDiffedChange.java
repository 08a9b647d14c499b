package com.yandex.browser.neuroedit;

/**
 * One diffed piece of text that native hands to onTextDiffedChange; the factory keeps none of its fields.
 */
public final class NeuroeditDiffedChange {
}
