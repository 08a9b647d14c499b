package ru.yandex.searchplugin.hacks;

/**
 * Marker of Activity class without any UI
 */
public interface NoUiActivity {
}
