/*
 * Lifecycle-observer contract for the dialog controller; it declares no methods of its own.
 */
package ru.yandex.searchplugin.translate.controllers;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface TranslateDialogController extends DefaultLifecycleObserver {

}
