/*
 * Maps SnackbarType ordinals to 1-based case numbers: START 0→1, POSITIVE 1→2, SUCCESS 2→3. The
 * table is sized by values().length, so its length follows the enum's constant count.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch;

public abstract class SnackbarFeature$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] typeMapping = new int[SnackbarType.values().length];
        try {
            typeMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = typeMapping;
    }
}
