/*
 * Lists the modes in which a dialog can be opened. The constants carry no fields or behaviour, so
 * a name and an ordinal are all each one holds.
 */
package ru.yandex.searchplugin.dialog;

public enum DialogOpenMode {
    DEFAULT,
    NO_GREETING_NO_INPUT,
    FORCE_RECOGNIZER,
    RESUMING_SESSION,
    FROM_MESSENGER,
    FROM_MESSENGER_RECOGNITION,
    LISTEN_FROM_LOCKSCREEN,
    MUSIC_SEARCH_FROM_LOCKSCREEN,
    IMAGE_SEARCH_FROM_LOCKSCREEN,
    IMAGE_RECOGNIZER,
    IMAGE_SEARCH_WITH_URI,
    FROM_HEADSET,
    FROM_CLOUD,
    CREATE_DIALOG,
    CREATE_DIALOG_WITH_MESSAGES
}
