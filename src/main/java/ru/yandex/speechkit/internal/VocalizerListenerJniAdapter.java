package ru.yandex.speechkit.internal;

/** The native binding of a vocalizer's listener; native code reaches the listener through its handle. */
public abstract class VocalizerListenerJniAdapter extends NativeHandleHolder {
}
