/*
 * Defines the integer error codes of a data request, plus a mutable error record holding one code,
 * a partial-corruption flag and a handler. Records are recycled through a shared pool rather than
 * created for each error. codeToString turns a code into its constant's name for display, and
 * gives values without a constant a prefixed fallback form.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import NAlice.NAliceApi.TLocalIoTSourceStrings;

import androidx.core.util.Pools;

import com.yandex.alicekit.core.utils.LooperHandler;

public final class MordaError {
    static final int MORDA_ALL_CARDS_BROKEN = 5;
    static final int MORDA_ALL_CARDS_OUTDATED = 6;
    static final int MORDA_INVALID_OAUTH_TOKEN = 3;
    static final int MORDA_IO_ERROR = 4;
    public static final int MORDA_NOT_200_HTTP = 7;
    public static final int MORDA_NO_ANSWER = 0;
    /**
     * -1 marks the absence of an error and sits below every real code, which run from 0 upward.
     */
    static final int MORDA_NO_ERROR = -1;
    public static final int MORDA_NO_INTERNET = 2;
    static final int MORDA_PARSING_FAILED = 8;
    public static final int MORDA_REQUEST_EXCEPTION = 12;
    static final int MORDA_REQUEST_INTERRUPTED = 13;
    static final int MORDA_REQUEST_IS_PUMPKIN = 9;
    static final int MORDA_UNKNOWN_NET_ERROR = 1;
    public static final int TOO_MANY_REQUESTS = 10;
    /**
     * Shared pool holding at most 16 records. acquire returns null when the pool is empty, and
     * releasing an instance that is already pooled throws, so each acquired record must be
     * released exactly once.
     */
    public static final Pools.SimplePool sRecyclePool = new Pools.SimplePool(16);
    public int mCode;
    public boolean mPartialDataCorruption;
    public LooperHandler mTaskHandler;

    public static String codeToString(int i) {
        if (i == -1) {
            return "MORDA_NO_ERROR";
        }
        if (i == 0) {
            return "MORDA_NO_ANSWER";
        }
        if (i == 1) {
            return "MORDA_UNKNOWN_NET_ERROR";
        }
        if (i == 2) {
            return "MORDA_NO_INTERNET";
        }
        if (i == 3) {
            return "MORDA_INVALID_OAUTH_TOKEN";
        }
        if (i == 4) {
            return "MORDA_IO_ERROR";
        }
        if (i == 5) {
            return "MORDA_ALL_CARDS_BROKEN";
        }
        if (i == 6) {
            return "MORDA_ALL_CARDS_OUTDATED";
        }
        if (i == 7) {
            return "MORDA_NOT_200_HTTP";
        }
        if (i == 8) {
            return "MORDA_PARSING_FAILED";
        }
        if (i == 9) {
            return "MORDA_REQUEST_IS_PUMPKIN";
        }
        if (i == 10) {
            return "TOO_MANY_REQUESTS";
        }
        if (i == MORDA_REQUEST_INTERRUPTED) {
            return "MORDA_REQUEST_INTERRUPTED";
        }
        if (i == MORDA_REQUEST_EXCEPTION) {
            return "MORDA_REQUEST_EXCEPTION";
        }
        // Any value without a named constant falls through to here, for example 11 or -2, and is
        // labelled with the UNKNOWN: prefix instead of a name.
        return TLocalIoTSourceStrings.withPrefix(i, "UNKNOWN:");
    }
}
