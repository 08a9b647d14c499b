/*
 * Dispatches request statistics to subscribed listeners through an Android Handler. sendMessage
 * packs an event code and a payload into a Message. MessagesHandler.handleMessage then runs on the
 * handler's looper thread, and it is the only code shown that changes the listener list and the
 * table of started requests. Started requests are kept by id until they finish. A cancel-all
 * message reports every request still open as unsubscribed and then forgets them.
 */
package com.yandex.suggest.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.yandex.suggest.helpers.BaseHandlerWrapper;
import com.yandex.suggest.utils.Log;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestStatManagerImpl extends BaseHandlerWrapper<RequestStatManagerImpl.MessagesHandler> implements RequestStatManager {

    /**
     * Request id counter starting at 0; AtomicInteger allows updates from several threads without
     * locking.
     */
    public final AtomicInteger mLastRequestId = new AtomicInteger(0);

    /**
     * Builds a MessagesHandler on the given looper; events posted by sendMessage are handled by
     * the handler held in mHandler.
     */
    @Override
    public final Handler createHandler(final Looper looper) {
        return new MessagesHandler(looper);
    }

    /**
     * event becomes Message.what and must be one of MessagesHandler's codes (1 to 5), otherwise
     * the default branch drops it; message becomes Message.obj and must match the code, e.g. a
     * RequestFinishedStatEvent for code 4, or the cast in handleMessage throws.
     */
    public final void sendMessage(final int event, final @NonNull Object message) {
        //noinspection ConstantConditions
        mHandler.sendMessage(mHandler.obtainMessage(event, message));

        if (Log.isEnabled()) {
            Objects.toString(message);
        }
    }

    public static class MessagesHandler extends Handler {

        /**
         * Message codes read from Message.what; callers of sendMessage pass these numeric values.
         */
        private static final int MSG_SUBSCRIBE = 1;
        private static final int MSG_UNSUBSCRIBE = 2;
        private static final int MSG_REQUEST_STARTED = 3;
        private static final int MSG_REQUEST_FINISHED = 4;
        private static final int MSG_CANCEL_ALL = 5;

        /**
         * Listeners in subscription order; duplicates are allowed, so a listener subscribed twice
         * is notified twice per event.
         */
        public final ArrayList mListeners = new ArrayList<RequestStatListener>();
        /**
         * Requests started but not yet finished, keyed by RequestId, with room for 100 before the
         * array grows.
         */
        public final SparseArray mStartedRequests = new SparseArray<RequestStatEvent>(100);

        public MessagesHandler(final Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(final Message msg) {
            if (Log.isEnabled()) {
                msg.toString();
                Thread.currentThread().getName();
            }

            final int what = msg.what;

            ArrayList listeners = mListeners;

            switch (what) {
                case MSG_SUBSCRIBE: {
                    listeners.add((RequestStatListener)msg.obj);
                    break;
                }

                // remove drops only the first matching entry, so a listener subscribed twice stays
                // subscribed once.
                case MSG_UNSUBSCRIBE: {
                    listeners.remove((RequestStatListener)msg.obj);
                    break;
                }

                // A repeated RequestId replaces the stored event. Each listener call is wrapped so
                // that an exception from one listener does not stop the others from being
                // notified.
                case MSG_REQUEST_STARTED: {
                    mStartedRequests.put(((RequestStatEvent) msg.obj).RequestId, (RequestStatEvent) msg.obj);
                    for (final Object listener : listeners) {
                        try {
                            ((RequestStatListener) listener).requestStarted((RequestStatEvent) msg.obj);
                        }
                        catch (final Exception ignored) {
                        }
                    }
                    break;
                }

                case MSG_REQUEST_FINISHED: {
                    // Deleting an id that was never started does nothing, but listeners are still
                    // told the request finished.
                    mStartedRequests.delete(((RequestStatEvent) msg.obj).RequestId);
                    for (final Object listener : listeners) {
                        try {
                            ((RequestStatListener) listener).requestFinished((RequestFinishedStatEvent) msg.obj);
                        }
                        catch (final Exception ignored) {
                        }
                    }
                    break;
                }

                // Example: with ids 3 and 7 still open and two listeners, four requestUnsubscribed
                // calls are made, each with a new event holding only the id. The table is cleared
                // only after the loop so valueAt indices stay valid while iterating.
                case MSG_CANCEL_ALL: {
                    final int nbItems = mStartedRequests.size();
                    for (int i = 0; i < nbItems; ++i) {
                        final RequestStatEvent statEvent = (RequestStatEvent) mStartedRequests.valueAt(i);
                        final RequestStatEvent requestUnsubscribedEvent = new RequestStatEvent(statEvent.RequestId);
                        for (final Object listener : listeners) {
                            try {
                                ((RequestStatListener) listener).requestUnsubscribed(requestUnsubscribedEvent);
                            }
                            catch (final Exception ignored) {
                            }
                        }
                    }
                    mStartedRequests.clear();

                    break;
                }

                default: {
                    break;
                }

            }

        } // handleMessage

    }

}
