/*
 * An empty final class with no fields or methods.
 */
package ru.yandex.searchplugin;

public final class DebugDataConsumerStub {
}
