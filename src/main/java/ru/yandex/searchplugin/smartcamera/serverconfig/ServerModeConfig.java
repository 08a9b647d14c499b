/*
 * One server-defined mode as parseConfig in SmartCameraServerConfig builds it, carrying its texts,
 * URLs, display index and two icons.
 */
package ru.yandex.searchplugin.smartcamera.serverconfig;

import android.graphics.drawable.Drawable;

public final class ServerModeConfig {
    public final Drawable icon;
    public final int index;
    public final Drawable largeIcon;
    public final String message;
    public final String message2;
    public final long messageTimeout;
    public final String name;
    public final String detectorUrl;
    public final String id;
    public final String searchUrl;
    public final String title;
    public final String webUrl;

    /**
     * Arguments do not follow field order. In parsed configs, index is -1 when absent, title falls
     * back to name, messageTimeout defaults to 5000, and missing optional strings are empty rather
     * than null.
     */
    public ServerModeConfig(String id, String name, String title, int index, String message, String message2, long messageTimeout, String webUrl, String detectorUrl, String searchUrl, Drawable icon, Drawable largeIcon) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.index = index;
        this.message = message;
        this.message2 = message2;
        this.messageTimeout = messageTimeout;
        this.webUrl = webUrl;
        this.detectorUrl = detectorUrl;
        this.searchUrl = searchUrl;
        this.icon = icon;
        this.largeIcon = largeIcon;
    }
}
