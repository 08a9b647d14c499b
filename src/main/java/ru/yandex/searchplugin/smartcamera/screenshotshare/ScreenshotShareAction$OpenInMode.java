/*
 * Share action that carries a mode id besides the action id.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare;

public final class ScreenshotShareAction$OpenInMode extends ScreenshotShareAction {

    public final String modeId;

    public ScreenshotShareAction$OpenInMode(String str, ActionId actionId) {
        super(actionId);
        this.modeId = str;
    }
}
