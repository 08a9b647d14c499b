/*
 * Holds constants for the translate dialog, client id 3 and audio permission code 87. Every
 * instance is equal to every other and has the same hash.
 */
package ru.yandex.searchplugin.translate;

public final class TranslateDialogConfig {

    public final int clientId = 3;
    public final int audioPermissionCode = 87;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof TranslateDialogConfig)) return false;

        // Both fields are constants, so any two instances of this type count as equal.
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is 3 * 31 + 87 = 180 for every
        // instance.
        int result = Integer.hashCode(this.clientId);
        result = result * 31 + Integer.hashCode(this.audioPermissionCode);
        return result;
    }

    @Override
    public String toString() {
        return "TranslateDialogConfig(clientId=" + this.clientId + ", audioPermissionCode=" + this.audioPermissionCode + ")";
    }

}
