package com.yandex.quark.alice.memory;

import com.yandex.quark.alice.arpc.ArpcClientPointer;
import com.yandex.quark.jni.AliceRemoteMemoryNativeMethodsApi;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AliceRemoteMemoryImpl implements AliceRemoteMemory {
    public final AliceRemoteMemoryNativeMethodsApi nativeMethods = AliceRemoteMemoryNativeMethodsApi.Companion.create();
    /** The dispatcher that the remote memory calls run on. */
    public final CoroutineDispatcher ioDispatcher;
    /** Gives the arpc client pointer that the memory manager is made from, read only when needed. */
    public final Function0<? extends ArpcClientPointer> arpcClientPointerProvider;

    public AliceRemoteMemoryImpl(CoroutineDispatcher ioDispatcher, Function0<? extends ArpcClientPointer> arpcClientPointerProvider) {
        this.ioDispatcher = ioDispatcher;
        this.arpcClientPointerProvider = arpcClientPointerProvider;
    }
}
