/*
 * Plain value object whose classId is fixed at construction.
 */
package ru.yandex.searchplugin.viewport.parser.validator;

public final class NewsCardValidator {
    public final int classId;

    public NewsCardValidator(int i) {
        this.classId = i;
    }
}
