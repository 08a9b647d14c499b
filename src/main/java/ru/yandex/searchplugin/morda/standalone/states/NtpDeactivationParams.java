package ru.yandex.searchplugin.morda.standalone.states;

/**
 * What a state is given when it is deactivated: the reason the morda is hidden.
 */
public final class NtpDeactivationParams {
    public final int hideReason;

    public NtpDeactivationParams(int hideReason) {
        this.hideReason = hideReason;
    }
}
