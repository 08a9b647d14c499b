/*
 * Adds no methods; implementers are camera lite lifecycle observers.
 */
package ru.yandex.searchplugin.translate.controllers;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface TranslateCameraLiteController extends DefaultLifecycleObserver {
}
