/*
 * Converts Parcelable tab states to and from byte arrays through the HtmlUtilsApp marshal and
 * unmarshall helpers. isAbleToConvert lets a caller choose this converter per state.
 */
package com.yandex.browser.session.tabstates.impl.converters;

import android.os.Parcelable;

import androidx.media3.ui.HtmlUtilsApp;

import com.yandex.browser.lib.tab.state.TabState;

public final class ParcelTabStateConverter implements TypedTabStateConverter {
    @Override
    public final boolean isAbleToConvert(TabState tabState) {
        return tabState instanceof Parcelable;
    }

    @Override
    public final byte[] fromTabState(TabState tabState) {
        Parcelable parcelable = null;
        // A state that is not Parcelable reaches marshal as null, so callers check isAbleToConvert
        // first.
        boolean isParcelable = tabState instanceof Parcelable;
        if (isParcelable) {
            parcelable = (Parcelable) tabState;
        }
        return HtmlUtilsApp.marshal(parcelable);
    }

    @Override
    public final TabState toTabState(byte[] bytes) throws InvalidTabStateFormatException {
        TabState result = (TabState) HtmlUtilsApp.unmarshall(bytes, TabState.class.getClassLoader());
        // A null result from more than four bytes is treated as unreadable data. Null, empty or
        // shorter input simply yields null.
        if (result == null && (bytes != null ? bytes.length : 0) > 4) {
            throw new InvalidTabStateFormatException("Impossible to read the Parcelable state", null);
        }
        return result;
    }
}
