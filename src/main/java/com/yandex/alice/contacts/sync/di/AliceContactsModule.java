/*
 * Builds the ContactManager from injected collaborators and experiment flag values. The sync
 * address, the upload path and the upload retry delay and count are all read from ExperimentConfig
 * when this method runs, so the manager keeps the values the flags held at that moment; later flag
 * changes reach only managers built afterwards.
 */
package com.yandex.alice.contacts.sync.di;

import android.content.Context;

import androidx.room.FunctionDispatcher;

import com.google.crypto.tink.KeysetHandle;
import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.google.mlkit.vision.barcode.internal.zza;
import com.yandex.alice.experiments.AliceFlags;
import com.yandex.alicekit.core.IdentityProvider;
import com.yandex.alicekit.core.OAuthTokenProvider;
import com.yandex.alicekit.core.auth.AccountInfoProvider;
import com.yandex.contacts.ContactManager;
import com.yandex.contacts.ContactManagerConfiguration;

import yads.RetryParams;

public interface AliceContactsModule {

  static ContactManager provideContactManager(
      Context context,
      ExperimentConfig preferenceManager,
      IdentityProvider identityProvider,
      OAuthTokenProvider oAuthTokenProvider,
      AccountInfoProvider accountInfoProvider,
      KeysetHandle keysetHandle,
      zza contactToEntityMapper
  ) {
    ContactManagerConfiguration contactManagerConfiguration = new ContactManagerConfiguration(
        context,
        identityProvider,
        oAuthTokenProvider,
        accountInfoProvider,
        preferenceManager.getStringValue(AliceFlags.CONTACT_SYNC_URL),
        preferenceManager.getStringValue(AliceFlags.CONTACT_SYNC_UPLOAD_PATH),
        new FunctionDispatcher(keysetHandle, 24),
        new RetryParams(
            preferenceManager.getLongValue(AliceFlags.CONTACT_SYNC_UPLOAD_RETRY_DELAY_MS),
            (int) preferenceManager.getLongValue(AliceFlags.CONTACT_SYNC_UPLOAD_RETRY_COUNT)
        ),
        contactToEntityMapper
    );
    return new ContactManager(contactManagerConfiguration);
  }
}
