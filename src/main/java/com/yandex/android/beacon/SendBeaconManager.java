package com.yandex.android.beacon;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Map;

/**
 * Sends beacons in the order they were added, on the configured executor. A beacon that cannot
 * be sent now (no connection, or a server error) stays queued and the worker scheduler is asked
 * to run onStart later; a beacon the server rejects with a client error is dropped.
 */
public final class SendBeaconManager {
    private final SendBeaconConfiguration configuration;
    private final ArrayDeque<SendBeaconRequest> queue = new ArrayDeque<>();

    public SendBeaconManager(Context context, SendBeaconConfiguration configuration) {
        this.configuration = configuration;
    }

    public void addUrl(Uri url, Map<String, String> headers, JSONObject payload) {
        synchronized (queue) {
            queue.add(new SendBeaconRequest(url, headers, payload));
        }
        configuration.executor.execute(() -> {
            if (!sendQueued()) {
                configuration.workerScheduler.schedule();
            }
        });
    }

    /** Runs the worker: sends what is queued, then tells callback whether work is left. */
    public boolean onStart(SendBeaconWorker.Callback callback) {
        configuration.executor.execute(() -> callback.finish(!sendQueued()));
        return true;
    }

    /** The worker is stopped; true asks for it to run again because beacons are still waiting. */
    public boolean onStop() {
        synchronized (queue) {
            return !queue.isEmpty();
        }
    }

    /**
     * Sends queued beacons until the queue is empty (true) or one must wait for later (false). One
     * run at a time, so no beacon is sent twice.
     */
    private synchronized boolean sendQueued() {
        while (true) {
            SendBeaconRequest request;
            synchronized (queue) {
                request = queue.peek();
            }
            if (request == null) {
                return true;
            }
            try {
                SendBeaconResponse response = configuration.requestExecutor.execute(request);
                int code = response.getResponseCode();
                if (!response.isValid() && (code < 400 || code >= 500)) {
                    return false;
                }
            } catch (IOException e) {
                return false;
            }
            synchronized (queue) {
                queue.remove(request);
            }
        }
    }
}
