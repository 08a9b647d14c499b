/*
 * Keeps four availability flags, one per mode key: doc_scanner, homework, goods and text. Each
 * flag is a Kotlin lazy wrapping the same lambda class, given this provider and its key. Nothing
 * is computed until a delegate is first read; the result is then cached for later reads.
 */
package com.yandex.smartcam.screen.mode;

import com.yandex.smartcam.screen.navigation.ModeRemapper;
import com.yandex.smartcamera.search2.di.TcaModule$$ExternalSyntheticLambda1;

import kotlin.LazyKt;
import kotlin.Lazy;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModesProviderImpl;

public final class ModeAvailabilityProviderImpl {
    public final Lazy isGoodsAvailable$delegate;
    public final Lazy isHomeworkAvailable$delegate;
    public final Lazy isScannerAvailable$delegate;
    public final Lazy isTextAvailable$delegate;
    public final ModeRemapper modeRemapper;
    public final SmartCameraScreenModesProviderImpl modesProvider;

    public ModeAvailabilityProviderImpl(SmartCameraScreenModesProviderImpl modesProvider, ModeRemapper modeRemapper) {
        this.modesProvider = modesProvider;
        this.modeRemapper = modeRemapper;
        // Both fields are assigned before the lambdas capture this, so both are already set by the
        // time any of these lazies can be evaluated.
        this.isScannerAvailable$delegate = LazyKt.lazy(new TcaModule$$ExternalSyntheticLambda1(3, this, "doc_scanner"));
        this.isHomeworkAvailable$delegate = LazyKt.lazy(new TcaModule$$ExternalSyntheticLambda1(3, this, "homework"));
        this.isGoodsAvailable$delegate = LazyKt.lazy(new TcaModule$$ExternalSyntheticLambda1(3, this, "goods"));
        this.isTextAvailable$delegate = LazyKt.lazy(new TcaModule$$ExternalSyntheticLambda1(3, this, "text"));
    }
}
