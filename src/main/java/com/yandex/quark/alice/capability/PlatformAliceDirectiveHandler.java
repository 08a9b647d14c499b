/*
 * Routes three named directives to an Alice action executor. handle matches the directive name
 * and, for a JSON payload, decodes it into the matching TAliceCapability message and re-encodes it
 * as protobuf bytes. It then passes a directive with a binary payload to executeDirective.
 * executeDirective wraps that payload in a TDirective envelope marked "client_action", encodes the
 * envelope, and hands the bytes to the executor as a binary action. Decoding, encoding and
 * execution failures are logged instead of thrown: handle logs at warn level and executeDirective
 * at error level.
 */
package com.yandex.quark.alice.capability;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.yandex.bricks.Hooks;
import com.yandex.quark.alice.actions.Action;
import com.yandex.quark.alice.impl.AliceImpl;
import com.yandex.quark.capability.Directive;
import com.yandex.quark.capability.DirectiveHandler;
import com.yandex.quark.capability.DirectiveName;
import com.yandex.quark.capability.DirectivePayload;
import com.yandex.quark.capability.DirectivePayload$Binary;
import com.yandex.quark.capability.DirectivePayload$Json;
import com.yandex.quark.errors.QuarkError;
import com.yandex.quark.logger.Logger;
import com.yandex.quark.platform.utils.adapter.ProtoAdapterError;
import com.yandex.quark.platform.utils.directive.DirectiveError$DirectivePayloadDecodingFailed;
import com.yandex.quark.platform.utils.json.JsonConverter$Error$Decode$Common;
import com.yandex.quark.platform.utils.json.MoshiJsonConverter;
import com.yandex.quark.platform.utils.struct.MessageToStructError;
import com.yandex.quark.utils.Result;

import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;

import okio.ByteString;

import ru.yandex.alice.protos.api.alicekit.directives.platform.utils.TDirective;
import ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability;


public final class PlatformAliceDirectiveHandler implements DirectiveHandler {
    /**
     * Receives each encoded TDirective as a binary action; only a Failure from it is acted on, and
     * only by logging.
     */
    public final AliceImpl actionExecutor;
    public final Logger logger;
    public final MoshiJsonConverter jsonConverter;
    /**
     * Raw set of DirectiveName values, returned as the same instance by getSupportedDirectives. It
     * must stay in step with the string literals that handle compares against, because handle does
     * its own name matching and does not consult this set.
     */
    public final Set supportedDirectives;

    public PlatformAliceDirectiveHandler(AliceImpl actionExecutor, Logger logger, MoshiJsonConverter jsonConverter) {
        this.actionExecutor = actionExecutor;
        this.logger = logger;
        this.jsonConverter = jsonConverter;

        // The three names are distinct, so the set holds three entries; adding a directive means
        // adding it here and adding a branch in handle.
        Set supportedDirectives = ArraysKt.toSet(
                new DirectiveName[]{new DirectiveName("start_voice_input_directive"),
                        new DirectiveName("start_text_input_directive"),
                        new DirectiveName("stop_conversation_directive")}
        );
        this.supportedDirectives = supportedDirectives;
    }

    /**
     * Builds the TDirective envelope from either payload kind, encodes it and executes it; nothing
     * is returned, so every outcome is visible only in the log. When called from handle the
     * payload is always binary, so the JSON branch runs only for direct callers.
     */
    public final void executeDirective(Directive directive) {
        TDirective tDirective;
        DirectivePayload payload  = directive.payload;
        String name = directive.name;
        // Every branch that does not throw assigns result, so it is never null when checked below.
        Result result = null;

        if (payload instanceof DirectivePayload$Binary) {
            // The bytes are embedded in the envelope without being parsed, so their content is not
            // checked at this stage.
            byte[] data = ((DirectivePayload$Binary) payload).data;

            // ByteString.of copies the payload bytes, so later changes to the directive's array do
            // not alter the bytes that get encoded.
            tDirective = new TDirective("client_action", name, false, null, ByteString.of(data));

            // The binary case cannot fail here; any failure on this path comes from encoding or
            // execution below.
            result = new Result.Success(tDirective);

        } else if (payload instanceof DirectivePayload$Json) {
            String data = ((DirectivePayload$Json) payload).data;
            // Decodes into a generic Map rather than a typed message, so the struct carries
            // whatever keys the JSON has; a Failure is expected to hold a
            // JsonConverter$Error$Decode$Common, as the cast below assumes.
            Result modelJson = this.jsonConverter.decode(Map.class, data);

            if (modelJson instanceof Result.Success) {
                Map obj = (Map) ((Result.Success) modelJson).obj;
                modelJson = new Result.Success(obj);
            } else {
                if (!(modelJson instanceof Result.Failure)) {
                    throw new NoWhenBranchMatchedException();
                }

                // Example: a decode reason "X" becomes "Failed to convert json to struct X", which
                // reaches the log as "Failed to convert directive <name> to proto: Failed to
                // convert json to struct X".
                String s = "Failed to convert json to struct ".concat(((JsonConverter$Error$Decode$Common) ((Result.Failure) modelJson).error).reason);
                modelJson = new Result.Failure(new MessageToStructError(s));
            }

            if (modelJson instanceof Result.Success) {
                Map obj = (Map) ((Result.Success) modelJson).obj;
                // The four-argument constructor fills the struct field instead of the byte
                // payload, with the same "client_action" type and false flag as the binary branch.
                tDirective = new TDirective("client_action", name, false, obj);

                result = new Result.Success(tDirective);

            } else if (modelJson instanceof Result.Failure) {
                String message = ((MessageToStructError) ((Result.Failure) modelJson).error).message;
                result = new Result.Failure(new DirectiveError$DirectivePayloadDecodingFailed(message));

            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            // Any payload kind other than Binary or Json throws to the caller instead of being
            // logged.
            throw new NoWhenBranchMatchedException();
        }
        if (result instanceof Result.Success) {
            TDirective obj = (TDirective) ((Result.Success) result).obj;
            // encodeSafely reports encoding problems as a Result rather than an exception: Success
            // holds the byte array and Failure a ProtoAdapterError, as the casts below assume.
            Result protoAdapter = Hooks.encodeSafely(TDirective.ADAPTER, obj);

            if (protoAdapter instanceof Result.Success) {
                byte[] bytes = (byte[]) ((Result.Success) protoAdapter).obj;
                Action.BinaryAction action = new Action.BinaryAction(bytes, null, null);
                Result actionExecution = this.actionExecutor.executeAction(action);
                Result.Failure thingie;

                // A Success from the executor is ignored, and a Failure is neither retried nor
                // rethrown.
                if (actionExecution instanceof Result.Failure) {
                    thingie = (Result.Failure) actionExecution;
                } else {
                    thingie  = null;
                }

                if (thingie != null) {
                    Object obj2 = thingie.error;

                    // A Failure carrying a null error logs nothing; a non-null error must be a
                    // QuarkError or the cast throws.
                    if (obj2 != null) {
                        QuarkError error = (QuarkError) obj2;

                        this.logger.error("PlatformAliceDirectiveHandler", "Failed to execute directive " + new DirectiveName(name).toString() + ": " + error.getMessage());
                    }
                }
            } else if (protoAdapter instanceof Result.Failure) {
                ProtoAdapterError error = (ProtoAdapterError) ((Result.Failure) protoAdapter).error;
                // Reached when the envelope cannot be encoded, so the executor is never called for
                // this directive.
                this.logger.error("PlatformAliceDirectiveHandler", "Failed to serialize directive " + new DirectiveName(name).toString() + " to bytes: " + error.message);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else if (result instanceof Result.Failure) {
            DirectiveError$DirectivePayloadDecodingFailed error = (DirectiveError$DirectivePayloadDecodingFailed) ((Result.Failure) result).error;
            // Only the JSON path can produce this failure, since the binary branch always
            // succeeds.
            this.logger.error("PlatformAliceDirectiveHandler", "Failed to convert directive " + new DirectiveName(name).toString() + " to proto: " + error.message);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final String getName() {
        // A fixed handler identity, separate from the directive names it accepts.
        return "alice_directive_handler";
    }

    @Override
    public final Set getSupportedDirectives() {
        return this.supportedDirectives;
    }

    /**
     * Dispatches on the directive name. Each of the three branches follows the same steps and
     * differs only in the TAliceCapability message type used to validate and encode a JSON
     * payload.
     */
    @Override
    public final void handle(Directive directive) {
        Result result;
        DirectivePayload payload = directive.payload;
        String name = directive.name;
        // The hash is compared first and equals then confirms the match, so a different name that
        // shares a hash still falls through to the unknown-directive warning at the end.
        int hashCode = name.hashCode();

        // A hash that differs from both outer constants can only reach the stop-conversation
        // check, the second constant leads to the voice-input check, and the first leads to the
        // text-input check.
        if (hashCode != 233213637) {
            if (hashCode != 1064102128) {
                if (hashCode == 1146047600 && name.equals("stop_conversation_directive")) {
                    ProtoAdapter<TAliceCapability.TStopConversationDirective> tprotoadapter = TAliceCapability.TStopConversationDirective.ADAPTER;

                    if (payload instanceof DirectivePayload$Binary) {
                        // A binary payload is passed on unchanged; the adapter is used only to
                        // encode a decoded JSON payload.
                        result = new Result.Success(directive);

                    } else if (payload instanceof DirectivePayload$Json) {
                        String data = ((DirectivePayload$Json) payload).data;
                        // Decoding into the typed message checks the JSON against its schema. The
                        // message is then re-encoded so that executeDirective always receives a
                        // binary payload, for example JSON → TStopConversationDirective → bytes →
                        // new Directive(name, Binary(bytes)).
                        Result modelJson = this.jsonConverter.decode(TAliceCapability.TStopConversationDirective.class, data);

                        if (modelJson instanceof Result.Success) {
                            Message obj = (Message) ((Result.Success) modelJson).obj;
                            Result protoAdapter = Hooks.encodeSafely(tprotoadapter, obj);

                            if (protoAdapter instanceof Result.Success) {
                                byte[] bytes = (byte[]) ((Result.Success) protoAdapter).obj;
                                DirectivePayload$Binary binary = new DirectivePayload$Binary(bytes);
                                Directive directive1 = new Directive(name, binary);

                                result = new Result.Success(directive1);
                            } else if (protoAdapter instanceof Result.Failure) {
                                ProtoAdapterError error = (ProtoAdapterError) ((Result.Failure) protoAdapter).error;

                                // An encoding failure is reported as the same decoding-failed
                                // error as a JSON failure, so the warning below does not tell the
                                // two apart.
                                result = new Result.Failure(new DirectiveError$DirectivePayloadDecodingFailed(error.message));
                            } else {
                                throw new NoWhenBranchMatchedException();
                            }
                        } else if (modelJson instanceof Result.Failure) {
                            JsonConverter$Error$Decode$Common error = (JsonConverter$Error$Decode$Common) ((Result.Failure) modelJson).error;

                            result = new Result.Failure(new DirectiveError$DirectivePayloadDecodingFailed(error.reason));
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    if (result instanceof Result.Success) {
                        Directive obj = (Directive) ((Result.Success) result).obj;
                        // Returning here keeps the unknown-directive warning at the end from also
                        // being logged.
                        this.executeDirective(obj);
                        return;
                    } else if (result instanceof Result.Failure) {
                        DirectiveError$DirectivePayloadDecodingFailed error = (DirectiveError$DirectivePayloadDecodingFailed) ((Result.Failure) result).error;
                        // The directive is dropped after the warning; nothing is thrown to the
                        // caller.
                        this.logger.warn("PlatformAliceDirectiveHandler", "Failed to present directive " + new DirectiveName(name).toString() + " with binary payload: " + error.message);
                        return;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
            } else if (name.equals("start_voice_input_directive")) {
                // Same flow as the stop-conversation branch, using TStartVoiceInputDirective; if
                // equals fails, control leaves this block and reaches the unknown-directive
                // warning.
                ProtoAdapter<TAliceCapability.TStartVoiceInputDirective> tprotoadapter = TAliceCapability.TStartVoiceInputDirective.ADAPTER;

                if (payload instanceof DirectivePayload$Binary) {
                    result = new Result.Success(directive);

                } else if (payload instanceof DirectivePayload$Json) {
                    String data = ((DirectivePayload$Json) payload).data;
                    // A JSON payload that does not fit TStartVoiceInputDirective fails here and is
                    // only logged as a warning.
                    Result modelJson = this.jsonConverter.decode(TAliceCapability.TStartVoiceInputDirective.class, data);

                    if (modelJson instanceof Result.Success) {
                        Message obj = (Message) ((Result.Success) modelJson).obj;
                        Result protoAdapter = Hooks.encodeSafely(tprotoadapter, obj);

                        if (protoAdapter instanceof Result.Success) {
                            byte[] bytes = (byte[]) ((Result.Success) protoAdapter).obj;
                            DirectivePayload$Binary binary = new DirectivePayload$Binary(bytes);
                            Directive directive1 = new Directive(name, binary);

                            result = new Result.Success(directive1);
                        } else if (protoAdapter instanceof Result.Failure) {
                            ProtoAdapterError error = (ProtoAdapterError) ((Result.Failure) protoAdapter).error;

                            // Encoding failures share the decoding-failed error type, as in the
                            // stop-conversation branch.
                            result = new Result.Failure(new DirectiveError$DirectivePayloadDecodingFailed(error.message));

                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else if (modelJson instanceof Result.Failure) {
                        JsonConverter$Error$Decode$Common error = (JsonConverter$Error$Decode$Common) ((Result.Failure) modelJson).error;

                        result = new Result.Failure(new DirectiveError$DirectivePayloadDecodingFailed(error.reason));
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                if (result instanceof Result.Success) {
                    Directive obj = (Directive) ((Result.Success) result).obj;
                    // Execution errors after this point are logged at error level inside
                    // executeDirective, not by handle.
                    this.executeDirective(obj);
                    return;
                } else if (result instanceof Result.Failure) {
                    DirectiveError$DirectivePayloadDecodingFailed error = (DirectiveError$DirectivePayloadDecodingFailed) ((Result.Failure) result).error;
                    this.logger.warn("PlatformAliceDirectiveHandler", "Failed to present directive " + new DirectiveName(name).toString() + " with binary payload: " + error.message);
                    return;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        } else if (name.equals("start_text_input_directive")) {
            // Same flow again, using TStartTextInputDirective for JSON payloads.
            ProtoAdapter<TAliceCapability.TStartTextInputDirective> tprotoadapter = TAliceCapability.TStartTextInputDirective.ADAPTER;

            if (payload instanceof DirectivePayload$Binary) {
                result = new Result.Success(directive);

            } else if (payload instanceof DirectivePayload$Json) {
                String data = ((DirectivePayload$Json) payload).data;
                // Decoding into the typed message rejects JSON that does not fit it before
                // anything is executed.
                Result modelJson = this.jsonConverter.decode(TAliceCapability.TStartTextInputDirective.class, data);

                if (modelJson instanceof Result.Success) {
                    Message obj = (Message) ((Result.Success) modelJson).obj;
                    Result protoAdapter = Hooks.encodeSafely(tprotoadapter, obj);

                    if (protoAdapter instanceof Result.Success) {
                        byte[] bytes = (byte[]) ((Result.Success) protoAdapter).obj;
                        DirectivePayload$Binary binary = new DirectivePayload$Binary(bytes);
                        Directive directive1 = new Directive(name, binary);

                        result = new Result.Success(directive1);
                    } else if (protoAdapter instanceof Result.Failure) {
                        ProtoAdapterError error = (ProtoAdapterError) ((Result.Failure) protoAdapter).error;

                        result = new Result.Failure(new DirectiveError$DirectivePayloadDecodingFailed(error.message));
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (modelJson instanceof Result.Failure) {
                    JsonConverter$Error$Decode$Common error = (JsonConverter$Error$Decode$Common) ((Result.Failure) modelJson).error;

                    // The JSON converter's reason becomes the message in the warning below.
                    result = new Result.Failure(new DirectiveError$DirectivePayloadDecodingFailed(error.reason));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
            if (result instanceof Result.Success) {
                Directive obj = (Directive) ((Result.Success) result).obj;
                // The rebuilt directive keeps the original name, so executeDirective's log lines
                // use the same name.
                this.executeDirective(obj);
                return;
            } else if (result instanceof Result.Failure) {
                DirectiveError$DirectivePayloadDecodingFailed error = (DirectiveError$DirectivePayloadDecodingFailed) ((Result.Failure) result).error;
                this.logger.warn("PlatformAliceDirectiveHandler", "Failed to present directive " + new DirectiveName(name).toString() + " with binary payload: " + error.message);
                return;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        // Reached for names outside the three handled ones, and for a hash match whose equals
        // check fails; the directive is ignored apart from this warning.
        this.logger.warn("PlatformAliceDirectiveHandler", "Unknown directive ".concat(new DirectiveName(name).toString()));
    }
}
