package ru.yandex.searchplugin.smartcamera.screenshotshare;

/**
 * Base for screenshot share actions; each holds its ActionId.
 */
public abstract class ScreenshotShareAction {

    public final ActionId actionId;

    public ScreenshotShareAction(ActionId actionId) {
        this.actionId = actionId;
    }
}
