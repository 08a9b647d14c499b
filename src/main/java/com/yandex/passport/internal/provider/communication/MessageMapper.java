/*
 * Declares one method that turns an Android Message into an arbitrary object.
 */
package com.yandex.passport.internal.provider.communication;

import android.os.Message;

public interface MessageMapper {
    Object map(Message message);
}
