/*
 * Adapts PicturesSubscreenViewModel_Factory to the view model's nested Factory interface. A caller
 * supplies only the five per-request values: an Id, a Boolean-taking completion callback,
 * NotificationPictureData, a PassportLoginImplementation and the picturesEnabled flag. The
 * delegate resolves the sixteen injected dependencies. Each static helper wraps a newly built
 * adapter in an InstanceFactory that returns that one adapter on every get; the two differ only in
 * the declared Provider type.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation;
import com.yandex.auth.authenticator.models.Id;
import com.yandex.auth.authenticator.notifications.NotificationPictureData;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PicturesSubscreenViewModel_Factory_Impl implements PicturesSubscreenViewModel.Factory {
  private final PicturesSubscreenViewModel_Factory delegateFactory;

  public PicturesSubscreenViewModel_Factory_Impl(PicturesSubscreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PicturesSubscreenViewModel create(Id id,
      Function1<? super Boolean, Unit> onPicturesFinished, NotificationPictureData pictureData,
      PassportLoginImplementation passportLoginImplementation, boolean picturesEnabled) {
    return delegateFactory.get(id, onPicturesFinished, pictureData, passportLoginImplementation, picturesEnabled);
  }

  public static Provider<PicturesSubscreenViewModel.Factory> create(
      PicturesSubscreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PicturesSubscreenViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PicturesSubscreenViewModel.Factory> createFactoryProvider(
      PicturesSubscreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PicturesSubscreenViewModel_Factory_Impl(delegateFactory));
  }
}
