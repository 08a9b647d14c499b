/*
 * Lazily connects to the native Alice Pro capability on the first addListener call and then
 * forwards listeners to it. The connection check and creation run under this object's lock, and
 * the listener is added after the lock is released. A failed connection leaves the instance null,
 * so the call returns NotConnected and the next call tries again.
 */
package com.yandex.quark.alice.impl;

import com.yandex.quark.alice.AliceProListener;
import com.yandex.quark.alice.errors.internal.AliceProCapabilityError$NotConnected;
import com.yandex.quark.alice.internal.AliceProCapability;
import com.yandex.quark.contracts.internal.errors.QuarkNativeError;
import com.yandex.quark.jni.AliceProCapabilityConfigurator;
import com.yandex.quark.jni.JniAliceProCapability;
import com.yandex.quark.jni.JniAliceProCapabilityNativeMethodsApi;
import com.yandex.quark.jni.NativeAliceProCapabilityPtrProvider;
import com.yandex.quark.utils.Result;
import com.yandex.quark.utils.jni.NativeSharedPtr;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class FailsafeAliceProCapability implements AliceProCapability {

  public final NativeAliceProCapabilityPtrProvider nativeAliceProCapabilityPtrProvider;
  public final JniAliceProCapabilityNativeMethodsApi nativeMethods;
  public final AliceProCapabilityConfigurator aliceProCapabilityConfigurator;

  /**
   * Null until a native pointer is obtained; it is set only inside the synchronized block of
   * addListener.
   */
  public JniAliceProCapability innerAliceProCapability;

  public FailsafeAliceProCapability(
      NativeAliceProCapabilityPtrProvider nativeAliceProCapabilityPtrProvider,
      JniAliceProCapabilityNativeMethodsApi nativeMethods,
      AliceProCapabilityConfigurator aliceProCapabilityConfigurator
  ) {
    this.nativeAliceProCapabilityPtrProvider = nativeAliceProCapabilityPtrProvider;
    this.nativeMethods = nativeMethods;
    this.aliceProCapabilityConfigurator = aliceProCapabilityConfigurator;
  }

  @Override
  public Result addListener(
    AliceProListener listener
  ) {
    AliceProCapability aliceProCapability;
    synchronized (this) {
      if (innerAliceProCapability == null) {
        // The provider is reached only while no wrapper exists; once the field is set, later calls
        // go straight to delegation.
        Result result = nativeAliceProCapabilityPtrProvider.get();

        if (result instanceof Result.Success) {
          Result.Success pointerSuccess = (Result.Success) result;
          NativeSharedPtr aliceProCapabilityNativePtr = (NativeSharedPtr) pointerSuccess.obj;

          innerAliceProCapability = new JniAliceProCapability(
              aliceProCapabilityNativePtr,
              nativeMethods,
              aliceProCapabilityConfigurator
          );

          result = new Result.Success(Unit.INSTANCE);
        } else if (!(result instanceof Result.Failure)) {
          // A Result that is neither Success nor Failure throws NoWhenBranchMatchedException
          // instead of returning.
          throw new NoWhenBranchMatchedException();
        }

        // Only a Failure can reach this point; its error must be a QuarkNativeError, or the cast
        // below throws ClassCastException.
        if (!(result instanceof Result.Success)) {
          if (!(result instanceof Result.Failure)) {
            throw new NoWhenBranchMatchedException();
          }
          // The connection error message is read but not reported; callers get NotConnected.
          String message = ((QuarkNativeError) ((Result.Failure) result).error).message;
        }
      }
      // Copied to a local under the lock, so the null check and the delegation below use the value
      // seen while holding it.
      aliceProCapability = innerAliceProCapability;
    }

    if (aliceProCapability != null) {
      return aliceProCapability.addListener(
          listener
      );
    } else {
      return new Result.Failure(new AliceProCapabilityError$NotConnected(
          "Alice Pro capability is not connected"
      ));
    }
  }
}
