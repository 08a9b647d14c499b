/*
 * Avatar state with no data, shared through INSTANCE. Because equals accepts any object of this
 * class, separately built copies also match, and the fixed hashCode agrees with that.
 */
package ru.yandex.searchplugin.morda.bender.profile;

public final class DivBenderAvatarState$Error implements DivBenderAvatarState {

    public static final DivBenderAvatarState$Error INSTANCE = new DivBenderAvatarState$Error();

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DivBenderAvatarState$Error) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -395303002;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
