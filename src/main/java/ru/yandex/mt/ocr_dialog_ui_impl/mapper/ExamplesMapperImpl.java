/*
 * Empty final class with no fields or methods.
 */
package ru.yandex.mt.ocr_dialog_ui_impl.mapper;

public final class ExamplesMapperImpl {
}
