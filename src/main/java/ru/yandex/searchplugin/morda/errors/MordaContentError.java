/*
 * Represents a content error as a MordaSearchError with the fixed type SOMETHING_WRONG and code
 * 11. It carries the raised throwable and a connected flag, and describe() renders these as
 * key=value pairs.
 */
package ru.yandex.searchplugin.morda.errors;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import java.util.Locale;

import ru.yandex.searchplugin.morda.MordaSearchError;

public final class MordaContentError implements MordaSearchError {
    public final Throwable mRaisedError;
    public final boolean mIsConnected;
    public final boolean mHasWrappers;
    public final boolean mHasManyWrappers;

    public MordaContentError(boolean isConnected, Throwable raisedError) {
        this.mRaisedError = raisedError;
        this.mIsConnected = isConnected;
        // !true evaluates to false, so both wrapper flags are always false.
        this.mHasWrappers = !true;
        this.mHasManyWrappers = false;
    }

    @Override
    public final String describe() {
        Locale locale = Locale.US;
        // The helper receives the label fragments plus the connected and wrappers flags. The
        // manywrappers value is appended afterwards, so it ends the string.
        return CachePolicy$EnumUnboxingLocalUtility.m("type=SOMETHING_WRONG, code=11, connected=", ", wrappers=",
                ", manywrappers=", this.mIsConnected, this.mHasWrappers).append(this.mHasManyWrappers).toString();
    }

    @Override
    public final int getErrorCode() {
        // Matches the code=11 text in describe().
        return 11;
    }

    @Override
    public final String getMessageType() {
        return "SOMETHING_WRONG";
    }

    @Override
    public final Throwable getRaisedError() {
        return this.mRaisedError;
    }
}
