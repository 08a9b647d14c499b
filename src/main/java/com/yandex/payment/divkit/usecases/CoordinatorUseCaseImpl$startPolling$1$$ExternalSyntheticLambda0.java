/*
 * A single Function1 that forwards a callback value into a coroutine producer's channel, with
 * classId choosing how the value is read and what is sent. Kind 0 maps a PaymentPollingResult
 * ordinal to a success result, kind 1 emits a speech-mode Loaded or Error state, kind 2 sends a
 * bitmap and then closes the channel, and any other kind wraps a YSError into an error result.
 * Kinds 0, 2 and the default cast the scope to ProducerCoroutine to reach its channel, so for them
 * the scope must be a ProducerCoroutine.
 */
package com.yandex.payment.divkit.usecases;

import android.graphics.Bitmap;
import android.os.Parcelable;

import com.yandex.alice.quark.impl.modules.AliceSpeechModeModule;
import com.yandex.android.common.logger.Log;
import com.yandex.browser.alice.quark.speechmode.SpeechModeState$Error;
import com.yandex.browser.alice.quark.speechmode.SpeechModeState$Loaded;
import com.yandex.pay.base.api.YPay;
import com.yandex.payment.sdk.core.data.PaymentKitError;
import com.yandex.payment.sdk.core.data.Result$Error;
import com.yandex.payment.sdk.core.data.Result$Success;
import com.yandex.quark.speechmode.internal.SpeechModeModuleImpl;
import com.yandex.xplat.common.YSError;
import com.yandex.xplat.payment.sdk.PaymentPollingResult;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.ProducerCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

import org.bouncycastle.util.Arrays;

import yads.bl0$$ExternalSyntheticLambda0;

public final /* synthetic */ class CoordinatorUseCaseImpl$startPolling$1$$ExternalSyntheticLambda0 implements Function1 {
    // Selects which of the merged lambda bodies runs in invoke()
    public final int classId;
    /**
     * Producer whose channel receives every value this function sends; only kind 1 uses it without
     * casting.
     */
    public final /* synthetic */ ProducerScope scope;

    public /* synthetic */ CoordinatorUseCaseImpl$startPolling$1$$ExternalSyntheticLambda0(ProducerScope producerScope, int classId) {
        this.classId = classId;
        this.scope = producerScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result = null;
        ProducerScope producerScope = this.scope;
        switch (this.classId) {
            case 0: {
                // Ordinal 0 sends the shared Success instance, ordinal 1 returns Unit without
                // sending anything, and any other ordinal calls bl0$$ExternalSyntheticLambda0.m
                // and leaves result null.
                int ordinal = ((PaymentPollingResult) obj).ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        result = Unit.INSTANCE;
                    } else {
                        bl0$$ExternalSyntheticLambda0.m();
                    }
                } else {
                    Result$Success success = new Result$Success(PollingResult$Success.INSTANCE);
                    // trySend does not suspend; its outcome is wrapped in a ChannelResult and
                    // returned instead of being checked here.
                    Object sendResult = ((ProducerCoroutine) producerScope)._channel.trySend_JP2dKIU(success);
                    result = new ChannelResult(sendResult);
                }
                return result;
            }
            case 1: {
                AliceSpeechModeModule module = (AliceSpeechModeModule) obj;
                SpeechModeModuleImpl value;
                // The lazy module delegate is read only when module is non-null, and both a null
                // module and a null lazy value lead to the Error state.
                if (module != null
                        && (value = (SpeechModeModuleImpl) ((Lazy) module.module$delegate).getValue()) != null) {
                    Arrays.trySendBlocking(producerScope, new SpeechModeState$Loaded(value));
                } else {
                    if (Log.isEnabled()) {
                        Objects.toString(module != null
                                ? (SpeechModeModuleImpl) ((Lazy) module.module$delegate).getValue() : null);
                    }
                    Arrays.trySendBlocking(producerScope, SpeechModeState$Error.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Bitmap bitmap = (Bitmap) obj;
                // Sending and then closing with a null cause makes the channel deliver this one
                // bitmap and then complete normally.
                ProducerCoroutine coroutine = (ProducerCoroutine) producerScope;
                coroutine.trySend_JP2dKIU(bitmap);
                coroutine.close(null);
                return Unit.INSTANCE;
            }
            default: {
                // Any classId other than 0, 1 or 2 lands here, so obj must be a YSError.
                YSError error = (YSError) obj;
                Parcelable.Creator<PaymentKitError> creator = PaymentKitError.CREATOR;
                // The error is converted to a PaymentKitError and wrapped as Result$Error, then
                // sent the same way as the success result in kind 0.
                PaymentKitError paymentKitError = YPay.from(error);
                Result$Error errorResult = new Result$Error(paymentKitError);
                Object sendResult = ((ProducerCoroutine) producerScope)._channel.trySend_JP2dKIU(errorResult);
                return new ChannelResult(sendResult);
            }
        }
    }
}
