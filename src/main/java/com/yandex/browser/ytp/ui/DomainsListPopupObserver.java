/*
 * Packs several unrelated LiveData observers into one Observer class. Each instance holds an
 * integer kind and a target object, and onChanged switches on the kind, casts the target and the
 * emitted value to the types that branch expects, and forwards the change to them. The branches
 * close a tracker-domains popup and detach its subscriptions, restart or stop a chat-streaming
 * collection job, build a sorted tracker list with a summary header, and update retry and SMS
 * screens. Others relay values to bottom-sheet, toolbar and tab-counter objects. Instances share
 * no state beyond their two final fields.
 */
package com.yandex.browser.ytp.ui;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.yandex.android.log.SessionLoggerImpl$5;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.browser.yazeka.chat.js_api.YazekaActiveChatStreamingControllerImpl;
import com.yandex.browser.yazeka.suggest.streaming.YazekaSuggestChatStreamingStateUpdater;
import com.yandex.browser.ytp.YtpController$State;
import com.yandex.browser.ytp.YtpController$Tracker;
import com.yandex.browser.ytp.YtpController$TrackersState;
import com.yandex.camera.util.SizeHelper$$ExternalSyntheticLambda0;
import com.yandex.div.core.view2.errors.VariableAdapter;
import com.yandex.divpro.di.NetworkModule;
import com.yandex.images.EmptyImageCache;
import com.yandex.iot.alice.di.AliceModule;
import com.yandex.iot.qr.ui.QrActivityOnCreate5;
import com.yandex.passport.R;
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity;
import com.yandex.passport.internal.ui.domik.common.BaseSmsFragment;
import com.yandex.passport.internal.ui.social.gimap.GimapIdentifierFragment;
import com.yandex.passport.internal.ui.social.gimap.GimapIdentifierFragment$State;
import com.yandex.passport.internal.ui.util.NotNullableObserver;
import com.yandex.searchapp.flexntp.divcustom.FlexBottomBarTabSwitcherViewController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__MergeKt$flatMapConcat$$inlined$map$1;

import ru.yandex.searchplugin.GdprHandler$$ExternalSyntheticLambda1;
import ru.yandex.searchplugin.idle.IdleTask;
import ru.yandex.searchplugin.log.BottomSheetMissingWhoCallsLogger;
import ru.yandex.searchplugin.menu.AccountData;
import ru.yandex.searchplugin.menu.sheet.BottomSheetModel;
import ru.yandex.searchplugin.menu.sheet.account.BottomSheetAccountBinder;
import ru.yandex.searchplugin.menu.sheet.account.BottomSheetAccountViewModel;
import ru.yandex.searchplugin.navigation.suggest.background.yazeka.YazekaIncognitoHintBackgroundController;
import ru.yandex.searchplugin.navigation.toolbar.ProfileButtonDataObservable;
import ru.yandex.searchplugin.navigation.toolbar.TabCounterUpdateObservable;

import yads.ExpiringProtectionModule;
import yads.TrackerSummary;

public final class DomainsListPopupObserver implements Observer  {
    // Selects which of the shared observer behaviours onChanged runs.
    public final int kind;
    /**
     * The object each branch acts on. Its runtime type must match what the branch for kind casts
     * it to, or onChanged throws ClassCastException on the first emission.
     */
    public final Object target;

    @Override
    public void onChanged(Object value) {
        // Shared by kinds 1 and 3, which both read a Boolean value.
        boolean booleanValue;
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0 to 3 are handled in this switch. Any other value, negatives included, drops to
        // the nested switch in the default branch.
        switch (kind) {
            case 0:
                ProfileInfo profileInfo = (ProfileInfo) target;
                // Only a null state acts: the popup is dismissed and its subscriptions are torn
                // down. Any non-null state is ignored.
                if (((YtpController$State) value) == null) {
                    ((PopupWindow) profileInfo.mLifecycle).dismiss(false);
                    YtpLiveDataSubscription qrStreamController = (YtpLiveDataSubscription) profileInfo.mAccountChangeListener;
                    LiveData cameraIsOpen = (LiveData) qrStreamController.liveData;
                    DomainsListPopupObserver qrResultObserver = (DomainsListPopupObserver) qrStreamController.observer;
                    // The observer field is cleared after removal, so a later null emission skips
                    // the removal instead of repeating it on a stale reference.
                    if (qrResultObserver != null) {
                        cameraIsOpen.removeObserver(qrResultObserver);
                        qrStreamController.observer = null;
                    }
                    YtpLiveDataSubscription qrActivityModule = ((YtpLiveDataSubscription) profileInfo.mObservers);
                    DomainsListPopupObserver qrDataObserver = (DomainsListPopupObserver) qrActivityModule.observer;
                    if (qrDataObserver != null) {
                        ((LiveData) qrActivityModule.liveData).removeObserver(qrDataObserver);
                        qrActivityModule.observer = null;
                    }
                    ((DomainsListPopup$QueuedClient) profileInfo.mPassportAccountsProvider).finish();
                    return;
                }
                return;
            case 1:
                YazekaSuggestChatStreamingStateUpdater yazekaSuggestChatStreamingStateUpdater = (YazekaSuggestChatStreamingStateUpdater) target;
                booleanValue = ((Boolean) value).booleanValue();
                Job jobSupport = yazekaSuggestChatStreamingStateUpdater.activeChatStreamingStateJob;
                if (booleanValue) {
                    // Any previous job is cancelled before a new one is launched, so at most one
                    // collection of the active chat state runs at a time.
                    if (jobSupport != null) {
                        jobSupport.cancel(null);
                    }
                    // Launches a collection of the active chat controller's state in the UI scope,
                    // mapped through a handler bound to this updater. The job is kept so a later
                    // emission can cancel it.
                    yazekaSuggestChatStreamingStateUpdater.activeChatStreamingStateJob = FlowKt.launchIn(new FlowKt__MergeKt$flatMapConcat$$inlined$map$1(14, ((YazekaActiveChatStreamingControllerImpl) yazekaSuggestChatStreamingStateUpdater.activeChatStreamingController.get()).state, new QrActivityOnCreate5(yazekaSuggestChatStreamingStateUpdater, null, 5)), (CoroutineScope) yazekaSuggestChatStreamingStateUpdater.uiScope.get());
                    return;
                }
                // On false the job is cancelled and dropped, and the streaming state is recomputed
                // once without the active chat flow.
                if (jobSupport != null) {
                    jobSupport.cancel(null);
                }
                yazekaSuggestChatStreamingStateUpdater.activeChatStreamingStateJob = null;
                yazekaSuggestChatStreamingStateUpdater.updateChatStreamingState();
                return;
            case 2:
                VariableAdapter variableAdapter = (VariableAdapter) target;
                YtpController$TrackersState trackersState = (YtpController$TrackersState) value;
                variableAdapter.getClass();
                // Capacity is the tracker count plus one, leaving room for the summary header
                // inserted at the end.
                ArrayList arrayList = new ArrayList(trackersState.trackers.size() + 1);
                // One policy object is chosen for the whole state and shared by every entry.
                // Protection off takes the first, mode 1 and mode 2 take their own (mode 2 carries
                // the expiration period in days), and any other mode takes the last.
                Object uiPolicy = !trackersState.isProtectionEnabled ? new NetworkModule() : trackersState.mode == 1 ? new EmptyImageCache(13) : trackersState.mode == 2 ? new ExpiringProtectionModule(trackersState.expirationPeriodDays) : new AliceModule(0);
                Iterator it = trackersState.trackers.iterator();
                while (it.hasNext()) {
                    arrayList.add(new DomainsList$Entry(new DomainsList$Domain((YtpController$Tracker) it.next(), uiPolicy)));
                }
                // Sorting runs before the summary is inserted, so the comparator only sees tracker
                // entries and cannot move the header.
                Collections.sort(arrayList, new SizeHelper$$ExternalSyntheticLambda0(26));
                TrackerSummary trackerSummary = new TrackerSummary();
                trackerSummary.protectionEnabled = trackersState.isProtectionEnabled;
                int blockedCount = 0;
                Iterator it2 = trackersState.trackers.iterator();
                while (it2.hasNext()) {
                    if (trackersState.isBlocked((YtpController$Tracker) it2.next())) {
                        blockedCount++;
                    }
                }
                trackerSummary.blockedCount = blockedCount;
                // Allowed is whatever is not blocked. Example: five trackers with three blocked
                // give blockedCount 3 and allowedCount 2. With no trackers both counts are 0 and
                // the submitted list holds only the header.
                trackerSummary.allowedCount = trackersState.trackers.size() - trackerSummary.blockedCount;
                // Index 0 keeps the summary above the sorted trackers.
                arrayList.add(0, new DomainsList$Entry(trackerSummary));
                variableAdapter.submitList(arrayList);
                return;
            case 3:
                AutoLoginRetryActivity autoLoginRetryActivity = (AutoLoginRetryActivity) target;
                booleanValue = ((Boolean) value).booleanValue();
                // The flag is stored before the texts change. True shows the retry button text
                // with a network-error message. False shows a login-error message formatted with
                // the stored credentials' login.
                autoLoginRetryActivity.isErrorTemporary = booleanValue;
                if (booleanValue) {
                    autoLoginRetryActivity.buttonRetry.setText(R.string.passport_smartlock_autologin_retry_button);
                    autoLoginRetryActivity.textMessage.setText(R.string.passport_error_network);
                    return;
                }
                autoLoginRetryActivity.buttonRetry.setText(R.string.passport_smartlock_autologin_login_error_button);
                autoLoginRetryActivity.textMessage.setText(autoLoginRetryActivity.getString(R.string.passport_smartlock_autologin_login_error_text, new Object[]{autoLoginRetryActivity.userCredentials.login}));
                return;
            default:
                // Kinds 4 to 11 are matched here. Every remaining value, such as 12, reaches the
                // tab-counter default.
                switch (kind) {
                    case 4:
                        BaseSmsFragment baseSmsFragment = (BaseSmsFragment) target;
                        Boolean bool = (Boolean) value;
                        // The next button hides only when orientation is 2 (landscape) and the
                        // value is true. Otherwise it is made visible (0) with the full bottom
                        // padding. Only the bottom padding changes; the other three sides are
                        // kept.
                        if (baseSmsFragment.buttonNext.getResources().getConfiguration().orientation != 2 || !bool.booleanValue()) {
                            baseSmsFragment.buttonNext.setVisibility(0);
                            View view = baseSmsFragment.layoutScrollable;
                            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), (int) view.getResources().getDimension(R.dimen.passport_domik_bottom_scrollable_padding_full));
                            return;
                        }
                        // 8 is View.GONE, so the button takes no space and the scrollable area
                        // switches to the smaller bottom padding.
                        baseSmsFragment.buttonNext.setVisibility(8);
                        View layoutScrollable = baseSmsFragment.layoutScrollable;
                        layoutScrollable.setPadding(layoutScrollable.getPaddingLeft(), layoutScrollable.getPaddingTop(), layoutScrollable.getPaddingRight(), (int) layoutScrollable.getResources().getDimension(R.dimen.passport_domik_bottom_scrollable_padding_without_button));
                        return;
                    case 5:
                        GimapIdentifierFragment gimapIdentifierFragment = (GimapIdentifierFragment) target;
                        GimapIdentifierFragment$State state = (GimapIdentifierFragment$State) value;
                        View fragmentView = gimapIdentifierFragment.getView();
                        // Re-emitting the current state is skipped, so setState runs only on an
                        // actual change.
                        if (gimapIdentifierFragment.currentState != state) {
                            gimapIdentifierFragment.setState(state, fragmentView);
                            return;
                        }
                        return;
                    case 6:
                        Observer notNullableObserver = (NotNullableObserver) target;
                        // Null values are dropped, so the wrapped observer only ever receives
                        // non-null data.
                        if (value != null) {
                            notNullableObserver.onChanged(value);
                            return;
                        }
                        return;
                    case 7:
                        BottomSheetModel bottomSheetModel = (BottomSheetModel) target;
                        List list = (List) value;
                        // Handling of the new list is deferred to an idle task. The task is
                        // recorded in the model's idle task list and then scheduled with a
                        // deadline of 10000 in the scheduler's units.
                        IdleTask task = new IdleTask(new GdprHandler$$ExternalSyntheticLambda1(26, bottomSheetModel, list));
                        bottomSheetModel.idleTasks.add(task);
                        bottomSheetModel.idleTasksRunner.val$idleTaskScheduler.addTaskWithDeadline(task, 10000L);
                        // Logging of the list is handed to the tracker's executor rather than run
                        // on the observer's thread.
                        BottomSheetMissingWhoCallsLogger bottomSheetMissingWhoCallsLogger = bottomSheetModel.bottomSheetButtonsSectionDataTracker;
                        ((ExecutorService) bottomSheetMissingWhoCallsLogger.executorService.get()).execute(new SessionLoggerImpl$5(list, bottomSheetMissingWhoCallsLogger));
                        return;
                    case 8:
                        // The emitted account data is not handled here but pushed into the view
                        // model's own LiveData.
                        BottomSheetAccountBinder binder = (BottomSheetAccountBinder) target;
                        ((BottomSheetAccountViewModel) binder.viewModel).accountLiveData.setValue((AccountData) value);
                        return;
                    // The value is ignored; the emission only triggers a tab counter refresh.
                    case 9:
                        ((FlexBottomBarTabSwitcherViewController) target).updateTabCounter();
                        return;
                    // As with kind 9, only the change itself matters, not the emitted value.
                    case 10:
                        ((YazekaIncognitoHintBackgroundController) target).updateVisibility();
                        return;
                    case 11:
                        ((ProfileButtonDataObservable) target).onAccountData((AccountData) value);
                        return;
                    default:
                        ((TabCounterUpdateObservable) target).notifyTabCounterChanged();
                        return;
                }
        }
    }

    /**
     * The kind passed here must pair with a target of the matching type. Neither field changes
     * afterwards.
     */
    public DomainsListPopupObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
