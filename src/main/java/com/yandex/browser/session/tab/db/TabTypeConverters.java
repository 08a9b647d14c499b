/*
 * Converts tab states to and from byte arrays for the tab database, turning failures into
 * fallbacks instead of throwing. Encoding goes through the TabStateConverter. It falls back to an
 * empty array when the result is too large or when any Exception or OutOfMemoryError occurs.
 * Decoding falls back to a restore-error state built by the TabStatesFactory. Each fallback is
 * reported as a session_db_tab_state_error service error with the stack trace and, where known,
 * the byte size.
 */
package com.yandex.browser.session.tab.db;

import androidx.core.util.Consumer;
import androidx.room.util.DBUtilApp;

import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.report.realtime.RTErrorDelegate;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.root.MainRoot$3;
import com.yandex.browser.session.tabstates.api.providers.TabStateConverter;
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory;

import kotlin.jvm.internal.Reflection;

public final class TabTypeConverters {
    public final TabStatesFactory tabStatesFactory;

    public final TabStateConverter tabStateConverter;

    public TabTypeConverters(TabStatesFactory tabStatesFactory, TabStateConverter tabStateConverter, MainRoot$3 wrapper) {
        this.tabStatesFactory = tabStatesFactory;
        this.tabStateConverter = tabStateConverter;
    }

    public final byte[] fromTabState(TabState source) {
        byte[] byteArray;
        try {
            byte[] encoded = this.tabStateConverter.fromTabState(source);
            // Encoded states up to 500000 bytes are kept. A 600000-byte state is reported with its
            // size and replaced by an empty array, so it is dropped rather than stored.
            byte[] accepted = encoded.length <= 500000 ? encoded : null;
            if (accepted == null) {
                Throwable error = new Throwable("Tab state size is too large");
                Integer size = Integer.valueOf(encoded.length);
                RedirLogReporter.logServiceError("browser", "session_db_tab_state_error", "Failed to encode tab state", null, errorInfo(error, size));
                byteArray = new byte[0];
            } else {
                byteArray = accepted;
            }
        } catch (Exception e) {
            if (!DBUtilApp.assertsAreIgnored()) {
                Reflection.getOrCreateKotlinClass(e.getClass()).getSimpleName();
            }
            RedirLogReporter.logServiceError("browser", "session_db_tab_state_error", "Failed to encode tab state", null, errorInfo(e, null));
            byteArray = new byte[0];
        } catch (OutOfMemoryError e) {
            DBUtilApp.assertsAreIgnored();
            RedirLogReporter.logServiceError("browser", "session_db_tab_state_error", "Failed to encode tab state", null, errorInfo(e, null));
            byteArray = new byte[0];
        }
        return byteArray;
    }

    public final TabState toTabState(byte[] bytes) {
        TabState createRestoreErrorState;
        try {
            return this.tabStateConverter.toTabState(bytes);
        } catch (Exception e) {
            DBUtilApp.assertsAreIgnored();
            String component = "browser";
            String event = "session_db_tab_state_error";
            String message = "Failed to decode tab state";
            // The size is added to the report only when bytes is non-null.
            Integer size = bytes != null ? Integer.valueOf(bytes.length) : null;
            RedirLogReporter.logServiceError(component, event, message, null, errorInfo(e, size));
            createRestoreErrorState = this.tabStatesFactory.createRestoreErrorState();
            return createRestoreErrorState;
        } catch (OutOfMemoryError e) {
            DBUtilApp.assertsAreIgnored();
            String component = "browser";
            String event = "session_db_tab_state_error";
            String message = "Failed to decode tab state";
            Integer size = bytes != null ? Integer.valueOf(bytes.length) : null;
            RedirLogReporter.logServiceError(component, event, message, null, errorInfo(e, size));
            createRestoreErrorState = this.tabStatesFactory.createRestoreErrorState();
            return createRestoreErrorState;
        }
    }

    /** The error's stack trace and, when known, the state's byte size for the error report. */
    private static Consumer<RTErrorDelegate> errorInfo(Throwable error, Integer size) {
        return info -> {
            info.setStacktrace(error);
            // A null size, as in the encoding exception paths, leaves the report's additional data
            // untouched.
            if (size != null) {
                info.additional.put(size, 0, "size");
            }
        };
    }
}
