/*
 * Models a message header: namespace, name and message id, plus an optional reference id and
 * stream id. A header is either built from a namespace and event name, with a random UUID as
 * message id unless one is given, or parsed from JSON. toJson() writes it back and leaves out the
 * stream id when it equals INVALID_STREAM_ID and the reference id when it is empty. Parsing and
 * then writing therefore keep those defaults absent.
 */
package ru.yandex.speechkit.internal;

import androidx.annotation.NonNull;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class UniProxyHeader {
    /**
     * 0 marks a header with no stream; such headers omit streamId from their JSON.
     */
    public static final int INVALID_STREAM_ID = 0;
    public static final String ROOT_KEY = "header";
    public static final String NAMESPACE_VINS = "Vins";
    public static final String NAMESPACE_MESSENGER = "Messenger";

    public static final String EVENT_TEXT_INPUT = "TextInput";
    public static final String EVENT_VOICE_INPUT = "VoiceInput";
    public static final String EVENT_MUSIC_INPUT = "MusicInput";
    public static final String EVENT_SET_VOICE_CHATS = "SetVoiceChats";

    private static final String NAMESPACE_KEY = "namespace";
    private static final String NAME_KEY = "name";
    private static final String MESSAGE_ID_KEY = "messageId";
    private static final String STREAM_ID_KEY = "streamId";
    private static final String REF_MESSAGE_ID_KEY = "refMessageId";

    private String nameSpace = "";
    private String name = "";
    private String messageId = "";
    private String refMessageId = "";
    @NonNull
    int streamId = INVALID_STREAM_ID;

    public UniProxyHeader(@NonNull final String namespace, @NonNull final String event) {
        this(UUID.randomUUID().toString(), namespace, event);
    }

    public UniProxyHeader(@NonNull final String messageId, @NonNull final String namespace, @NonNull final String event) {
        this.messageId = messageId;
        nameSpace = namespace;
        name = event;
    }

    /**
     * optString gives an empty string for a missing key. The isNull checks keep the defaults when
     * refMessageId or streamId is missing or JSON null. optInt yields 0, the invalid id, when
     * streamId is not a number.
     */
    public UniProxyHeader(@NonNull final JSONObject jsonObject) {
        nameSpace = jsonObject.optString(NAMESPACE_KEY);
        name = jsonObject.optString(NAME_KEY);
        messageId = jsonObject.optString(MESSAGE_ID_KEY);
        if (!jsonObject.isNull(REF_MESSAGE_ID_KEY)) {
            refMessageId = jsonObject.optString(REF_MESSAGE_ID_KEY);
        }
        if (!jsonObject.isNull(STREAM_ID_KEY)) {
            streamId = jsonObject.optInt(STREAM_ID_KEY);
        }
    }

    @NonNull
    public static UniProxyHeader messengerVoiceInput() {
        return new UniProxyHeader(NAMESPACE_MESSENGER, EVENT_VOICE_INPUT);
    }

    @NonNull
    public static UniProxyHeader vinsMusicInput() {
        return new UniProxyHeader(NAMESPACE_VINS, EVENT_MUSIC_INPUT);
    }

    @NonNull
    public static UniProxyHeader vinsTextInput() {
        return new UniProxyHeader(NAMESPACE_VINS, EVENT_TEXT_INPUT);
    }

    @NonNull
    public static UniProxyHeader vinsVoiceInput() {
        return new UniProxyHeader(NAMESPACE_VINS, EVENT_VOICE_INPUT);
    }

    @NonNull
    public String getMessageId() {
        return messageId;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getNameSpace() {
        return nameSpace;
    }

    @NonNull
    public String getRefMessageId() {
        return refMessageId;
    }

    @NonNull
    public Integer getStreamId() {
        // The int field is boxed into an Integer on return.
        return streamId;
    }

    @NonNull
    public JSONObject toJson() {
        // Example: a header with streamId 0 and an empty refMessageId produces only namespace,
        // name and messageId. The keys are constants and the values are strings and an int, which
        // is why the catch can stay empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(NAMESPACE_KEY, nameSpace);
            jsonObject.putOpt(NAME_KEY, name);
            jsonObject.putOpt(MESSAGE_ID_KEY, messageId);
            if (streamId != INVALID_STREAM_ID) {
                jsonObject.putOpt(STREAM_ID_KEY, streamId);
            }
            if (!refMessageId.isEmpty()) {
                jsonObject.putOpt(REF_MESSAGE_ID_KEY, refMessageId);
            }
        } catch (JSONException e) {
            // ignore.
        }
        return jsonObject;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints the JSON text produced by toJson().
        return toJson().toString();
    }
}
