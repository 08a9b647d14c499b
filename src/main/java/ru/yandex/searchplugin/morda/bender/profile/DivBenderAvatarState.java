/*
 * Empty marker type, implemented by Error, KidsPlaceholder, Placeholder and Real.
 */
package ru.yandex.searchplugin.morda.bender.profile;

public interface DivBenderAvatarState {
}
