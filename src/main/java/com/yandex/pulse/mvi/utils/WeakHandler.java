/*
 * Routes Android handler messages to a target held through a weak reference, so queued messages do
 * not keep that target alive. The constructor fixes one kind for the handler's lifetime. In
 * callback mode every message simply triggers the callback. In dialog mode a message runs a button
 * listener or dismisses a dialog. In clear-data mode replies from a remote service update a
 * clear-data controller and its settings fragment with current checkbox values, per-item data
 * sizes, or the end of a clearing run. In callback and clear-data modes, a collected target means
 * the message is silently dropped.
 */
package com.yandex.pulse.mvi.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.collection.ArraySet;

import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.cleardata.client.ClearDataController;
import com.yandex.browser.cleardata.client.RemotePreferenceHolder;
import com.yandex.browser.cleardata.client.RemotePreferenceHolder$RemotePreferenceStrategy;
import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.preferences.fragments.ClearDataFragment;
import com.yandex.browser.preferences.views.CheckboxPreference;
import com.yandex.browser.utils.Toast;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.chromium.base.ObserverList$ObserverListIterator;

/**
 * A {@link Handler} that references its target only weakly. Depending on the
 * constructor used, messages go to a {@link WeakHandler$Callback}, are treated
 * as dialog button and dismiss messages, or are treated as replies to a
 * {@link ClearDataController}.
 */
public final class WeakHandler extends Handler {

    // 0: callback, 1: dialog, 2: clear data controller.
    public final int mKind;

    /**
     * Target whose real type depends on mKind; the no-argument constructor leaves it null.
     */
    public WeakReference mCallback;

    /**
     * Constructs a {@link WeakHandler} as a wrapper around the given
     * {@code callback}
     *
     * @param callback
     *            {@link WeakHandler$Callback}
     */
    public WeakHandler(WeakHandler$Callback callback) {
        // The no-argument Handler constructor binds this handler to the looper of the thread that
        // creates it, so messages are handled on that thread.
        super();
        mKind = 0;
        mCallback = new WeakReference<>(callback);
    }

    /**
     * Dispatches on the kind fixed at construction; any kind other than 0 or 1 takes the
     * clear-data path.
     */
    @Override
    public final void handleMessage(Message msg) {
        switch (mKind) {
            case 0:
                handleCallbackMessage();
                return;
            case 1:
                handleDialogMessage(msg);
                return;
            default:
                handleClearDataMessage(msg);
        }
    }

    private void handleCallbackMessage() {
        // The message itself is not passed on; the callback only learns that a message arrived.
        WeakHandler$Callback callback = (WeakHandler$Callback) mCallback.get();
        if (callback != null) {
            callback.handleMessage();
        }
    }

    /**
     * Clear-data mode; the weak reference lets the controller be collected while service replies
     * are still queued.
     */
    public WeakHandler(ClearDataController weakReference) {
        super();
        mKind = 2;
        mCallback = new WeakReference<>(weakReference);
    }

    // The target dialog is expected to be set in mCallback by the owner.
    private void handleDialogMessage(Message msg) {
        int what;
        // Android's button constants are negative, so they never collide with the dismiss code 1.
        // The listener travels in msg.obj and the dialog comes from the weak reference. Any other
        // code is ignored.
        if (msg.what == DialogInterface.BUTTON_POSITIVE
                || msg.what == DialogInterface.BUTTON_NEGATIVE
                || msg.what == DialogInterface.BUTTON_NEUTRAL) {
            DialogInterface.OnClickListener l = ((DialogInterface.OnClickListener) msg.obj);
            DialogInterface d = ((DialogInterface) mCallback.get());
            what = msg.what;
            l.onClick(d, what);
        } else if (msg.what == 1) {
            ((DialogInterface) msg.obj).dismiss();
        }
    }

    private void handleClearDataMessage(Message msg) {
        ClearDataController holder = (ClearDataController) mCallback.get();
        if (holder == null) {
            return;
        }
        Map preferenceHoldersMap = holder.mPreferenceHoldersMap;
        Handler handler = holder.mHandler;
        // Replies are ignored while the controller has no service messenger.
        if (holder.mServiceMessenger == null) {
            return;
        }
        Bundle data;
        Long value;

        switch (msg.what) {
            case 2:
                // Current preference values.
                data = msg.getData();
                // Bundle.getBoolean yields false for a key the reply lacks, so a missing
                // preference reads as unchecked. Listeners run only when the stored value actually
                // changes.
                for (Object item : preferenceHoldersMap.values()) {
                    RemotePreferenceHolder preferenceHolder = (RemotePreferenceHolder) item;
                    Boolean received = data.getBoolean(preferenceHolder.key);
                    RemotePreferenceHolder$RemotePreferenceStrategy strategy = (RemotePreferenceHolder$RemotePreferenceStrategy) preferenceHolder.mSettingStrategy;
                    if (!strategy.mValue.equals(received)) {
                        strategy.mValue = received;
                        ObserverList$ObserverListIterator listeners = (ObserverList$ObserverListIterator) strategy.mListenersList.iterator();
                        while (listeners.hasNext()) {
                            ((PreferenceHolder$ChangeListener) listeners.next()).onChanged(strategy.mValue);
                        }
                    }
                }
                // Marks the controller ready and, if the fragment is still attached to an
                // activity, unlocks the checkboxes and the reset button.
                holder.mIsInited = true;
                ClearDataFragment clearDataFragment = (ClearDataFragment) holder.mPreferencesStateListener.alertDialogBuilder;
                if (clearDataFragment.getActivity() != null) {
                    clearDataFragment.setPreferencesEnabled(true);
                    clearDataFragment.mResetButton.setEnabled(true);
                }
                break;

            case 4:
                // Sizes of the data behind each preference.
                data = msg.getData();
                Map<RemotePreferenceHolder, Long> receivedSizes = new HashMap<>();
                // Keys with no matching holder are skipped, so extra entries in the reply have no
                // effect.
                for (String key : data.keySet()) {
                    RemotePreferenceHolder preferenceHolder = (RemotePreferenceHolder) preferenceHoldersMap.get(key);
                    if (preferenceHolder != null) {
                        long size = data.getLong(key);
                        receivedSizes.put(preferenceHolder, size);
                    }
                }
                // An answer arrived, so the pending size-request timeout is cancelled.
                handler.removeCallbacks(holder.mPrefSizeTimeoutRunnable);
                ClearDataFragment fragment = (ClearDataFragment) holder.mPreferencesStateListener.alertDialogBuilder;
                if (fragment.getActivity() != null) {
                    for (Map.Entry<RemotePreferenceHolder, Long> sizeEntry : receivedSizes.entrySet()) {
                        RemotePreferenceHolder cleanPreferenceHolder = sizeEntry.getKey();
                        value = sizeEntry.getValue();
                        String key = cleanPreferenceHolder.key;
                        // History size is a count of items, so it is shown through a plural string
                        // rather than as bytes.
                        if ("clear_browsing_history".equals(key)) {
                            ((CheckboxPreference) fragment.mKeyToCheckboxMap.get("clear_browsing_history")).setData(fragment.getActivity().getResources().getQuantityString(
                                    R.plurals.bro_history_available_items_number,
                                    value.intValue(),
                                    value.intValue()));
                        } else {
                            CheckboxPreference checkboxPreference = (CheckboxPreference) fragment.mKeyToCheckboxMap.get(key);
                            // For clear_tabs any size up to 62464 bytes is shown as 0 KB; for
                            // other keys only sizes of 0 or less are.
                            long threshold = "clear_tabs".equals(key) ? 62464L : 0L;
                            Context activity = fragment.getActivity();
                            if (value == null) {
                                checkboxPreference.setData(null);
                            } else if (value <= threshold) {
                                checkboxPreference.setData(activity.getString(R.string.bro_settings_main_size_kb, 0));
                            } else if (value >= 1048576L) {
                                // Sizes of 1048576 bytes (1024 × 1024) or more show whole
                                // megabytes, truncated: 3500000 bytes gives 3 MB.
                                checkboxPreference.setData(activity.getString(R.string.bro_settings_main_size_mb, value / 1048576L));
                            } else {
                                // Remaining sizes show truncated kilobytes: 500000 bytes gives 488
                                // KB.
                                checkboxPreference.setData(activity.getString(R.string.bro_settings_main_size_kb, value / 1024L));
                            }
                        }
                    }
                }
                break;

            case 7:
                // Clearing has finished.
                data = msg.getData();
                // Keys of the preferences the service reports as cleared.
                ArrayList<String> clearedPreferenceKeys = data.getStringArrayList("cleared_preferences");
                new ArraySet<>(clearedPreferenceKeys);
                // Clearing has answered, so its timeout is cancelled and the UI is re-enabled if
                // the fragment is attached.
                holder.mHandler.removeCallbacks(holder.mClearDataTimeoutRunnable);
                ClearDataFragment clearDataFragment2 = (ClearDataFragment) holder.mPreferencesStateListener.alertDialogBuilder;
                if (clearDataFragment2.getActivity() != null) {
                    clearDataFragment2.setPreferencesEnabled(true);
                    clearDataFragment2.mResetButton.setEnabled(true);
                }
                ObserverList$ObserverListIterator observers = (ObserverList$ObserverListIterator) clearDataFragment2.mClearDataEventDispatcher.observers.iterator();
                if (observers.hasNext()) {
                    throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(observers);
                }
                // The toast needs an attached activity for its context.
                if (clearDataFragment2.getActivity() != null) {
                    Toast.makeText(clearDataFragment2.getActivity(), R.string.bro_settings_data_cleared, 0).show();
                }
                // Requests sizes again so the checkboxes show what data remains after clearing;
                // the answer arrives later as a code 4 reply.
                holder.requestPreferenceSizes();
                break;
        }
    }

    /**
     * Dialog-mode constructor; it takes no target, so the owner must supply the dialog before a
     * button message arrives.
     */
    public WeakHandler() {
        super();
        mKind = 1;
    }

}
