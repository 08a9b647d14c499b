/*
 * Declares an empty final class with no fields or methods.
 */
package ru.yandex.searchplugin.morda.standalone.featuretoggle;

public final class FeatureToggleSerializer {
}
