/*
 * Static helpers for the player code that build report events and small maps, drive a Compose
 * composer, read parcels into lists and turn integer codes into names. They keep no state, and
 * each method returns after one or a few calls on its arguments. Most composer helpers start a
 * replaceable group and leave it open, so the caller must later close it with end, and endGroups
 * closes four at once. getStringResource is the only helper that both starts and ends its own
 * group.
 */
package com.yandex.browser.books.tts;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.galraro.cookies.CommonKt;
import com.yandex.auth.authenticator.library.ui.components.LocalActivityComponentKt;
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponentKt;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.report.AbstractReporter;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultBoxAppKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.flow.StateFlow;

import org.chromium.base.ObserverList$ObserverListIterator;

public abstract class PlayerUtils {

    /**
     * A compile-time constant, so its value is copied into calling classes at compile time, and
     * changing it means recompiling them.
     */
    public static final int FIRST_NETWORK_SLOT = 4;

    /**
     * Builds the builder for eventName, sets a single parameter on it and returns it to the caller
     * with that one parameter in place.
     */
    public static ReportEventBuilder newSyncManager(
            AbstractReporter reporter,
            String eventName,
            String keyOrValue,
            String value
    ) {
        ReportEventBuilder builder = new ReportEventBuilder(reporter, eventName);
        builder.addParameter(keyOrValue, value);
        return builder;
    }

    /**
     * Reads the optional's value and returns the exception the caller throws for it.
     */
    public static ClassCastException optionalCastError(Optional o) {
        o.get();
        return new ClassCastException();
    }

    /**
     * Advances the iterator and returns the exception the caller throws for the element.
     */
    public static ClassCastException iteratorCastError(ObserverList$ObserverListIterator it) {
        it.next();
        return new ClassCastException();
    }

    /**
     * The group opened here stays open after the return, so the caller must end it once it is done
     * with the consumed component.
     */
    public static Object consumeViewModelsComponent(
            int key,
            ComposerImpl composable
    ) {
        composable.startReplaceableGroup(key);
        return composable.consume(LocalViewModelsComponentKt.getLocalViewModelsComponent());
    }

    /**
     * The lookup runs inside a group on composable that is started before it and ended after it,
     * but the string itself is read through resourceComposer. The two composers may be different
     * objects.
     */
    public static String getStringResource(
            ComposerImpl composable,
            int key,
            int stringRes,
            ComposerImpl resourceComposer,
            boolean changed
    ) {
        composable.startReplaceGroup(key);
        String result = CommonKt.stringResource(stringRes, resourceComposer, 0);
        composable.end(changed);
        return result;
    }

    /**
     * Appends one element built by the creator and returns the next read position. For example,
     * offset 4 and increment 1 return 5.
     */
    public static int addFromParcel(
            Parcelable.Creator creator,
            Parcel parcel,
            ArrayList arr,
            int offset,
            int increment
    ) {
        arr.add(creator.createFromParcel(parcel));
        return offset + increment;
    }

    /**
     * When key0 equals key1, the second put overwrites the first, so the map holds a single entry
     * with value1.
     */
    public static HashMap<String, String> newTwoEntryMap(
            String key0,
            String value0,
            String key1,
            String value1,
            int initialCapacity
    ) {
        final HashMap<String, String> map = new HashMap<String, String>(initialCapacity);
        map.put(key0, value0);
        map.put(key1, value1);
        return map;
    }

    /**
     * Opens the outer group and then the inner one, and leaves both open for the caller to end.
     * The state flow is returned without being collected.
     */
    public static StateFlow getThemeStateFlow(
            ComposerImpl composableUsed,
            int outerGroupKey,
            int innerGroupKey,
            ThemeViewModel themeViewModel
    ) {
        composableUsed.startReplaceableGroup(outerGroupKey);
        composableUsed.startReplaceableGroup(innerGroupKey);
        return themeViewModel.getState();
    }

    /**
     * Each int is autoboxed to Integer. keyA receives first and keyB receives second, and if the
     * two keys are equal, second replaces first.
     */
    public static void putIntPair(
            int first,
            final ArrayMap map,
            String keyA,
            final int second,
            String keyB
    ) {
        map.put(keyA, first);
        map.put(keyB, second);
    }

    /**
     * Invokes the lambda, then starts a replaceable group on the composer.
     */
    public static void invokeComposable(
            final int changed,
            final ComposableLambdaImpl lambda,
            final SkippableUpdater updater,
            final ComposerImpl composer,
            final int key
    ) {
        // changed is boxed because invoke takes its arguments as objects.
        lambda.invoke(updater, composer, Integer.valueOf(changed));
        composer.startReplaceableGroup(key);
    }

    /**
     * Unlike invokeComposable, this wraps composer in a new SkippableUpdater and runs the lambda
     * against nestedComposer. The group afterwards is opened on composer, not on nestedComposer.
     */
    public static void invokeComposableWithUpdater(
            final ComposerImpl composer,
            final ComposableLambdaImpl lambda,
            final ComposerImpl nestedComposer,
            final Integer changed,
            final int key
    ) {
        lambda.invoke(new SkippableUpdater(composer), nestedComposer, changed);
        composer.startReplaceableGroup(key);
    }

    public static Object consumeActivityComponent(
            int key,
            ComposerImpl composer
    ) {
        composer.startReplaceableGroup(key);
        return composer.consume(LocalActivityComponentKt.getLocalActivityComponent());
    }

    /**
     * Ends four groups on the composer.
     */
    public static void endGroups(
            final ComposerImpl composer,
            final boolean firstStatus,
            final boolean secondStatus,
            final boolean thirdStatus,
            final boolean fourthStatus) {
        // Each end closes the group opened most recently, so firstStatus applies to the innermost
        // of the four groups.
        composer.end(firstStatus);
        composer.end(secondStatus);
        composer.end(thirdStatus);
        composer.end(fourthStatus);
    }

    /**
     * Logs an event with a single parameter.
     */
    public static void logReportEvent(
            final AbstractReporter reporter,
            final String paramKey,
            final String paramValue,
            final String eventName
    ) {
        // eventName comes last in the parameter list but is passed first to logEvent, with the
        // single key and value in a one-entry map.
        reporter.logEvent(eventName, MapsKt.mapOf(new Pair<>(paramKey, paramValue)));
    }

    /**
     * For example, prefix "a=", separator ", b=", trailing ")", true and false give "a=true,
     * b=false)".
     */
    public static String concatFlags(
            final String prefix,
            final String separator,
            final String trailing,
            final boolean flagA,
            final boolean flagB
    ) {
        return new StringBuilder(prefix)
                .append(flagA)
                .append(separator)
                .append(flagB)
                .append(trailing)
                .toString();
    }

    /**
     * Only codes 1 to 3 are mapped. Any other value, 0 included, reaches throw null and raises a
     * NullPointerException.
     */
    public static String speedName(final int speed) {
        switch (speed) {
            case 1:
                return "NORMAL";
            case 2:
                return "FASTER";
            case 3:
                return "FASTEST";
        }
        throw null;
    }

    /**
     * As in speedName, codes outside 1 to 3 end in a NullPointerException.
     */
    public static String entryPointName(final int ep) {
        switch (ep) {
            case 1:
                return "ALICE";
            case 2:
                return "SERVICES";
            case 3:
                return "MENU";
        }
        throw null;
    }

    // startupName moved, body unchanged, to PlayerSpeed$EnumUnboxingLocalUtility.startTypeName
    // (the name its callers use).

    public static void resumeWithFailure(
            final Result.Failure failure,
            final CancellableContinuationImpl cont
    ) {
        // The failure is passed through ResultBoxAppKt.boxResult, and that result is handed to the
        // continuation's resumeWith.
        cont.resumeWith(ResultBoxAppKt.boxResult(failure));
    }

    // isDarkTheme(flow, composer, changed, theComposer, themeChanged), a merged copy of the
    // authenticator's ThemeAwareContent internals, was cut: no file of the tree calls it.
}
