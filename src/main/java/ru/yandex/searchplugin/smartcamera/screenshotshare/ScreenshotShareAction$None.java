/*
 * Action meaning no share reaction, built with ACTION_ID_NULL. Every instance of this class is
 * equal to every other one, and all share one hash code.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare;

public final class ScreenshotShareAction$None extends ScreenshotShareAction {
    public static final ScreenshotShareAction$None INSTANCE = new ScreenshotShareAction$None(ActionId.ACTION_ID_NULL);
    public boolean equals(Object obj) {
        return this == obj || (obj != null && ScreenshotShareAction$None.class == obj.getClass());
    }
    public int hashCode() {
        // Constant, so it agrees with equals, which compares class only.
        return 2027902573;
    }
    public String toString() {
        return "None";
    }
    public ScreenshotShareAction$None(ActionId actionId) {
        super(actionId);
    }
}
