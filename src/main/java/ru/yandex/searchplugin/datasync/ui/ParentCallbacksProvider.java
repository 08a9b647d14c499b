/*
 * Lets a host context offer fragments an optional button animation controller.
 */
package ru.yandex.searchplugin.datasync.ui;

import androidx.annotation.Nullable;

import com.yandex.music.view.ButtonAnimationController;

public interface ParentCallbacksProvider {

    @Nullable
    ButtonAnimationController get();
}
