package com.yandex.browser.books.tts;

import androidx.compose.runtime.ComposerImpl;

import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.report.AbstractReporter;
import com.yandex.yatagan.Optional;

import java.util.Iterator;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

/**
 * Shared helpers of compiled code: paired map entries, report events with one parameter, and the
 * errors of branches whose element type has no implementation in the app.
 */
public final class PlayerSpeed$EnumUnboxingLocalUtility {

    private PlayerSpeed$EnumUnboxingLocalUtility() {
    }

    /** Puts firstValue under firstKey, then secondValue under secondKey. */
    public static void putIntPair(int firstValue, Map map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void m(int firstValue, Map map, String firstKey, int secondValue, String secondKey) {
        putIntPair(firstValue, map, firstKey, secondValue, secondKey);
    }

    /** A builder of event holding the one parameter name = value; the caller adds more and sends it. */
    public static ReportEventBuilder newSyncManager(AbstractReporter reporter, String event, String name, Object value) {
        return new ReportEventBuilder(reporter, event).addParameter(name, value);
    }

    public static ReportEventBuilder m(AbstractReporter reporter, String event, String name, Object value) {
        return newSyncManager(reporter, event, name, value);
    }

    /** Sends event with the one parameter name = value. */
    public static void logReportEvent(AbstractReporter reporter, String name, Object value, String event) {
        new ReportEventBuilder(reporter, event).addParameter(name, value).send();
    }

    public static void logEventWithParam(AbstractReporter reporter, String name, Object value, String event) {
        logReportEvent(reporter, name, value, event);
    }

    public static void reportSettingChanged(AbstractReporter reporter, String name, Object value, String event) {
        logReportEvent(reporter, name, value, event);
    }

    public static void m_2(AbstractReporter reporter, String name, Object value, String event) {
        logReportEvent(reporter, name, value, event);
    }

    /** The text first + a + second + b + third, as a compiled string concatenation builds it. */
    public static String concatFlags(String first, String second, String third, boolean a, boolean b) {
        return first + a + second + b + third;
    }

    public static String m(String first, String second, String third, boolean a, boolean b) {
        return concatFlags(first, second, third, a, b);
    }

    /** Takes the next element, whose cast to the observer type fails: no class implements it. */
    public static ClassCastException iteratorCastError(Iterator iterator) {
        iterator.next();
        return new ClassCastException();
    }

    public static ClassCastException m(Iterator iterator) {
        return iteratorCastError(iterator);
    }

    /** Takes the held value, whose cast fails: no class implements the expected type. */
    public static ClassCastException optionalCastError(Optional optional) {
        optional.get();
        return new ClassCastException();
    }

    public static ClassCastException m(Optional optional) {
        return optionalCastError(optional);
    }

    /**
     * The group is started and ended here, so the caller throws with the group nesting unchanged.
     * status true ends it as a node.
     */
    public static NoWhenBranchMatchedException noWhenBranchError(int key, ComposerImpl composable, boolean status) {
        composable.startReplaceGroup(key);
        if (status) {
            composable.endNode();
        } else {
            composable.endReplaceGroup();
        }
        return new NoWhenBranchMatchedException();
    }

    public static NoWhenBranchMatchedException m(int key, ComposerImpl composable, boolean status) {
        return noWhenBranchError(key, composable, status);
    }

    /**
     * The name of a start type (1 cold, 2 warm, 3 hot). Values outside 1..3 throw
     * NullPointerException via throw null. Moved, body unchanged, out of PlayerUtils.startupName,
     * which no file called.
     */
    public static String startTypeName(final int initType) {
        switch (initType) {
            case 1:
                return "COLD";
            case 2:
                return "WARM";
            case 3:
                return "HOT";
        }
        throw null;
    }

    public static String name$1(final int initType) {
        return startTypeName(initType);
    }
}
