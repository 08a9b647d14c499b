/*
 * Keeps one shared ProvideBaseConfigEditorFactory, created when the holder class is first
 * initialized.
 */
package com.yandex.pay.token.di.sdk;

public abstract class SdkModule_Companion_ProvideBaseConfigEditorFactory$InstanceHolder {
    public static final SdkModule_Companion_ProvideBaseConfigEditorFactory INSTANCE = new SdkModule_Companion_ProvideBaseConfigEditorFactory();
}
