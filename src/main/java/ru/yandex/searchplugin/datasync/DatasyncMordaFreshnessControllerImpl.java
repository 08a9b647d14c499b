/*
 * Empty final class with no fields or methods, so it carries no behaviour.
 */
package ru.yandex.searchplugin.datasync;

public final class DatasyncMordaFreshnessControllerImpl {
}
