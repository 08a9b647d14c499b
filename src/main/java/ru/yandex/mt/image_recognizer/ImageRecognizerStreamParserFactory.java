/*
 * Creates a new ImageRecognizerStreamParser on every create call; classId is stored, but both
 * switch branches return the same parser type.
 */
package ru.yandex.mt.image_recognizer;

import ru.yandex.mt.core.Factory;

public final class ImageRecognizerStreamParserFactory implements Factory {

    public final int classId;

    public ImageRecognizerStreamParserFactory(int i) {
        this.classId = i;
    }

    @Override // ru.yandex.mt.core.Factory
    public final Object create() {
        switch (classId) {
            default:
                return new ImageRecognizerStreamParser();
            case 0:
                return new ImageRecognizerStreamParser();
        }
    }
}
