package com.google.mlkit.common.sdkinternal;

import J.N;

import android.graphics.Rect;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.video.Recorder$$ExternalSyntheticLambda7;

import com.yandex.browser.dashboard.dashboardservice.DashboardSubscriptions;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.autofill.AutofillKeyboardAccessory;
import com.yandex.browser.autofill.AutofillKeyboardAccessoryPresenter;
import com.yandex.browser.autofill.accessorysheet.AutofillAccessorySheetController;
import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld;
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedUrl;
import com.yandex.browser.keyboard.KeyboardTeaser;
import com.yandex.browser.passman.MasterPasswordController;
import com.yandex.browser.passman.RecoveryKeyController;
import com.yandex.browser.passman.conflicts.DeleteKeyConflictController;
import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.browser.datasync.DataSyncTopicsListener;
import com.yandex.browser.push.portal.PortalPushTopic;
import com.yandex.browser.push.portal.PortalPushTopicsManager;
import com.yandex.browser.push.portal.channels.PushChannelGroup;
import com.yandex.browser.server_configs.ServerConfigsManager$ConfigRegistrar;
import com.yandex.browser.server_configs.ServerConfigsManager$Observer;
import com.yandex.browser.speech.CirclesAnimationView;
import com.yandex.browser.standalonecloud.UtilsKt$executeWhenVisible$1$1$1;
import com.yandex.browser.standalonecloud.permission.ForegroundPriorityBooster;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.images.ImagesLogger;
import com.yandex.pay.base.api.YPay;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.chromium.base.Callback;
import org.chromium.media.MediaDrmBridge$5;
import org.json.JSONException;
import org.json.JSONObject;

// Runs one of several unrelated tasks, selected by $r8$classId.
public final class zzfApp implements Runnable {
    public final Object zzb;
    public final int $r8$classId;
    public final Object zza_2;

    /**
     * The boolean is ignored. This constructor stores obj in zzb and obj2 in zza_2, which is the
     * opposite of the three-argument constructor below.
     */
    public zzfApp(Object obj, int i, Object obj2, boolean z) {
        this.$r8$classId = i;
        this.zzb = obj;
        this.zza_2 = obj2;
    }

    @Override
    public final void run() {
        boolean z;
        // Each case casts zzb and zza_2 to the types it expects. The pair passed at construction
        // must match the selector, because a mismatch only surfaces when run() executes.
        switch (this.$r8$classId) {
            case 1:
                FutureCallback futureCallback = (FutureCallback) this.zzb;
                Object done;
                try {
                    done = Futures.getDone((Future) this.zza_2);
                } catch (Error e3) {
                    futureCallback.onFailure(e3);
                    return;
                } catch (RuntimeException e4) {
                    futureCallback.onFailure(e4);
                    return;
                } catch (ExecutionException e5) {
                    // The ExecutionException is unwrapped so the callback sees the original
                    // failure. The wrapper is passed only when it carries no cause.
                    Throwable cause = e5.getCause();
                    if (cause == null) {
                        futureCallback.onFailure(e5);
                        return;
                    }
                    futureCallback.onFailure(cause);
                    return;
                }
                futureCallback.onSuccess(done);
                return;
            case 15:
                View view = (View) this.zza_2;
                int i2 = 0;
                // A hidden view, or one with no on-screen area, keeps the share at 0 and is
                // skipped.
                if (view.isShown()) {
                    Rect rect = new Rect();
                    if (view.getGlobalVisibleRect(rect)) {
                        // Visible share of the view, in percent.
                        i2 = (rect.height() * rect.width() * 100) / (view.getHeight() * view.getWidth());
                    }
                }
                if (i2 >= 50) {
                    ((Recorder$$ExternalSyntheticLambda7) this.zzb).run();
                    return;
                }
                return;
            case 16:
                ViewGroup viewGroup = (ViewGroup) this.zza_2;
                ViewGroup findViewById = (ViewGroup) viewGroup.findViewById(R.id.autofill_keyboard_accessory);
                AutofillKeyboardAccessory view2 = (AutofillKeyboardAccessory) this.zzb;
                findViewById.removeView(view2);
                KeyboardController keyboardController = view2.mKeyboardController;
                AutofillPasswordGeneratorBottomSheetController autofillPasswordGeneratorBottomSheetController = view2.mPasswordGeneratorBottomSheetController;
                Optional optional = view2.mAutofillAccessorySheetController;
                // The presenter is cached as a tag on the ViewGroup, so repeated runs reuse one
                // presenter per container.
                AutofillKeyboardAccessoryPresenter autofillKeyboardAccessoryPresenterr = (AutofillKeyboardAccessoryPresenter) viewGroup.getTag(R.id.bro_autofill_keyboard_accesory_presenter);
                if (autofillKeyboardAccessoryPresenterr == null) {
                    autofillKeyboardAccessoryPresenterr = new AutofillKeyboardAccessoryPresenter(viewGroup, keyboardController, autofillPasswordGeneratorBottomSheetController, optional);
                    viewGroup.setTag(R.id.bro_autofill_keyboard_accesory_presenter, autofillKeyboardAccessoryPresenterr);
                }
                View view3 = autofillKeyboardAccessoryPresenterr.mContainer;
                view3.findViewById(R.id.autofill_keyboard_accessory_container).setVisibility(8);
                autofillKeyboardAccessoryPresenterr.mPendingShowRequest = false;
                // Listeners are removed only while subscribed, and the flag is cleared first, so a
                // repeated hide does not remove them twice.
                if (autofillKeyboardAccessoryPresenterr.mIsSubscribed) {
                    autofillKeyboardAccessoryPresenterr.mIsSubscribed = false;
                    ((BrowserKeyboardController) autofillKeyboardAccessoryPresenterr.mKeyboardController).removeListener(autofillKeyboardAccessoryPresenterr.mKeyboardListener);
                    autofillKeyboardAccessoryPresenterr.mPasswordGeneratorController.observers.removeObserver(autofillKeyboardAccessoryPresenterr.mPasswordGeneratorObserver);
                    Object obj = autofillKeyboardAccessoryPresenterr.mAccessorySheetController.value;
                    if (obj != null) {
                        ((AutofillAccessorySheetController) obj).observers.removeObserver(autofillKeyboardAccessoryPresenterr.mAccessorySheetListener);
                    }
                }
                view3.setVisibility(8);
                Object obj2 = optional.value;
                if (obj2 != null) {
                    ((AutofillAccessorySheetController) obj2).dismiss();
                }
                ((View) viewGroup.getParent()).requestLayout();
                return;
            case 18:
                HashSet hashSet = new HashSet();
                UnifiedUrl unifiedUrl = ((DashboardUrl) this.zza_2).mUnifiedUrl;
                DashboardInfoUpdateProviderOld dashboardInfoUpdateProviderOld = (DashboardInfoUpdateProviderOld) this.zzb;
                DashboardSubscriptions appEventCollection = dashboardInfoUpdateProviderOld.mUrlSubscriptions;
                appEventCollection.getClass();
                HashSet hashSet2 = new HashSet();
                // Subscribers for this URL and those stored under the null key are collected into
                // one set.
                appEventCollection.collectImpl(unifiedUrl, hashSet2);
                appEventCollection.collectImpl(null, hashSet2);
                hashSet.addAll(hashSet2);
                Set set = (Set) dashboardInfoUpdateProviderOld.mAliasesMemCache.mUrlAliases.get(unifiedUrl);
                if (set == null) {
                    set = Collections.emptySet();
                }
                // Subscribers of the URL's aliases are added. The HashSet ensures a listener
                // registered more than once is notified only once.
                if (!set.isEmpty()) {
                    hashSet.addAll(dashboardInfoUpdateProviderOld.mUrlSubscriptions.collect(set));
                }
                dashboardInfoUpdateProviderOld.notifyListeners(hashSet);
                return;
            case 21:
                MasterPasswordController masterPasswordController = (MasterPasswordController) this.zzb;
                long j = masterPasswordController.mNativeMasterPasswordController;
                Callback callback = (Callback) this.zza_2;
                N.M9aKumoW(j, masterPasswordController, callback);
                return;
            case 22:
                RecoveryKeyController recoveryKeyController = (RecoveryKeyController) this.zzb;
                long j2 = recoveryKeyController.mNativeRecoveryKeyController;
                MediaDrmBridge$5 drmCallback = (MediaDrmBridge$5) this.zza_2;
                N.MCCZjesT(j2, recoveryKeyController, drmCallback);
                return;
            case 23:
                ProfileInfo profileInfo = (ProfileInfo) this.zzb;
                PopupWindow popupWindow = (PopupWindow) profileInfo.mProfileInfoBridge;
                // The reference is cleared after dismissing, so a repeated run does not dismiss
                // the same popup again.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    profileInfo.mProfileInfoBridge = null;
                }
                KeyboardTeaser keyboardTeaser = (KeyboardTeaser) this.zza_2;
                DeleteKeyConflictController deleteKeyConflictController = (DeleteKeyConflictController) keyboardTeaser.application;
                deleteKeyConflictController.mPasswordStorageProvider.mPasswordStorage.addObserver(deleteKeyConflictController.mSingleTimeReadyListener);
                return;
            case 24:
                CallbackHolder startupCallback = (CallbackHolder) this.zzb;
                byte[] bArr = (byte[]) this.zza_2;
                // The bytes are decoded as UTF-8, and both lists are parsed from the same string.
                String str = new String(bArr, StandardCharsets.UTF_8);
                try {
                    SafePdfLoader safePdfLoader = (SafePdfLoader) startupCallback.callback;
                    ArrayList loadFromJsonData = ImagesLogger.loadFromJsonData(str);
                    List loadFromJsonData2 = PushChannelGroup.loadFromJsonData(str);
                    Iterator it = loadFromJsonData.iterator();
                    // Every topic starts with the manager's default enabled state before the lists
                    // are posted to the UI thread.
                    while (it.hasNext()) {
                        ((PortalPushTopic) it.next()).mEnabled = ((PortalPushTopicsManager) safePdfLoader.delegate).mDefaultEnabledState;
                    }
                    // On the UI thread the parsed lists replace the manager's, which then caches
                    // them and tells its listeners (as ensureInitialized does for cached ones).
                    YPay.runOnUiThread(() -> {
                        PortalPushTopicsManager manager = (PortalPushTopicsManager) safePdfLoader.delegate;
                        manager.mTopics = loadFromJsonData;
                        manager.mPushChannelGroups.clear();
                        manager.mPushChannelGroups.addAll(loadFromJsonData2);
                        manager.mTopicsLoaded = true;
                        manager.updateCache();
                        for (Object listener : manager.mListeners) {
                            ((DataSyncTopicsListener) listener).onUpdateTopicsList();
                        }
                    }, 6);
                } catch (JSONException unused2) {
                    ((PortalPushTopicsManager) ((SafePdfLoader) startupCallback.callback).delegate).mTopicsLoaded = false;
                }
                return;
            case 25:
                ServerConfigsManager$ConfigRegistrar configRegistrar = (ServerConfigsManager$ConfigRegistrar) this.zzb;
                JSONObject jSONObject = (JSONObject) this.zza_2;
                // The value is stored before observers are notified, so an observer reading the
                // registrar sees the new config.
                configRegistrar.mLoaded = true;
                configRegistrar.mValue = jSONObject;
                Iterator it2 = configRegistrar.mObservers.iterator();
                while (it2.hasNext()) {
                    ((ServerConfigsManager$Observer) it2.next()).onConfigUpdate(configRegistrar.mName, configRegistrar.mValue);
                }
                return;
            case 26:
                View view4 = (View) this.zza_2;
                // Half of each dimension plus a 10 pixel margin, so the radius reaches past the
                // corners. For example, a 200x100 view gives 110 and 60, and sqrt(12100 + 3600) =
                // 125.3 is stored as 125. Odd sizes round down first, so 201/2 is 100.
                long measuredWidth = (view4.getMeasuredWidth() / 2) + 10;
                long measuredHeight = (view4.getMeasuredHeight() / 2) + 10;
                ((CirclesAnimationView) this.zzb).mMinRadius = (long) Math.sqrt((measuredHeight * measuredHeight) + (measuredWidth * measuredWidth));
                return;
            case 27:
                // Choreographer.getInstance needs a thread with a Looper. The work is deferred to
                // the next frame callback.
                Choreographer choreographer = Choreographer.getInstance();
                choreographer.postFrameCallback(new UtilsKt$executeWhenVisible$1$1$1(3, (ForegroundPriorityBooster) this.zzb, choreographer));
                return;
            // Selectors 0, 2-14, 17, 19, 20, 28 and the default (a variable-change dispatch) are
            // built by no file: cut; most were copies of libraries' own runnables.
            default:
                throw new IllegalStateException("kind " + this.$r8$classId + ": built by no file");
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.$r8$classId) {
            case 1:
                // Only selector 1 has a custom description. Every other selector uses the default
                // Object text.
                return zzfApp.class.getSimpleName() + "," + ((FutureCallback) this.zzb);
            default:
                return super.toString();
        }
    }

    /**
     * The selector comes first here, and obj goes to zza_2 while obj2 goes to zzb. Swapping the
     * arguments compiles but fails with a ClassCastException when run() casts them.
     */
    public zzfApp(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.zza_2 = obj;
        this.zzb = obj2;
    }
}
