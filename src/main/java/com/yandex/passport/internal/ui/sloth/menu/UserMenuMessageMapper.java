/*
 * Pulls a command string out of a Message. It returns the "HOST_COMMAND" value when message.obj is
 * a Bundle that holds one. Otherwise it returns a fixed error text.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import android.os.Bundle;
import android.os.Message;

import com.yandex.passport.internal.provider.communication.MessageMapper;

public final class UserMenuMessageMapper implements MessageMapper {
    public final Object map(Message message) {
        String command;
        Bundle bundle;
        Object obj = message.obj;
        boolean isBundle = obj instanceof Bundle;
        if (isBundle) {
            bundle = (Bundle) obj;
        } else {
            bundle = null;
        }
        if (bundle != null) {
            command = bundle.getString("HOST_COMMAND");
        } else {
            command = null;
        }
        // Examples: a Bundle whose HOST_COMMAND is "x" gives "x". A null obj, a non-Bundle obj, or
        // a Bundle without that key all give the error string.
        if (command != null) {
            return command;
        }
        return "ERROR: Unsupported message type";
    }
}
