/*
 * Wraps the native Alice capability so callers can use it before, or without, a successful native
 * connection. The native object is created lazily: every public capability call first goes through
 * getAliceCapability, which connects under this object's lock when no instance exists yet, and
 * then delegates outside the lock. If connecting fails, the instance stays null, each call returns
 * a NotConnected failure, and the next call tries to connect again.
 */
package com.yandex.quark.alice.impl;

import com.yandex.quark.alice.actions.Action;

import com.yandex.quark.alice.AliceReadyListener;
import com.yandex.quark.alice.AliceRequestListener;
import com.yandex.quark.alice.VoiceRequestOptions;
import com.yandex.quark.alice.config.VoiceMode;
import com.yandex.quark.alice.internal.AliceCapability;
import com.yandex.quark.alice.internal.AliceCapabilityListener;
import com.yandex.quark.alice.internal.AliceCapabilityStateMapper;
import com.yandex.quark.alice.internal.AliceStateMapper;
import com.yandex.quark.alice.internal.errors.NativeAliceError$Mapper;
import com.yandex.quark.contracts.internal.alice.action.ExecuteActionOptions;
import com.yandex.quark.contracts.internal.alice.dialog.DialogSessionContext;
import com.yandex.quark.contracts.internal.alice.errors.internal.AliceCapabilityError$FailedToConnect;
import com.yandex.quark.contracts.internal.alice.errors.internal.AliceCapabilityError$NotConnected;
import com.yandex.quark.contracts.internal.alice.internal.DirectivesListener;
import com.yandex.quark.contracts.internal.context.QuarkContext;
import com.yandex.quark.contracts.internal.errors.QuarkNativeError;
import com.yandex.quark.jni.JniAliceCapability;
import com.yandex.quark.jni.JniAliceCapabilityNativeMethodsApi;
import com.yandex.quark.jni.NativeAliceCapabilityPtrProvider;
import com.yandex.quark.utils.Result;
import com.yandex.quark.utils.jni.NativeSharedPtr;
import com.yandex.quasar.protobuf.quark.VinsRequest;

import kotlin.Unit;

import org.json.JSONException;

import ru.yandex.quark.protos.data.eventsource.quark.TEventSource;

import yads.bl0$$ExternalSyntheticLambda0;

public final class FailsafeAliceCapability implements AliceCapability {

  public final NativeAliceCapabilityPtrProvider nativeAliceCapabilityPtrProvider;
  public final JniAliceCapabilityNativeMethodsApi nativeMethods;
  public final NativeAliceError$Mapper nativeAliceErrorMapper;
  public final AliceStateMapper aliceStateMapper;
  public final AliceCapabilityStateMapper aliceCapabilityStateMapper;
  public final QuarkContext quarkContext;

  /**
   * Null until connect succeeds; after that it holds the JNI wrapper that every delegating method
   * forwards to. It is written by connect, which takes no lock itself.
   */
  public JniAliceCapability innerAliceCapability;

  public FailsafeAliceCapability(
      NativeAliceCapabilityPtrProvider nativeAliceCapabilityPtrProvider,
      JniAliceCapabilityNativeMethodsApi nativeMethods,
      NativeAliceError$Mapper nativeAliceErrorMapper,
      AliceStateMapper aliceStateMapper,
      AliceCapabilityStateMapper aliceCapabilityStateMapper,
      QuarkContext quarkContext
  ) {
    this.nativeAliceCapabilityPtrProvider = nativeAliceCapabilityPtrProvider;
    this.nativeMethods = nativeMethods;
    this.nativeAliceErrorMapper = nativeAliceErrorMapper;
    this.aliceStateMapper = aliceStateMapper;
    this.aliceCapabilityStateMapper = aliceCapabilityStateMapper;
    this.quarkContext = quarkContext;
  }

  /**
   * Connects on first use and returns the wrapper, or null if the attempt failed; the Result from
   * connect is dropped, so its FailedToConnect message never reaches callers of the delegating
   * methods. Because the method is synchronized, other threads wait while one connects, and after
   * a successful connection they reuse the stored wrapper instead of building another.
   */
  public final synchronized JniAliceCapability getAliceCapability() {
    if (innerAliceCapability == null) {
      connect();
    }
    return innerAliceCapability;
  }

  /**
   * Asks the provider for a native pointer; on success it builds a new JniAliceCapability around
   * it, replacing any earlier one, and returns Success holding Unit rather than the wrapper. A
   * provider Failure becomes a Failure carrying AliceCapabilityError$FailedToConnect with the
   * native error's message. Any other Result kind calls bl0$$ExternalSyntheticLambda0.m() and
   * returns null. The method is not synchronized, so direct callers skip the lock that
   * getAliceCapability holds.
   */
  @Override
  public Result connect() {
    Result nativePtrResult = nativeAliceCapabilityPtrProvider.get();
    Result result = nativePtrResult;
    if (nativePtrResult instanceof Result.Success) {
      Result.Success pointerSuccess = (Result.Success) nativePtrResult;
      NativeSharedPtr aliceCapabilityNativePtr = (NativeSharedPtr) pointerSuccess.obj;

      // All five collaborators are passed through unchanged, so every wrapper connect creates
      // shares them; only the native pointer differs between connections.
      innerAliceCapability = new JniAliceCapability(
          aliceCapabilityNativePtr,
          nativeMethods,
          nativeAliceErrorMapper,
          aliceStateMapper,
          aliceCapabilityStateMapper,
          quarkContext
      );

      result = new Result.Success(Unit.INSTANCE);
    } else if (!(nativePtrResult instanceof Result.Failure)) {
      bl0$$ExternalSyntheticLambda0.m();
      return null;
    }

    if (!(result instanceof Result.Success)) {
      if (!(result instanceof Result.Failure)) {
        bl0$$ExternalSyntheticLambda0.m();
        return null;
      }
      // The provider's failure error must be a QuarkNativeError, or this cast throws
      // ClassCastException; only its message is carried into the new error.
      String message = ((QuarkNativeError) ((Result.Failure) result).error).message;
      result = new Result.Failure(new AliceCapabilityError$FailedToConnect(message));
    }
    return result;
  }

  @Override
  public Result addListener(AliceCapabilityListener listener) {
    // A connection is attempted here if needed; the returned reference is then used after the lock
    // is released, so the delegated call runs unsynchronized.
    AliceCapability aliceCapability = getAliceCapability();

    if (aliceCapability != null) {
      return aliceCapability.addListener(listener);
    } else {
      // Reached when no native connection exists; like every delegating method below, it reports
      // NotConnected rather than the reason connect failed.
      return new Result.Failure(new AliceCapabilityError$NotConnected());
    }
  }

  @Override
  public Result addRequestListener(AliceRequestListener listener) {
    AliceCapability aliceCapability = getAliceCapability();

    if (aliceCapability != null) {
      return aliceCapability.addRequestListener(listener);
    } else {
      return new Result.Failure(new AliceCapabilityError$NotConnected());
    }
  }

  @Override
  public Result addReadyListener(AliceReadyListener listener) {
    AliceCapability aliceCapability = getAliceCapability();

    if (aliceCapability != null) {
      return aliceCapability.addReadyListener(listener);
    } else {
      return new Result.Failure(new AliceCapabilityError$NotConnected());
    }
  }

  @Override
  public Result addDirectivesListener(DirectivesListener listener) {
    AliceCapability aliceCapability = getAliceCapability();

    if (aliceCapability != null) {
      return aliceCapability.addDirectivesListener(listener);
    } else {
      return new Result.Failure(new AliceCapabilityError$NotConnected());
    }
  }

  @Override
  public Result sendRequest(VinsRequest request) throws JSONException {
    AliceCapability aliceCapability = getAliceCapability();

    if (aliceCapability != null) {
      return aliceCapability.sendRequest(request);
    } else {
      return new Result.Failure(new AliceCapabilityError$NotConnected());
    }
  }

  @Override
  public Result startConversation(
    VoiceRequestOptions voiceSessionOptions,
    VoiceMode voiceMode
  ) {
    AliceCapability aliceCapability = getAliceCapability();

    if (aliceCapability != null) {
      return aliceCapability.startConversation(
        voiceSessionOptions,
        voiceMode
      );
    } else {
      return new Result.Failure(new AliceCapabilityError$NotConnected());
    }
  }

  @Override
  public Result startSpeechInput() {
    AliceCapability aliceCapability = getAliceCapability();

    if (aliceCapability != null) {
      return aliceCapability.startSpeechInput();
    } else {
      return new Result.Failure(new AliceCapabilityError$NotConnected());
    }
  }

  @Override
  public Result stopConversation() {
    // As in every method here, a stop issued before any connection first triggers a connection
    // attempt.
    AliceCapability aliceCapability = getAliceCapability();

    if (aliceCapability != null) {
      return aliceCapability.stopConversation();
    } else {
      return new Result.Failure(new AliceCapabilityError$NotConnected());
    }
  }

  @Override
  public Result executeJsonDirective(
    String directive,
    DialogSessionContext dialogSessionContext,
    TEventSource eventSource,
    ExecuteActionOptions executeActionOptions
  ) {
    AliceCapability aliceCapability = getAliceCapability();

    if (aliceCapability != null) {
      return aliceCapability.executeJsonDirective(
        directive,
        dialogSessionContext,
        eventSource,
        executeActionOptions
      );
    } else {
      return new Result.Failure(new AliceCapabilityError$NotConnected());
    }
  }

  @Override
  public Result executeBinaryAction(
    Action.BinaryAction action,
    DialogSessionContext dialogSessionContext,
    TEventSource eventSource,
    ExecuteActionOptions executeActionOptions
  ) {
    AliceCapability aliceCapability = getAliceCapability();

    if (aliceCapability != null) {
      return aliceCapability.executeBinaryAction(
        action,
        dialogSessionContext,
        eventSource,
        executeActionOptions
      );
    } else {
      return new Result.Failure(new AliceCapabilityError$NotConnected());
    }
  }

}
