/*
 * A final class that declares nothing, neither fields nor methods.
 */
package ru.yandex.searchplugin.searchlib;

public final class SearchLibProviderImpl {

}
