/*
 * Empty class with no fields or methods.
 */
package ru.yandex.mt.translate.collections;

public final class CollectionsLoggerStub {
}
