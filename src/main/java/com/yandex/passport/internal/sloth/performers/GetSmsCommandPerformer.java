/*
 * Waits for an SMS code on behalf of the page and returns what arrives. Each call creates a
 * deferred tied to the calling coroutine's job, registers a local broadcast receiver for the
 * SMS-code action that is given the deferred, starts the SMS Retriever client and then suspends on
 * the deferred. When the deferred finishes, by a value, failure or cancellation, the receiver is
 * unregistered, so each call cleans up its own receiver.
 */
package com.yandex.passport.internal.sloth.performers;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.internal.BoltsMeasurementEventListener;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.yandex.clid.SmsReceiverLambda;
import com.yandex.passport.common.coroutine.CoroutineScopes;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.smsretriever.SmsStartSuccessListener;
import com.yandex.passport.sloth.command.JsExternalCommandPerformer;
import com.yandex.passport.sloth.data.SlothParams;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

import org.chromium.device.geolocation.LocationProviderGmsCore$$ExternalSyntheticLambda0;

public final class GetSmsCommandPerformer implements JsExternalCommandPerformer {
    public final Context context;
    public final CoroutineScopes coroutineScopes;
    /**
     * Created on first use, so the broadcast manager is not built until a command actually runs.
     */
    public final Lazy localBroadcastManager$delegate;
    public final DomikStatefulReporter reporter;
    public final SmsRetrieverHelper smsRetrieverHelper;

    public GetSmsCommandPerformer(Context context, SmsRetrieverHelper smsRetrieverHelper, DomikStatefulReporter reporter, CoroutineScopes coroutineScopes) {
        this.context = context;
        this.smsRetrieverHelper = smsRetrieverHelper;
        this.reporter = reporter;
        this.coroutineScopes = coroutineScopes;
        // The lambda holds this performer and supplies the LocalBroadcastManager when the lazy
        // value is first read.
        this.localBroadcastManager$delegate = LazyKt.lazy(new GetSmsCommandPerformer$LocalBroadcastManagerLambda(this));
    }

    @Override // com.yandex.passport.sloth.command.JsExternalCommandPerformer
    public final Object performCommand(SlothParams slothParams, Object arg, Continuation runtimeInterpretContext) {
        // The caller's job becomes the parent, so cancelling the caller also cancels the deferred
        // and triggers the unregister handler.
        Job parentJob = (Job) runtimeInterpretContext.getContext().get(Job.Key);
        CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred(parentJob);
        // The receiver's callback is given both this performer and the deferred.
        BoltsMeasurementEventListener boltsMeasurementEventListener = new BoltsMeasurementEventListener(new SmsReceiverLambda(20, this, deferred), 21, false);
        ((LocalBroadcastManager) this.localBroadcastManager$delegate.getValue()).registerReceiver(boltsMeasurementEventListener, new IntentFilter("com.yandex.passport.internal.SMS_CODE_RECEIVED"));
        // The receiver is registered before the retriever starts, so a broadcast sent right after
        // start already has a listener.
        Task<Void> startSmsRetriever = SmsRetriever.getClient(this.smsRetrieverHelper.context).startSmsRetriever();
        startSmsRetriever.addOnFailureListener(new LocationProviderGmsCore$$ExternalSyntheticLambda0(1));
        startSmsRetriever.addOnSuccessListener(new SmsStartSuccessListener());
        // Runs on any completion, including cancellation, so the receiver never outlives the call.
        deferred.invokeOnCompletion(new GetSmsCommandPerformer$ReceiverUnregisterer(this, boltsMeasurementEventListener));
        return deferred.await(runtimeInterpretContext);
    }
}
