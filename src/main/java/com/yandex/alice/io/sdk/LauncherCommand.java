/*
 * Gives launcher commands the key "launcher_command", so Launch, Start and Stop share one key and
 * differ only by class.
 */
package com.yandex.alice.io.sdk;

public abstract class LauncherCommand implements IOSdkCommand {
    @Override
    public final String getCommandKey() {
        return "launcher_command";
    }
}
