/*
 * Holds drawable resource ids for the login screens' avatar, switch and migration artwork, with a
 * static helper that picks a light or dark id from the current Material colors. The constructor
 * sets the two switch icons from bits of a mask instead of taking them directly, so callers pass
 * only the other three ids. equals compares the five fields, while hashCode and toString also
 * include fixed drawable values that are not fields.
 */
package com.yandex.browser.profile.login.impl.internal.theme;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.yandex.yazeka.R;

public final class ProfileLoginIcons {
    public final int avatarCloud;

    public final int migrationChildBearBox;

    public final int migrationLogo;

    public final int switchIconDark;

    public final int switchIconLight;

    public ProfileLoginIcons(final int avatarCloud, final int migrationLogo, final int migrationChildBearBox, final int defaultsMask) {
        // Bits of the default-argument mask pick the switch icons
        final int switchIconLight = (defaultsMask & 2) != 0 ? R.drawable.profile_login_data_sync_switcher_icon_light : R.drawable.profile_login_data_prompt_switcher_icon;
        final int switchIconDark = (defaultsMask & 4) != 0 ? R.drawable.profile_login_data_sync_switcher_icon_dark : R.drawable.profile_login_data_prompt_switcher_icon;
        // For example, defaultsMask 6 sets both bits and selects the light and dark sync switcher
        // icons, while 0 leaves both fields on the same prompt switcher icon.
        this.avatarCloud = avatarCloud;
        this.switchIconLight = switchIconLight;
        this.switchIconDark = switchIconDark;
        this.migrationLogo = migrationLogo;
        this.migrationChildBearBox = migrationChildBearBox;
    }

    /**
     * Reads LocalColors from the composer and returns lightIcon when Colors.isLight() is true,
     * otherwise darkIcon. The composer must be a ComposerImpl or the cast throws
     * ClassCastException, and the call belongs inside composition so the local can be consumed.
     */
    public static int getThemedIcon(final int lightIcon, final Composer composer, final int darkIcon) {
        return ((Colors) ((ComposerImpl) composer).consume(ColorsKt.getLocalColors())).isLight() ? lightIcon : darkIcon;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileLoginIcons)) {
            return false;
        }
        final ProfileLoginIcons profileLoginIcons = (ProfileLoginIcons) obj;
        // All five int fields are compared by value; the drawable constants used in hashCode take
        // no part.
        if (this.avatarCloud != profileLoginIcons.avatarCloud || this.switchIconLight != profileLoginIcons.switchIconLight || this.switchIconDark != profileLoginIcons.switchIconDark || this.migrationLogo != profileLoginIcons.migrationLogo || this.migrationChildBearBox != profileLoginIcons.migrationChildBearBox) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Besides the five fields, four drawable constants enter the hash; since they are the same
        // for every instance, hashCode still agrees with equals.
        return Integer.hashCode(this.migrationChildBearBox) + TLocalIoTSource$$ExternalSyntheticOutline0.m(this.migrationLogo, TLocalIoTSource$$ExternalSyntheticOutline0.m(R.drawable.profile_login_data_sync_switcher_icon_dark, TLocalIoTSource$$ExternalSyntheticOutline0.m(R.drawable.profile_login_data_sync_switcher_icon_light, TLocalIoTSource$$ExternalSyntheticOutline0.m(R.drawable.profile_login_sign_in_baloon_cross_dark, TLocalIoTSource$$ExternalSyntheticOutline0.m(R.drawable.profile_login_sign_in_baloon_cross_light, TLocalIoTSource$$ExternalSyntheticOutline0.m(this.switchIconDark, TLocalIoTSource$$ExternalSyntheticOutline0.m(this.switchIconLight, Integer.hashCode(this.avatarCloud) * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = ZoomStateImpl$$ExternalSyntheticOutline0.m(this.avatarCloud, "ProfileLoginIcons(avatarCloud=", ", switchIconLight=", ", switchIconDark=", this.switchIconLight);
        // The balloon cross and warning switch entries are fixed text and are not read from any
        // field.
        PendingValue$$ExternalSyntheticOutline0.m(this.switchIconDark, this.migrationLogo, ", balloonCrossIconLight=2131235720, balloonCrossIconDark=2131235719, warningSwitchIconLight=2131235698, warningSwitchIconDark=2131235697, migrationLogo=", ", migrationChildBearBox=", sb);
        return ZoomStateImpl$$ExternalSyntheticOutline0.m(this.migrationChildBearBox, ")", sb);
    }
}
