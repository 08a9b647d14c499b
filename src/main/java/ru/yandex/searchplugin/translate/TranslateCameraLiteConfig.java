/*
 * Holds constants for the lite camera, client id 15 and camera permission code 86. Every instance
 * is equal to every other and has the same hash.
 */
package ru.yandex.searchplugin.translate;

public final class TranslateCameraLiteConfig {
    public final int clientId = 15;
    public final int cameraPermissionCode = 86;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof TranslateCameraLiteConfig)) return false;

        // Both fields are constants, so any two instances of this type count as equal.
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is 15 * 31 + 86 = 551 for every
        // instance.
        int result = Integer.hashCode(this.clientId);
        result = result * 31 + Integer.hashCode(this.cameraPermissionCode);
        return result;
    }

    @Override
    public String toString() {
        return "TranslateCameraLiteConfig(clientId=" + this.clientId + ", cameraPermissionCode=" + this.cameraPermissionCode + ")";
    }
}
