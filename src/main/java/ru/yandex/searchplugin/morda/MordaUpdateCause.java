/*
 * Value object holding a cause label, free-text details, optional outdated info and an optional
 * external request; inputCause builds the "input" case with both optional parts set to null.
 */
package ru.yandex.searchplugin.morda;

import com.yandex.browser.flexntp.network.FlexNtpResponseFuture;

import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaOutdatedInfo;

/**
 * Describes why Morda data is updated.
 */
public final class MordaUpdateCause {

    public final FlexNtpResponseFuture externalRequest;
    public final String cause;
    public final String details;
    public final MordaOutdatedInfo outdatedInfo;

    public MordaUpdateCause(String cause, String details, MordaOutdatedInfo outdatedInfo,
                            FlexNtpResponseFuture request) {
        this.cause = cause;
        this.details = details;
        this.outdatedInfo = outdatedInfo;
        this.externalRequest = request;
    }

    /**
     * Callers that read outdatedInfo or externalRequest from this result must handle null.
     */
    public static final MordaUpdateCause inputCause(String details) {
        return new MordaUpdateCause("input", details, null, null);
    }

    @Override
    public final String toString() {
        // Only cause and details appear in the text; outdatedInfo and externalRequest are left
        // out. For example: MordaUpdateCause(cause='input', details='tap').
        return "MordaUpdateCause(cause='"
                + this.cause
                + "', details='"
                + this.details
                + "')";
    }
}
