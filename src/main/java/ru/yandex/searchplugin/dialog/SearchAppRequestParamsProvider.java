/*
 * Declares an empty final class with no fields or methods.
 */
package ru.yandex.searchplugin.dialog;

public final class SearchAppRequestParamsProvider  {
}
