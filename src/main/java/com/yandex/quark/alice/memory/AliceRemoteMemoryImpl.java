package com.yandex.quark.alice.memory;

import com.yandex.quark.jni.AliceRemoteMemoryNativeMethodsApi;

public final class AliceRemoteMemoryImpl implements AliceRemoteMemory {
    public final AliceRemoteMemoryNativeMethodsApi nativeMethods = AliceRemoteMemoryNativeMethodsApi.Companion_3.create();
}
