/*
 * Serializer that the DataStore file layer calls to turn a stored file into a Set and back,
 * running both directions on the IO scheduler through BuildersKt.withContext. When no file exists
 * yet, DataStore uses the empty set from getDefaultValue.
 */
package com.yandex.passport.internal.storage;

import androidx.datastore.core.FileReadScope$readData$1;
import androidx.datastore.core.FileWriteScope$writeData$1;
import androidx.datastore.core.Serializer;

import com.yandex.iot.qr.ui.QrActivityOnCreate5;
import com.yandex.passport.internal.ui.bouncer.BouncerComposeView$1$1$1$1$1;

import java.io.FileInputStream;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import okio.Buffer$outputStream$1;

public final class UidWithTtlSetSerializer implements Serializer {
    public static final UidWithTtlSetSerializer INSTANCE = new UidWithTtlSetSerializer();
    public static final EmptySet defaultValue = EmptySet.INSTANCE;

    @Override
    public final Object getDefaultValue() {
        return defaultValue;
    }

    @Override
    public final Object readFrom(FileInputStream input, FileReadScope$readData$1 continuation) {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // The read runs the QrActivityOnCreate5 block with the input stream on DefaultIoScheduler,
        // and its result, or the suspension marker, is handed back unchanged.
        return BuildersKt.withContext(DefaultIoScheduler.INSTANCE,
                new QrActivityOnCreate5(input, null, 22), continuation);
    }

    @Override
    public final Object writeTo(Object obj, Buffer$outputStream$1 output, FileWriteScope$writeData$1 continuation) {
        // Any value that is not a Set fails here with ClassCastException before any I/O starts.
        Set uidWithTtlSet = (Set) obj;
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        Object result = BuildersKt.withContext(
                DefaultIoScheduler.INSTANCE,
                new BouncerComposeView$1$1$1$1$1(output, uidWithTtlSet, null, 10),
                continuation
        );
        // COROUTINE_SUSPENDED must reach the caller so the coroutine resumes later; a finished
        // write yields Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
