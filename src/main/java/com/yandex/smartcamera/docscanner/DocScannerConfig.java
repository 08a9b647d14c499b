package com.yandex.smartcamera.docscanner;

/**
 * Fixed doc scanner configuration: client id 14, camera permission request code 86,
 * storage permission request code 88, saving to disk enabled.
 */
public final class DocScannerConfig {

    /**
     * The class has no state, so every DocScannerConfig equals every other.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocScannerConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fixed config values using the standard 31-multiplier scheme, so the result is
        // a constant.
        int result = Integer.hashCode(14);
        result = result * 31 + Integer.hashCode(86);
        result = result * 31 + Integer.hashCode(88);
        return result * 31 + Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "DocScannerConfig(clientId=14, cameraPermissionCode=86, storagePermissionCode=88, saveToYDiskEnabled=true)";
    }
}
