/*
 * Holds the ShowMenuAccess given at construction as a public final field.
 */
package ru.yandex.searchplugin.profile;

import ru.yandex.searchplugin.menu.ShowMenuAccess;

public final class ProfileOpener {

    public final ShowMenuAccess showMenuAccess;

    public ProfileOpener(final ShowMenuAccess showMenuAccess) {
        this.showMenuAccess = showMenuAccess;
    }
}
