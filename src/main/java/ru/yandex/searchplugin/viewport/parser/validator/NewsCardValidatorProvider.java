/*
 * Supplies news card validators through the standard Provider interface, building a new validator
 * on every get() call from this provider's classId.
 */
package ru.yandex.searchplugin.viewport.parser.validator;

import javax.inject.Provider;

public final class NewsCardValidatorProvider implements Provider {
    public final int classId;

    public NewsCardValidatorProvider(int i) {
        this.classId = i;
    }

    @Override
    public final Object get() {
        // Each provider id maps to a validator of a different kind
        switch (this.classId) {
            case 0:
                return new NewsCardValidator(3);
            case 1:
                return new NewsCardValidator(1);
            case 2:
                return new NewsCardValidator(2);
            // Provider id 0 yields validator id 3, and ids 1 and 2 keep their value; any other id,
            // negatives included, yields 0.
            default:
                return new NewsCardValidator(0);
        }
    }
}
