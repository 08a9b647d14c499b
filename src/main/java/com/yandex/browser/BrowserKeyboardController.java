/*
 * Tracks the soft keyboard for an activity. It shows and hides the keyboard through
 * InputMethodManager, keeps per-orientation keyboard heights persisted in CommonPreferences, and
 * fans keyboard and accessory height changes out to observer lists. mState records the last show
 * (1) or hide (2) request, and a request is skipped while that same state is set. Each request
 * also posts mKeyboardStateResetRunnable to the main-thread handler. The activity callback
 * dispatcher drives the lifecycle: configuration changes load the expected height for the new
 * orientation, and stopping with native saves the heights when flagged.
 */
package com.yandex.browser;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.KeyboardController$IKeyboardListener;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.payment.PaymentKitFactory;
import com.yandex.browser.tabs.BrowserTabUiComponentViewsManager;
import com.yandex.browser.tabs.BrowserTabUiComponentViewsManager$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.search2bro.Search2BroTabUiViewsManager;
import com.yandex.browser.tabui.ComponentType;
import com.yandex.browser.tabui.TabUiComponentViewsManager;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityStartStopWithNative;
import com.yandex.ioc.ConfigurationChange;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class BrowserKeyboardController implements ConfigurationChange, ActivityStartStopWithNative, KeyboardController {
    public int mAnimatedKeyboardHeight;
    public final Activity mActivity;
    public final ObserverList mKeyboardAccessoryListeners;
    public int mKeyboardAccessoryHeight;
    public final ObserverList mKeyboardAnimationListeners;
    /**
     * Set on configuration change and on stop while the keyboard is open; the autofill accessory
     * listener reads it to decide whether to skip hiding.
     */
    public boolean mConfigurationJustChanged;
    public Configuration mConfiguration;
    /**
     * -1 means no height is expected; otherwise this is the saved height for the current
     * orientation.
     */
    public int mExpectedHeight;
    public final Handler mHandler;
    /**
     * Starts at -1; any value above 0 counts as opened.
     */
    public int mKeyboardHeight;
    public InputMethodManager mInputMethodManager;
    public boolean mIsKeyboardAnimationInProgress;
    public boolean mIsRunning;
    public final ObserverList mListeners;
    public String mLastInputSubtypeLocale;
    public final PaymentKitFactory mKeyboardReporter;
    /**
     * 0 initially, 1 after a show request, 2 after a hide request.
     */
    public int mState;
    public final BrowserProvider$1 mKeyboardStateResetRunnable;
    public boolean mNeedToSaveHeights;
    /**
     * Keyboard heights keyed by orientation, persisted as two parallel comma-separated preference
     * strings.
     */
    public final SparseIntArray mSavedKeyboardHeights;

    public BrowserKeyboardController(Activity activity, ActivityCallbackDispatcher dispatcher, PaymentKitFactory reporter) {
        mListeners = new ObserverList();
        mKeyboardAnimationListeners = new ObserverList();
        mKeyboardAccessoryListeners = new ObserverList();
        mKeyboardStateResetRunnable = new BrowserProvider$1(this, 11);
        mKeyboardHeight = -1;
        mExpectedHeight = -1;
        mSavedKeyboardHeights = new SparseIntArray();
        // Both orientation keys start at -1 so getSavedKeyboardHeight finds an entry even when the
        // preferences hold only one.
        mSavedKeyboardHeights.put(268435456, -1);
        mSavedKeyboardHeights.put(536870912, -1);
        mActivity = activity;
        mConfiguration = mActivity.getResources().getConfiguration();
        mKeyboardReporter = reporter;
        // Registers the reporting listener (classId 0) so that keyboard open and close events are
        // logged.
        addListener(new BrowserKeyboardController$2(this, 0));
        mHandler = new Handler(Looper.getMainLooper());
        // The defaults describe a single entry, key 268435456 with height -1, which matches the
        // seed above.
        String string = CommonPreferences.getString("keyboard_input_types", String.valueOf(268435456));
        String string2 = CommonPreferences.getString("keyboard_margins", "-1");
        int length = string.split(",").length;
        int length2 = string2.split(",").length;
        // Entries pair by index, so keyboard_input_types and keyboard_margins must hold the same
        // count; a stored value replaces the seeded -1.
        for (int i = 0; i < string.split(",").length; i++) {
            mSavedKeyboardHeights.put(Integer.valueOf(string.split(",")[i]), Integer.valueOf(string2.split(",")[i]));
        }
        // Registered last, after every field is set.
        dispatcher.addListener(this);
    }

    public final void addListener(KeyboardController$IKeyboardListener iKeyboardListener) {
        mListeners.addObserver(iKeyboardListener);
    }

    public final InputMethodManager getInputMethodManager() {
        // The manager is looked up once and then cached.
        if (mInputMethodManager == null) {
            mInputMethodManager = (InputMethodManager) mActivity.getSystemService("input_method");
        }
        return mInputMethodManager;
    }

    public final int getKeyboardHeight() {
        int i = mKeyboardHeight;
        // Maps the initial -1, and any other non-positive height, to 0.
        if (i > 0) {
            return i;
        }
        return 0;
    }

    // Heights are keyed by orientation: 1 << 28 for non-landscape, 2 << 28 for landscape.
    public final int getSavedKeyboardHeight() {
        // Landscape gives key 536870912 and any other orientation gives 268435456, the two keys
        // seeded in the constructor.
        return mSavedKeyboardHeights.get((mConfiguration.orientation != 2 ? 1 : 2) << 28);
    }

    public final boolean hideKeyboard(boolean force) {
        View focus = mActivity.getCurrentFocus();
        // A focused EditText is only unfocused, with no IME call, and this counts as hidden.
        if (focus instanceof EditText) {
            focus.clearFocus();
            return true;
        }
        // Tries the decor view's window token first, then a null token.
        boolean isKeyboardHidden = hideKeyboard(mActivity.getWindow().getDecorView().getWindowToken()) || hideKeyboard((IBinder) null);
        // Without force, or once a hide has succeeded, the result is returned as it is.
        if (!force || isKeyboardHidden) {
            return isKeyboardHidden;
        }
        // The forced fallback toggles the soft input only when a height is known and no hide is
        // already recorded, and it returns true even when nothing was toggled.
        if (isKeyboardOpened() && mState != 2) {
            mState = 2;
            getInputMethodManager().toggleSoftInput(2, 0);
            mHandler.post(mKeyboardStateResetRunnable);
        }
        return true;
    }

    public final boolean hideKeyboard(IBinder token) {
        boolean z = false;
        // A recorded hide request short-circuits to false.
        if (mState == 2) {
            return false;
        }
        // An IllegalStateException from the manager is treated as not hidden.
        try {
            z = getInputMethodManager().hideSoftInputFromWindow(token, 0);
        } catch (IllegalStateException unused) {
        }
        if (!z) {
            return false;
        }
        // The state changes only when the manager reports that the keyboard was hidden.
        mState = 2;
        mHandler.post(mKeyboardStateResetRunnable);
        return true;
    }

    public final boolean hideKeyboard(EditText view) {
        return hideKeyboard(view.getWindowToken());
    }

    public final boolean isKeyboardOpened() {
        return mKeyboardHeight > 0;
    }

    @Override
    public final void onActivityConfigurationChanged(Configuration configuration) {
        mConfigurationJustChanged = true;
        // The stored configuration decides which saved height getSavedKeyboardHeight returns next.
        mConfiguration = configuration;
        mExpectedHeight = getSavedKeyboardHeight();
    }

    @Override
    public final void onActivityStartWithNative() {
        mIsRunning = true;
    }

    @Override
    public final void onActivityStopWithNative() {
        // Stopping with the keyboard open marks the next layout as a configuration change with no
        // expected height.
        if (isKeyboardOpened()) {
            mConfigurationJustChanged = true;
            mExpectedHeight = -1;
        }
        if (mNeedToSaveHeights) {
            // Writes the same format the constructor reads; with the two seeded keys both at -1,
            // this stores 268435456,536870912 and -1,-1.
            SharedPreferences.Editor edit = CommonPreferences.edit();
            SparseIntArray savedKeyboardHeights = mSavedKeyboardHeights;
            String[] inputTypes = new String[savedKeyboardHeights.size()];
            String[] margins = new String[savedKeyboardHeights.size()];
            for (int i = 0; i < savedKeyboardHeights.size(); i++) {
                inputTypes[i] = String.valueOf(savedKeyboardHeights.keyAt(i));
                margins[i] = String.valueOf(savedKeyboardHeights.valueAt(i));
            }
            edit.putString("keyboard_input_types", TextUtils.join(",", inputTypes));
            edit.putString("keyboard_margins", TextUtils.join(",", margins));
            edit.apply();
            // Cleared so that later stops skip the write until the flag is set again.
            mNeedToSaveHeights = false;
        }
        mIsRunning = false;
    }

    public final void removeListener(KeyboardController$IKeyboardListener iKeyboardListener) {
        mListeners.removeObserver(iKeyboardListener);
    }

    public final int getState() {
        return mState;
    }

    /**
     * This overload shares mListeners with the IKeyboardListener overload.
     */
    public final void addListener(BrowserKeyboardControllerListener listener) {
        mListeners.addObserver(listener);
    }

    public final void removeListener(BrowserKeyboardControllerListener listener) {
        mListeners.removeObserver(listener);
    }

    public final void setKeyboardAccessoryHeight(int i) {
        // Listeners are notified only when the height actually changes.
        if (mKeyboardAccessoryHeight != i) {
            mKeyboardAccessoryHeight = i;
            Iterator it = mKeyboardAccessoryListeners.iterator();
            while (true) {
                ObserverList$ObserverListIterator iterator = (ObserverList$ObserverListIterator) it;
                if (!iterator.hasNext()) {
                    return;
                }
                // Each accessory listener is cast to this lambda type; classId 0 updates the main
                // tab views manager, and any other value updates the Search2Bro one.
                final BrowserTabUiComponentViewsManager$$ExternalSyntheticLambda0 lambda0 = (BrowserTabUiComponentViewsManager$$ExternalSyntheticLambda0) iterator.next();
                final int i2 = lambda0.classId;
                final TabUiComponentViewsManager viewsManager = lambda0.manager;
                switch (i2) {
                    case 0:
                        ((BrowserTabUiComponentViewsManager) viewsManager).updateViews(ComponentType.BOTTOM_FOLLOW_EXPANDED_KEYBOARD_OR_EXACT_SIZE);
                        break;
                    default:
                        ((Search2BroTabUiViewsManager) viewsManager).updateViews(ComponentType.BOTTOM_FOLLOW_EXPANDED_KEYBOARD_OR_EXACT_SIZE);
                        break;
                }
            }
        }
    }

    public final void showKeyboard() {
        // Requests the keyboard only when no positive height is known and no show request is
        // recorded.
        if (!isKeyboardOpened()) {
            if (mState != 1) {
                mState = 1;
                getInputMethodManager().toggleSoftInput(0, 1);
                mHandler.post(mKeyboardStateResetRunnable);
            }
        }
    }

    public final void showKeyboard(EditText view) {
        // Unlike showKeyboard(), this skips the opened check and targets the given view.
        if (mState != 1) {
            mState = 1;
            getInputMethodManager().showSoftInput(view, 0);
            mHandler.post(mKeyboardStateResetRunnable);
        }
    }
}
