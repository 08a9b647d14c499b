/*
 * Base for values held as text and turned into a parsed form only when asked. ensureParsed parses
 * mValueAsString once; prepareForEdit also clears the text so the next getValueAsString rebuilds
 * it from the edited parsed form with write. The class also serves as an ArgumentHandler for
 * Bundle transfer, using mValueAsString as the bundle key and kind to choose between two variants.
 */
package com.yandex.android.websearch.net.cookies;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.internal.methods.ArgumentHandler;
import com.yandex.passport.internal.util.TokenUtil;

import java.util.Objects;

public abstract class LazyParsable implements ArgumentHandler {

    // selects between the bundle handling variants sharing this class
    public final int kind;
    public String mValueAsString;
    public boolean mParsed;

    /**
     * Here parsed is set directly and, in the Bundle paths, decides whether the TokenUtil class
     * loader is installed before reading.
     */
    public LazyParsable(String value, boolean parsed, int kind) {
        this.kind = kind;
        mValueAsString = value;
        mParsed = parsed;
    }

    public LazyParsable(@Nullable String value) {
        kind = 0;
        // A null value is stored as an empty string so requireNonNull in ensureParsed passes
        // before any edit.
        mValueAsString = value == null ? "" : value;
    }

    public void ensureParsed() {
        if (!mParsed) {
            parse(Objects.requireNonNull(mValueAsString));
            mParsed = true;
        }
    }

    @Override
    public String getKey() {
        return mValueAsString;
    }

    public String getValueAsString() {
        if (mValueAsString == null) {
            // Text is regenerated only after prepareForEdit has cleared it; otherwise the original
            // or last written text comes back.
            mValueAsString = write();
        }
        return mValueAsString;
    }

    @Override
    public void serialize(Bundle bundle, Object arg) {
        switch (kind) {
            // Variant 1 skips null arguments, while the default variant stores whatever it gets,
            // null included.
            case 1: {
                Parcelable token = (Parcelable) arg;
                if (token != null) {
                    bundle.putParcelable(mValueAsString, token);
                }
                return;
            }
            default: {
                Parcelable token = (Parcelable) arg;
                bundle.putParcelable(mValueAsString, token);
                return;
            }
        }
    }

    @Override
    public Object parse(Bundle bundle) {
        switch (kind) {
            case 1: {
                String str = mValueAsString;
                if (mParsed) {
                    // The TokenUtil class loader lets the bundle unmarshal parcelable classes
                    // loaded from it.
                    bundle.setClassLoader(TokenUtil.class.getClassLoader());
                }
                // Variant 1 treats a missing key as an absent optional value and returns null, but
                // a key present with a null value as an error.
                if (bundle.containsKey(str)) {
                    Parcelable parcelable = bundle.getParcelable(str);
                    if (parcelable != null) {
                        return parcelable;
                    }
                    throw new IllegalStateException("can't get required parcelable ".concat(str));
                }
                return null;
            }
            default:
                return parseParcelable(bundle);
        }
    }

    public abstract void parse(@NonNull String str);

    /**
     * Parsing first brings the parsed fields up to date; clearing the text then forces
     * getValueAsString to rebuild it from those fields after they are edited.
     */
    public void prepareForEdit() {
        if (!mParsed) {
            parse(Objects.requireNonNull(mValueAsString));
            mParsed = true;
        }
        mValueAsString = null;
    }

    @NonNull
    public abstract String write();

    public Parcelable parseParcelable(Bundle bundle) {
        if (mParsed) {
            bundle.setClassLoader(TokenUtil.class.getClassLoader());
        }
        String str = mValueAsString;
        // The default variant requires a non-null parcelable, so a missing key fails the same way
        // as a null one.
        Parcelable parcelable = (Parcelable) bundle.getParcelable(str);
        if (parcelable != null) {
            return parcelable;
        }
        throw new IllegalStateException("can't get required parcelable ".concat(str));
    }
}
