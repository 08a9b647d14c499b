/*
 * Combines lifecycle callbacks with camera result callbacks so one object can follow the screen
 * lifecycle and receive camera output.
 */
package ru.yandex.searchplugin.translate.controllers;

import androidx.lifecycle.DefaultLifecycleObserver;

import ru.yandex.searchplugin.translate.TranslateCameraListener;

public interface TranslateOcrController extends DefaultLifecycleObserver, TranslateCameraListener {
}
