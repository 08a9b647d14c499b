/*
 * Keyboard observer registered by the input controller; it stores only that controller.
 */
package ru.yandex.searchplugin.dialog.ui

class KeyboardListener(val controller: AliceDialogInputController)
