package ru.yandex.searchplugin.lib.ntp.suggest

/**
 * The kind of screen the suggest is opened over; it decides which suggests are shown.
 */
interface SuggestScreenType
