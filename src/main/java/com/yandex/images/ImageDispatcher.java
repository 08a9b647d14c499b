/*
 * Each request moves through a map of running hunters, keyed by the action's key, that only the
 * dispatcher thread reads or changes: a submit joins or starts a hunter, a cancel or purge
 * detaches actions, and a complete or failed report clears the entry and sends the result on.
 * Hunters run on the executor and report back through HUNTER_COMPLETE or HUNTER_FAILED. A failed
 * hunter may be resubmitted while it is still mapped. Delivery then goes to the manager's own
 * executor.
 */
package com.yandex.images;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Runs image loads off the main thread. Requests arrive on the dispatcher's own thread through
 * {@link #handler}: an action for an image that is already loading joins that load, so each image
 * is fetched once. A finished load is handed to its actions.
 */
public final class ImageDispatcher {
    /** Message 0 runs the action in obj. */
    public static final int REQUEST_SUBMIT = 0;
    /** Message 1 drops the action in obj. */
    public static final int REQUEST_CANCEL = 1;
    /**
     * Message 2 finishes the BitmapHunter in obj, and message 3 reports its failure.
     */
    public static final int HUNTER_COMPLETE = 2;
    public static final int HUNTER_FAILED = 3;
    /** Drops the actions whose target has been garbage collected. */
    public static final int PURGE_COLLECTED = 4;

    /**
     * Bound to the looper of the background thread started below, so every perform method runs on
     * that one thread and the hunter map needs no lock.
     */
    public final Handler handler;
    private final Context mContext;
    private final ImageHandlerManagerImpl mImageHandlerManager;
    private final ImageCache mImageCache;
    private final ExecutorService mExecutorService;
    /**
     * A LinkedHashMap, so a purge walks the hunters in the order they were submitted.
     */
    private final Map<String, BitmapHunter> mHunterMap = new LinkedHashMap<>();

    public ImageDispatcher(Context context, ImageHandlerManagerImpl imageHandlerManager, ImagesParams imagesParams,
                           ImageCache imageCache, Handler mainHandler, ExecutorService executorService) {
        mContext = context;
        mImageHandlerManager = imageHandlerManager;
        mImageCache = imageCache;
        mExecutorService = executorService;
        // The thread must be started before its looper is asked for.
        final HandlerThread thread = new HandlerThread("ImageDispatcher", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        handler = new Handler(thread.getLooper(), this::handleMessage);
    }

    /**
     * An unknown message returns false and is left to the handler itself.
     */
    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REQUEST_SUBMIT:
                performSubmit((Action) msg.obj);
                return true;
            case REQUEST_CANCEL:
                performCancel((Action) msg.obj);
                return true;
            case HUNTER_COMPLETE:
                performComplete((BitmapHunter) msg.obj);
                return true;
            case HUNTER_FAILED:
                performFailed((BitmapHunter) msg.obj);
                return true;
            case PURGE_COLLECTED:
                performPurge();
                return true;
            default:
                return false;
        }
    }

    /**
     * A second action with the same key attaches to the running hunter. When the executor is shut
     * down, the action gets no hunter and no callback.
     */
    private void performSubmit(Action action) {
        BitmapHunter hunter = mHunterMap.get(action.mKey);
        if (hunter != null) {
            hunter.attach(action);
            return;
        }
        if (mExecutorService.isShutdown()) {
            return;
        }
        hunter = mImageHandlerManager.hunterForAction(this, mImageCache, action);
        // The future is stored so a later retry or cancel works on this hunter's task.
        hunter.mFuture = mExecutorService.submit(hunter);
        mHunterMap.put(action.mKey, hunter);
    }

    /**
     * The hunter stays mapped unless its cancel returns true, so later submits with the same key
     * can still join it.
     */
    private void performCancel(Action action) {
        final BitmapHunter hunter = mHunterMap.get(action.mKey);
        if (hunter != null) {
            hunter.detach(action);
            if (hunter.cancel()) {
                mHunterMap.remove(action.mKey);
            }
        }
    }

    /**
     * A cancelled hunter's result is dropped, and the map is left as it is.
     */
    private void performComplete(BitmapHunter hunter) {
        if (hunter.isCancelled()) {
            return;
        }
        mHunterMap.remove(hunter.mKey);
        deliver(hunter);
    }

    /** A failed load is tried again while its handler allows it, else its actions get the error. */
    private void performFailed(BitmapHunter hunter) {
        if (hunter.isCancelled()) {
            return;
        }
        // Each retry uses up one count, so a count of 2 allows two resubmits, each only while
        // shouldRetry agrees. The hunter stays mapped meanwhile, so new actions still join it. A
        // null network info is passed on as it is.
        if (hunter.mRetryCount > 0 && hunter.mNetImageHandler.shouldRetry(networkInfo())) {
            hunter.mRetryCount--;
            hunter.mFuture = mExecutorService.submit(hunter);
            return;
        }
        mHunterMap.remove(hunter.mKey);
        deliver(hunter);
    }

    /**
     * Only actions whose target reference has been cleared are cancelled. An action with a null
     * mTarget is never purged. Each hunter is then asked to cancel, and it is dropped from the map
     * only if that succeeds.
     */
    private void performPurge() {
        final Iterator<BitmapHunter> it = mHunterMap.values().iterator();
        while (it.hasNext()) {
            final BitmapHunter hunter = it.next();
            final Iterator actions = hunter.mActions.iterator();
            while (actions.hasNext()) {
                final Action action = (Action) actions.next();
                if (action.mTarget != null && action.mTarget.get() == null) {
                    action.cancel();
                    actions.remove();
                }
            }
            if (hunter.cancel()) {
                it.remove();
            }
        }
    }

    /** Decoding and delivery run on the manager's executor and then on its main-thread handler. */
    private void deliver(BitmapHunter hunter) {
        // With no actions left, the loaded result is not delivered.
        if (hunter.mActions.isEmpty()) {
            return;
        }
        // The first action's manager serves all of them. The action list is copied so later
        // attaches or detaches do not change what is delivered.
        final ImageManagerImpl manager = ((Action) hunter.mActions.get(0)).mImageManager;
        manager.mExecutorService.execute(new ImageManagerImpl$3(manager, hunter, new ArrayList(hunter.mActions),
                hunter.mResultUri, hunter.mLoadedFrom));
    }

    /** The current connection, or null when it can't be read. */
    private NetworkInfo networkInfo() {
        try {
            // Ethernet is checked before Wi-Fi, so a network with both transports gets 6. No
            // capabilities give a non-internet result of 1, and a SecurityException gives null.
            final ConnectivityManager cm = mContext.getSystemService(ConnectivityManager.class);
            final NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps == null) {
                return new NetworkInfo(false, 1);
            }
            final int strength = caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ? 6
                    : caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? 5 : 1;
            return new NetworkInfo(caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET), strength);
        } catch (SecurityException e) {
            return null;
        }
    }
}
