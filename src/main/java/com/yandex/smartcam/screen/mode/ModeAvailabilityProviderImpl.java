package com.yandex.smartcam.screen.mode;

import com.yandex.smartcam.screen.navigation.ModeRemapper;
import com.yandex.smartcamera.search2.di.TcaModule$$ExternalSyntheticLambda1;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.SynchronizedLazyImpl;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory$SmartCameraScreenModesProviderImpl;

public final class ModeAvailabilityProviderImpl {
    public final SynchronizedLazyImpl isGoodsAvailable$delegate;
    public final SynchronizedLazyImpl isHomeworkAvailable$delegate;
    public final SynchronizedLazyImpl isScannerAvailable$delegate;
    public final SynchronizedLazyImpl isTextAvailable$delegate;
    public final ModeRemapper modeRemapper;
    public final SmartCameraScreenModeFactory$SmartCameraScreenModesProviderImpl modesProvider;

    public ModeAvailabilityProviderImpl(SmartCameraScreenModeFactory$SmartCameraScreenModesProviderImpl modesProvider, ModeRemapper modeRemapper) {
        this.modesProvider = modesProvider;
        this.modeRemapper = modeRemapper;
        // Each flag is computed once, on first access, under a lock, then cached for this
        // provider's lifetime. Every lazy gets this provider and the mode key it checks.
        this.isScannerAvailable$delegate = LazyKt__LazyJVMKt.lazy(new TcaModule$$ExternalSyntheticLambda1(3, this, "doc_scanner"));
        this.isHomeworkAvailable$delegate = LazyKt__LazyJVMKt.lazy(new TcaModule$$ExternalSyntheticLambda1(3, this, "homework"));
        this.isGoodsAvailable$delegate = LazyKt__LazyJVMKt.lazy(new TcaModule$$ExternalSyntheticLambda1(3, this, "goods"));
        this.isTextAvailable$delegate = LazyKt__LazyJVMKt.lazy(new TcaModule$$ExternalSyntheticLambda1(3, this, "text"));
    }
}
