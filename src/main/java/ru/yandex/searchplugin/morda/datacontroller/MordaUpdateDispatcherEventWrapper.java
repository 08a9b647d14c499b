/*
 * Class with no fields or methods; it holds no state.
 */
package ru.yandex.searchplugin.morda.datacontroller;

public final class MordaUpdateDispatcherEventWrapper {
}
