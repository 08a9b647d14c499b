/*
 * Dewarping output that can be aborted, turned into a Parcelable descriptor, and asked for a
 * result per mode through success and error callbacks.
 */
package com.yandex.smartcamera.docscanner.dewarper.base;

import android.os.Parcelable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.yandex.mt.core.Abortable;

public interface ImageDewarperResultProvider extends Abortable {
    Parcelable toDescriptor();

    void getResult(String mode, Function1<? super ImageDewarperResult, Unit> resultCallback, Function1<? super Throwable, Unit> errorCallback);
}
