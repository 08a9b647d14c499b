/*
 * Declares an empty final class with no fields or methods.
 */
package ru.yandex.searchplugin.whocalls;

public final class WhoCallsAppFeaturesConfig {}
