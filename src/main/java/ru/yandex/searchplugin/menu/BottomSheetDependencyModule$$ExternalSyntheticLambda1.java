/*
 * Empty final class with no members; BottomSheetModel keeps an instance in its
 * openNativeServiceActions field.
 */
package ru.yandex.searchplugin.menu;

public final class BottomSheetDependencyModule$$ExternalSyntheticLambda1 {}
