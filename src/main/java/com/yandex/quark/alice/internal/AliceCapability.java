/*
 * Declares the contract for a voice assistant capability: connecting, registering four kinds of
 * listeners, starting speech input or a conversation, stopping it, sending a request, and
 * executing directives or actions. Every operation reports its outcome through a returned Result;
 * sendRequest can also throw JSONException.
 */
package com.yandex.quark.alice.internal;

import com.yandex.quark.alice.actions.Action;

import com.yandex.quark.alice.AliceReadyListener;
import com.yandex.quark.alice.AliceRequestListener;
import com.yandex.quark.alice.VoiceRequestOptions;
import com.yandex.quark.alice.config.VoiceMode;
import com.yandex.quark.contracts.internal.alice.action.ExecuteActionOptions;
import com.yandex.quark.contracts.internal.alice.dialog.DialogSessionContext;
import com.yandex.quark.contracts.internal.alice.internal.DirectivesListener;
import com.yandex.quark.utils.Result;
import com.yandex.quasar.protobuf.quark.VinsRequest;

import org.json.JSONException;

import ru.yandex.quark.protos.data.eventsource.quark.TEventSource;

public interface AliceCapability {
    Result connect();

    Result addListener(AliceCapabilityListener l);

    Result addDirectivesListener(DirectivesListener l);

    Result addReadyListener(AliceReadyListener l);


    Result addRequestListener(AliceRequestListener l);

    Result startSpeechInput();

    Result startConversation(VoiceRequestOptions voiceOptions,
                          VoiceMode mode);

    Result stopConversation();

    /**
     * This is the only method that declares a checked exception, so callers must handle
     * JSONException as well as inspect the Result.
     */
    Result sendRequest(VinsRequest vinsRequest) throws JSONException;

    /**
     * Takes the directive as a JSON string. executeBinaryAction below takes an Action.BinaryAction
     * instead but accepts the same session, event source and options.
     */
    Result executeJsonDirective(
            String jsonDirective,
            DialogSessionContext dialogSession,
            TEventSource eventSource,
            ExecuteActionOptions executeActionOptions);

    Result executeBinaryAction(Action.BinaryAction binaryAction,
                            DialogSessionContext dialogSession,
                            TEventSource eventSource,
                            ExecuteActionOptions executeActionOptions);
}
