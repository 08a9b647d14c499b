/*
 * Three distinct singletons without fields, told apart only by reference identity, since the class
 * defines no equals.
 */
package ru.yandex.searchplugin.viewport.parser.validator;

public final class TextBlockValidationError {
    public static final TextBlockValidationError INSTANCE = new TextBlockValidationError();
    public static final TextBlockValidationError INSTANCE_1 = new TextBlockValidationError();
    public static final TextBlockValidationError INSTANCE_2 = new TextBlockValidationError();
}
