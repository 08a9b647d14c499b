/*
 * Empty final class with no members, used as a constructor parameter type in BottomSheetModel.
 */
package ru.yandex.searchplugin.menu;

public final class BottomSheetDependencyModule$$ExternalSyntheticLambda0 {}
