/*
 * Field-free avatar state shared as INSTANCE. The class can still be constructed, so equals checks
 * the type rather than identity, and the constant hashCode keeps equal objects hashing alike.
 */
package ru.yandex.searchplugin.morda.bender.profile;

public final class DivBenderAvatarState$Placeholder implements DivBenderAvatarState {

    public static final DivBenderAvatarState$Placeholder INSTANCE = new DivBenderAvatarState$Placeholder();

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DivBenderAvatarState$Placeholder) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 836283537;
    }

    @Override
    public final String toString() {
        return "Placeholder";
    }
}
