/*
 * Holds the startup manager passed in at construction and exposes it to callers as a public final
 * field.
 */
package ru.yandex.searchplugin.attachments;

import ru.yandex.searchplugin.startup.StartupManagerImpl;

public final class AttachmentsAppBridge {
    public final StartupManagerImpl mStartupManager;

    public AttachmentsAppBridge(StartupManagerImpl mStartupManager) {
        this.mStartupManager = mStartupManager;
    }
}
