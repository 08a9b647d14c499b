/*
 * Empty interface; it declares no members.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.other;

public interface SearchOtherPreferenceBehaviorsModule {
}
