package com.yandex.alice.ui.cloud2;

/** Контроллер, который явно надо удалять, чтобы он перестал работать. */
public interface OnDestroy {

    /**
     * Implementations release what they registered, such as pending callbacks and layout
     * listeners.
     */
    void onDestroy();
}
