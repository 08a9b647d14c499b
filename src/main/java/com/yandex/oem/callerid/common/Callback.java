/*
 * Result listener: failures deliver a Serializable error, successes deliver any object.
 */
package com.yandex.oem.callerid.common;

import java.io.Serializable;

public interface Callback {
    void onError(Serializable error);

    void onSuccess(Object result);
}
