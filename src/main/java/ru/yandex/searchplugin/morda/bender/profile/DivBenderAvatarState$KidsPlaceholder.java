/*
 * Avatar state without fields, reached through INSTANCE. All objects of this class are equal to
 * each other. hashCode returns one constant to match that equality, and toString gives the bare
 * name.
 */
package ru.yandex.searchplugin.morda.bender.profile;

public final class DivBenderAvatarState$KidsPlaceholder implements DivBenderAvatarState {

    public static final DivBenderAvatarState$KidsPlaceholder INSTANCE = new DivBenderAvatarState$KidsPlaceholder();

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DivBenderAvatarState$KidsPlaceholder) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -148470556;
    }

    @Override
    public final String toString() {
        return "KidsPlaceholder";
    }
}
