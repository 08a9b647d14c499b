/*
 * A request exposes its options and, given a Context, turns itself into a sendable.
 */
package com.yandex.android.websearch.net;

import android.content.Context;

public interface Request {

    Request$Spices getSpices();

    Request$Sendable prepareSendable(Context context) throws FailedToCreateSendableException;
}
