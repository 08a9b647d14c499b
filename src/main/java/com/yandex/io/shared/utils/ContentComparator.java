/*
 * Holds a single flag, checkContent, fixed at construction.
 */
package com.yandex.io.shared.utils;

public final class ContentComparator {
    public final boolean checkContent;

    public ContentComparator(boolean checkContent) {
        this.checkContent = checkContent;
    }
}
