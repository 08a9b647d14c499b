/*
 * Turns one stored tab row into a tab id plus URL, or null when no URL can be recovered. readTab
 * takes a UUID from the first two cursor columns and hands the blob in the third column to
 * readTabState. readTabState checks a version header, rebuilds a Parcel from the length-prefixed
 * bytes and reads the saved tab-manager state from it. readTab then follows the nested wrappers
 * down to the last content state's Bundle to find the URL. The class also holds the Application it
 * was built with.
 */
package com.yandex.browser.pilot;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.tabs.search2bro.fullstate.FullTabStateData;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

import ru.yandex.searchplugin.navigation.AppTabFragmentBackStack$State;
import ru.yandex.searchplugin.persistent.AppTabFragmentTabManagerState;
import ru.yandex.searchplugin.persistent.ContentFragmentTabManagerState;
import ru.yandex.searchplugin.persistent.SafeParcelableWrapper;

public final class LibBroPilotProxyConfig {

    @NonNull
    public final Application application;

    public LibBroPilotProxyConfig(
            @NonNull
            Application application) {
        this.application = application;
    }

    /**
     * Column 0 is the low half and column 1 the high half of the id, so UUID(idHigh, idLow) puts
     * column 1 in the most significant bits. A null result means no URL was found at any level.
     */
    public static FullTabStateData readTab(final Cursor cursor) throws IOException {
        final long idLow = cursor.getLong(0);
        final long idHigh = cursor.getLong(1);
        final byte[] bytes = cursor.getBlob(2);
        // readTabState returns null for an unsupported version, absent data, version 1 or a parcel
        // that fails to read, and every such case ends in a null result here.
        final AppTabFragmentTabManagerState fragmentState = readTabState(new DataInputStream(new ByteArrayInputStream(bytes)));
        String tabUrl = null;
        if (fragmentState != null) {
            SafeParcelableWrapper fragmentManagerStateWrapper = fragmentState.mFragmentManagerState;
            if (Log.isEnabled()) {
                Objects.toString(fragmentManagerStateWrapper.getValue());
            }
            final AppTabFragmentBackStack$State frameworkFragmentManagerStateWrapper = (AppTabFragmentBackStack$State) fragmentManagerStateWrapper.getValue();
            if (frameworkFragmentManagerStateWrapper != null) {
                SafeParcelableWrapper contentStatesWrapper = frameworkFragmentManagerStateWrapper.mLongTermStates;
                if (Log.isEnabled()) {
                    Arrays.toString((Object[]) contentStatesWrapper.getValue());
                }
                final ContentFragmentTabManagerState[] contentStates = (ContentFragmentTabManagerState[]) contentStatesWrapper.getValue();
                if (contentStates != null && contentStates.length != 0) {
                    // Only the last entry of the long-term states is examined; an empty or null
                    // array leaves the URL unset.
                    ContentFragmentTabManagerState contentManagerState = contentStates[contentStates.length - 1];
                    final SafeParcelableWrapper bundleWrapper = contentManagerState.mStateBundle;
                    if (Log.isEnabled()) {
                        Objects.toString(bundleWrapper.getValue());
                    }
                    final Bundle bundleState = (Bundle) bundleWrapper.getValue();
                    if (bundleState != null) {
                        tabUrl = bundleState.getString("WEBVIEW_URL_BROWSER_FRAGMENT");
                    }
                    // If the bundle has no browser URL, the same bundle is checked again for a
                    // TRANSLATE_URI parcelable, and its string form is used instead.
                    if (tabUrl == null) {
                        final SafeParcelableWrapper newBundleWrapper = contentManagerState.mStateBundle;
                        if (Log.isEnabled()) {
                            Objects.toString(newBundleWrapper.getValue());
                        }
                        final Bundle bundleData = (Bundle) newBundleWrapper.getValue();
                        Uri translateUri = null;
                        if (bundleData != null) {
                            translateUri = bundleData.getParcelable("TRANSLATE_URI");
                        }
                        if (translateUri != null) {
                            tabUrl = translateUri.toString();
                        }
                    }
                }
            }
        }
        // Reached with a null URL when any wrapper value along the chain is null or neither key is
        // present.
        if (tabUrl == null) {
             return null;
        }
        return new FullTabStateData(new UUID(idHigh, idLow), tabUrl);
    }

    /**
     * The expected layout is an int version accepted only from 1 to 4, a boolean presence flag, an
     * int length, then that many parcel bytes. For example, version 5 returns null after reading
     * only the first int.
     */
    private static AppTabFragmentTabManagerState readTabState(final DataInputStream stream) throws IOException {
        final int version = stream.readInt();
        if (version < 1 || version > 4) {
            return null;
        }
        // The parcel is obtained before the try so the finally block recycles it on every return
        // and on thrown exceptions.
        final Parcel parcel = Parcel.obtain();
        try {
            final byte[] data;
            if (!stream.readBoolean()) {
                data = null;
            } else {
                final int length = stream.readInt();
                if (length == 0) {
                    data = new byte[0];
                } else {
                    data = new byte[length];
                    // One read call must fill the whole array; a short read such as 7 of 10 bytes
                    // is treated as a truncated stream.
                    if (stream.read(data) != length) {
                        throw new IOException("Unexpected end of stream");
                    }
                }
            }
            if (data == null) {
                return null;
            }
            parcel.unmarshall(data, 0, data.length);
            // Unmarshalling leaves the position at the end of the data, so it is reset to the
            // start before the header fields are read.
            parcel.setDataPosition(0);
            // Optional block: a flag equal to 1, then an int and a byte array.
            if (parcel.readInt() == 1) {
                parcel.readInt();
                parcel.createByteArray();
            }
            // Versions below 3 keep one more int before the state.
            if (version < 3) {
                parcel.readInt();
            }
            final ClassLoader classLoader = AppTabFragmentTabManagerState.class.getClassLoader();
            // The version 1 check comes after the header ints are read, so version 1 data is still
            // parsed but never produces a state.
            if (version == 1) {
                return null;
            }
            // Any Throwable from reading the parcelable, including class or format errors, becomes
            // a null state rather than escaping.
            try {
                return parcel.readParcelable(classLoader);
            } catch (Throwable e) {
                return null;
            }
        } finally {
            parcel.recycle();
        }
    }
}
