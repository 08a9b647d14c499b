/*
 * An empty final class with no fields or methods of its own.
 */
package ru.yandex.searchplugin.searchlib;

public final class SearchAppInformersUrlProvider {

}
