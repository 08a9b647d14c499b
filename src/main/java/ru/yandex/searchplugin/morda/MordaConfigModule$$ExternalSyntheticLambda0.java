/*
 * Declares an empty final class with no fields or methods.
 */
package ru.yandex.searchplugin.morda;

public final class MordaConfigModule$$ExternalSyntheticLambda0 {}
