/*
 * Nine fixed colors as #RRGGBB hex strings in a public array.
 */
package com.yandex.browser.books.data.generator;

public abstract class BookPreviewColorGeneratorKt {
    public static final String[] RANDOM_COLORS = {"#2F89DD", "#65586F", "#18365F", "#96828B", "#613044", "#50344A", "#2A567E", "#7297BA", "#C5BCC0"};
}
