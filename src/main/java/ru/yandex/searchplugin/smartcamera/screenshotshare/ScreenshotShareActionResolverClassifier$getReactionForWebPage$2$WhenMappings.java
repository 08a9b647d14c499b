/*
 * Lookup table that turns ScreenshotScenario ordinals into case numbers for a switch. Ordinals 0,
 * 1 and 2 map to 1, 2 and 3, and any other slot stays 0.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare;

public abstract class ScreenshotShareActionResolverClassifier$getReactionForWebPage$2$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ScreenshotScenario.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
