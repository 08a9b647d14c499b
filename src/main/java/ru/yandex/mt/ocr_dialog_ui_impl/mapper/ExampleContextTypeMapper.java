/*
 * Marker interface with no members, implemented by ExampleContextTypeMapperImpl.
 */
package ru.yandex.mt.ocr_dialog_ui_impl.mapper;

public interface ExampleContextTypeMapper {
}
