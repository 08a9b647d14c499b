/*
 * Shared DefaultEvent constants for successful actions: executing an action, sending a text
 * request, and starting or stopping a voice conversation, each with a null second argument.
 */
package com.yandex.quark.metrica.impl.events.alice;

import com.yandex.quark.analytics.DefaultEvent;

public final class ExecuteActionOk extends DefaultEvent {
    public static final ExecuteActionOk INSTANCE = new ExecuteActionOk("execute_action_ok", null);
    public static final ExecuteActionOk INSTANCE$1 = new ExecuteActionOk("send_text_request_ok", null);
    public static final ExecuteActionOk INSTANCE$2 = new ExecuteActionOk("start_voice_conversation_ok", null);
    public static final ExecuteActionOk INSTANCE$3 = new ExecuteActionOk("stop_voice_conversation_ok", null);

    public ExecuteActionOk(String name, String value) {
        super(name, value);
    }
}
