/*
 * Supplies the edit-account UI item transformer, which has no dependencies, by forwarding each
 * request to AccountsModule.INSTANCE.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.ui.transformers.EditRfcAccountUiItemTransformer;

import dagger.internal.Factory;

public final class AccountsModule_ProvideEditRfcAccountUiItemTransformerFactory implements Factory<EditRfcAccountUiItemTransformer> {
  @Override
  public EditRfcAccountUiItemTransformer get() {
    // Calls the module method on every get(). Whether the transformer is reused depends on that
    // method or on a caching wrapper around this factory.
    return provideEditRfcAccountUiItemTransformer();
  }

  public static AccountsModule_ProvideEditRfcAccountUiItemTransformerFactory create() {
    // Every create() returns the same holder-owned factory instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static EditRfcAccountUiItemTransformer provideEditRfcAccountUiItemTransformer() {
    return AccountsModule.INSTANCE.provideEditRfcAccountUiItemTransformer();
  }

  public static final class InstanceHolder {
    private static final AccountsModule_ProvideEditRfcAccountUiItemTransformerFactory INSTANCE = new AccountsModule_ProvideEditRfcAccountUiItemTransformerFactory();

    private InstanceHolder() {
    }
  }
}
