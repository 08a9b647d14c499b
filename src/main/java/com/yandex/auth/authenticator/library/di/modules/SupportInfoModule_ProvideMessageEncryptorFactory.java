/*
 * Supplies the MessageEncryptor from SupportInfoModule.INSTANCE with no inputs, reusing the one
 * factory object held in InstanceHolder.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.support.MessageEncryptor;
import com.yandex.chatlist.UtilsKt;

import dagger.internal.Factory;

public final class SupportInfoModule_ProvideMessageEncryptorFactory implements Factory<MessageEncryptor> {
  @Override
  public MessageEncryptor get() {
    return provideMessageEncryptor();
  }

  public static SupportInfoModule_ProvideMessageEncryptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageEncryptor provideMessageEncryptor() {
    MessageEncryptor encryptor = SupportInfoModule.INSTANCE.provideMessageEncryptor();
    // The encryptor is passed to UtilsKt.checkNotNullFromProvides before it is returned, so every
    // caller of provideMessageEncryptor, including get(), goes through that call.
    UtilsKt.checkNotNullFromProvides(encryptor);
    return encryptor;
  }

  public static final class InstanceHolder {
    private static final SupportInfoModule_ProvideMessageEncryptorFactory INSTANCE = new SupportInfoModule_ProvideMessageEncryptorFactory();

    private InstanceHolder() {}
  }
}
