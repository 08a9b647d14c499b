/*
 * Handles the Alice-ready callback in one of two ways, chosen by which constructor built the
 * object. In the handler form, the permission request and the directive subscription go through
 * collaborators that the ClickHandler carries in its fields.
 */
package com.yandex.quark.alice.impl;

import com.yandex.music.view.ClickHandler;
import com.yandex.quark.alice.AliceReadyListener;
import com.yandex.quark.contracts.internal.alice.scenario.ScenarioDispatcherImpl;
import com.yandex.quark.errors.QuarkError;
import com.yandex.quark.permission.kinds.CallPhonePermission;
import com.yandex.quark.permissions.Permission;
import com.yandex.quark.utils.Result;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import okio.Path$Companion;

/**
 * Kind 0 only records readiness in an {@link AtomicBoolean}; kind 1 checks permissions
 * and subscribes the wrapped {@link ClickHandler} to directives once Alice is ready.
 */
public final class AliceReadinessCheckerImpl implements AliceReadyListener {

  /**
   * Set by the constructor to 0 for the flag form or 1 for the handler form; any value other than
   * 0 takes the handler branch.
   */
  public final int kind;
  /**
   * Holds an AtomicBoolean when kind is 0 and a ClickHandler when kind is 1; the casts in
   * onAliceReady rely on this pairing.
   */
  public final Object aliceIsReady;

  public AliceReadinessCheckerImpl(ClickHandler aliceIsReady) {
    kind = 1;
    this.aliceIsReady = aliceIsReady;
  }

  public AliceReadinessCheckerImpl() {
    kind = 0;
    aliceIsReady = new AtomicBoolean(/* initialValue= */ false);
  }

  @Override
  public final void onAliceReady() {
    switch (kind) {
      case 0:
        ((AtomicBoolean) this.aliceIsReady).set(true);
        return;
      default:
        {
          ClickHandler handler = (ClickHandler) this.aliceIsReady;
          // The dispatcher's monitor is held across both the permission request and the
          // subscription, so other code locking the same dispatcher can't run between them.
          synchronized ((ScenarioDispatcherImpl) handler.onClick) {
            ((ScenarioDispatcherImpl) handler.onClick).permissionChecker
                .checkPermissions(CollectionsKt.listOf(new Permission[]{CallPhonePermission.INSTANCE$5,
                CallPhonePermission.INSTANCE}));
            Result result = ((AliceImpl) handler.onPlay).subscribeToDirectives(handler);
            Result.Failure failure;
            if (result instanceof Result.Failure) {
              failure = (Result.Failure) result;
            } else {
              failure = null;
            }
            if (failure != null) {
              Object error = failure.error;
              if (error != null) {
                // A failure error that is not a QuarkError throws ClassCastException here, while
                // the dispatcher lock is still held.
                QuarkError quarkError = (QuarkError) error;
                synchronized ((Path$Companion) handler.onPause) {}
              }
            }
          }
          return;
        }
    }
  }
}
