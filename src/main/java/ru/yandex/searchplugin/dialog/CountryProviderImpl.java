/*
 * An empty final class that declares no fields, constructors or methods.
 */
package ru.yandex.searchplugin.dialog;

public final class CountryProviderImpl {
}
