/*
 * Holds the single theme setting of a notification dialog as an immutable value object.
 */
package com.yandex.passport.api;

public final class PassportNotificationDialogProperties {
    public final PassportTheme theme;

    public PassportNotificationDialogProperties(PassportTheme passportTheme) {
        this.theme = passportTheme;
    }

    @Override
    public boolean equals(Object obj) {
        // Themes are compared with ==, so equality means the very same theme object.
        return this == obj || ((obj instanceof PassportNotificationDialogProperties) && this.theme == ((PassportNotificationDialogProperties) obj).theme);
    }

    @Override
    public int hashCode() {
        // Dereferences theme, so hashCode needs a non-null theme.
        return this.theme.hashCode();
    }

    @Override
    public String toString() {
        return "PassportNotificationDialogProperties(theme=" + this.theme + ")";
    }
}
