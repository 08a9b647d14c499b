/*
 * A final class with no members, so no class can extend it.
 */
package ru.yandex.mt.translate_examples.mappers;

public final class ExamplesIconMapperImpl {
}
