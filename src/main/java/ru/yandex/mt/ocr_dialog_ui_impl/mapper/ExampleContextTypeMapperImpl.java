/*
 * Empty final class implementing the member-less ExampleContextTypeMapper interface.
 */
package ru.yandex.mt.ocr_dialog_ui_impl.mapper;

public final class ExampleContextTypeMapperImpl implements ExampleContextTypeMapper {
}
