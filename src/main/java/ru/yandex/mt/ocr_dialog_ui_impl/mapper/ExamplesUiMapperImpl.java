/*
 * Wraps a single examples icon mapper supplied at construction and declares no other state or
 * behaviour.
 */
package ru.yandex.mt.ocr_dialog_ui_impl.mapper;

import ru.yandex.mt.translate_examples.mappers.ExamplesIconMapperImpl;

public final class ExamplesUiMapperImpl {

    public final ExamplesIconMapperImpl examplesIconMapper;

    public ExamplesUiMapperImpl(ExamplesIconMapperImpl examplesIconMapper) {
        this.examplesIconMapper = examplesIconMapper;
    }
}
