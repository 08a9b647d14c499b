/*
 * Exposes the Alice reminders-sync preference as an observable remote setting with three states:
 * it reads the current value, pushes changes to the server and tells listeners when the value
 * changes. retrieve returns a locally cached state, or reads the Alice preference when nothing is
 * cached. store first publishes REQUEST_IN_PROGRESS through setState, which sets the cache and
 * notifies every listener, and then hands a prebuilt enable or disable semantic-frame directive to
 * remindersEventStateApplierExecutor. Listeners live in preferenceObservers: the first one to
 * arrive hooks a bridging observer onto the Alice preference key, and the last one to leave
 * unhooks it.
 */
package com.yandex.browser.reminders.sync;

import android.app.Application;
import android.os.Handler;

import androidx.collection.SimpleArrayMap;

import coil.RealImageLoader$executeMain$result$1;

import com.squareup.moshi.JsonAdapter;
import com.yandex.alice.impl.DefaultAlicePreferences;
import com.yandex.alice.model.VinsDirective;
import com.yandex.alice.model.VinsDirectiveKind;
import com.yandex.alice.reminders.sync.RemindersEventStateApplierImpl;
import com.yandex.alice.reminders.sync.dto.Action;
import com.yandex.alice.reminders.sync.dto.ActionValue;
import com.yandex.alice.reminders.sync.dto.Analytics;
import com.yandex.alice.reminders.sync.dto.RemindersSyncPayload;
import com.yandex.alice.reminders.sync.dto.SyncSemanticFrame;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.preferences.RemotePreferenceHolder$State;
import com.yandex.browser.push.inapp.data.InAppPushData$$ExternalSyntheticLambda0;
import com.yandex.pulse.histogram.Metadata;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.dialog.AliceLib;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl;

public final class SyncRemindersSettingStrategy implements Observable {
    /**
     * Resolved through the Alice library's Yatagan component on first use; every lazy in this
     * class uses NONE mode, which does no locking.
     */
    public final Object remindersEventStateApplier$delegate;
    public final Object alicePreferences$delegate;
    /**
     * Receives a provider lambda rather than the applier itself, together with the immediate main
     * dispatcher; store hands every sync request to it.
     */
    public final Metadata remindersEventStateApplierExecutor;
    public final Object disableSyncDirective$delegate;
    /**
     * Attached to the Alice preferences only while preferenceObservers is non-empty; see
     * addObserver and removeObserver.
     */
    public final SyncRemindersSettingStrategy$AlicePreferencesObserver aliceSyncRemindersPreferenceObserver;
    /**
     * Last state passed to setState; null until then, in which case retrieve falls back to the
     * stored Alice preference.
     */
    public RemotePreferenceHolder$State state;
    public final Object jsonAdapter$delegate;
    public Runnable onAlicePreferencesChangeTimeout;
    public final List REQUEST_RETRY_DELAYS = CollectionsKt.listOf(1000L, 1000L);
    public final Application application;
    public final Handler handler;
    public final Object enableSyncDirective$delegate;
    public final ObserverList preferenceObservers;

    public SyncRemindersSettingStrategy(Application application, ActivityHandler activityHandler) {
        this.application = application;
        this.handler = activityHandler.getHandler();
        this.remindersEventStateApplier$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> {
            Yatagan$AliceApplicationComponent applicationComponent =
                    AliceLib.getInstance(this.application).getApplicationComponent();
            return new Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl(applicationComponent)
                    .cacheRemindersEventStateApplierImpl();
        });
        this.alicePreferences$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE,
                () -> (DefaultAlicePreferences) AliceLib.getInstance(this.application).mConfiguration.mPreferences);
        Function0<RemindersEventStateApplierImpl> remindersEventStateApplierProvider =
                () -> (RemindersEventStateApplierImpl) ((Lazy) this.remindersEventStateApplier$delegate).getValue();
        this.remindersEventStateApplierExecutor = new Metadata(remindersEventStateApplierProvider,
                MainDispatcherLoader.dispatcher.getImmediate());
        // Shared by both directive lazies, so the adapter is built once, by whichever directive is
        // needed first.
        this.jsonAdapter$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new InAppPushData$$ExternalSyntheticLambda0(29));
        // Serializes a RemindersSyncPayload whose action value is DisableSyncAndWipeMine and wraps
        // it as the only MM_SEMANTIC_FRAME directive in an immutable single-element list; the lazy
        // caches that list, so later store calls reuse it.
        this.disableSyncDirective$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> {
            String serializedPayload = ((JsonAdapter) ((Lazy) this.jsonAdapter$delegate).getValue())
                    .toJson(new RemindersSyncPayload(new SyncSemanticFrame(new Action(new ActionValue("DisableSyncAndWipeMine"))), new Analytics()));
            return Collections.singletonList(VinsDirective.from(VinsDirectiveKind.MM_SEMANTIC_FRAME, serializedPayload));
        });
        // Same shape as the disable directive, but with the action value EnableSync.
        this.enableSyncDirective$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> {
            String serializedPayload = ((JsonAdapter) ((Lazy) this.jsonAdapter$delegate).getValue())
                    .toJson(new RemindersSyncPayload(new SyncSemanticFrame(new Action(new ActionValue("EnableSync"))), new Analytics()));
            return Collections.singletonList(VinsDirective.from(VinsDirectiveKind.MM_SEMANTIC_FRAME, serializedPayload));
        });
        this.preferenceObservers = new ObserverList();
        // Receives this instance; it is the object attached to the Alice preference key in
        // addObserver.
        this.aliceSyncRemindersPreferenceObserver = new SyncRemindersSettingStrategy$AlicePreferencesObserver(this);
    }

    @Override
    public final void addObserver(Object obj) {
        PreferenceHolder$ChangeListener observer = (PreferenceHolder$ChangeListener) obj;
        ObserverList observerList = this.preferenceObservers;
        // Only the first listener attaches the bridging observer, so it is registered once however
        // many listeners join. The check must run before adding, or the list could never be empty
        // here.
        if (observerList.isEmpty()) {
            SimpleArrayMap changeObservers = ((DefaultAlicePreferences) ((Lazy) this.alicePreferences$delegate).getValue()).mChangeObservers;
            com.yandex.alicekit.core.base.ObserverList syncEnabledObservers =
                    (com.yandex.alicekit.core.base.ObserverList) changeObservers.get("is_reminders_sync_enabled");
            // Alice keeps one observer list per preference key; a list is created and stored when
            // this key has none yet.
            if (syncEnabledObservers == null) {
                syncEnabledObservers = new com.yandex.alicekit.core.base.ObserverList();
                changeObservers.put("is_reminders_sync_enabled", syncEnabledObservers);
            }
            syncEnabledObservers.addObserver(this.aliceSyncRemindersPreferenceObserver);
        }
        observerList.addObserver(observer);
    }

    @Override
    public final void removeObserver(Object obj) {
        PreferenceHolder$ChangeListener observer = (PreferenceHolder$ChangeListener) obj;
        ObserverList observerList = this.preferenceObservers;
        // Removing first means the empty check below fires exactly when the last listener leaves.
        observerList.removeObserver(observer);
        if (observerList.isEmpty()) {
            SimpleArrayMap changeObservers = ((DefaultAlicePreferences) ((Lazy) this.alicePreferences$delegate).getValue()).mChangeObservers;
            com.yandex.alicekit.core.base.ObserverList syncEnabledObservers =
                    (com.yandex.alicekit.core.base.ObserverList) changeObservers.get("is_reminders_sync_enabled");
            if (syncEnabledObservers != null) {
                syncEnabledObservers.removeObserver(this.aliceSyncRemindersPreferenceObserver);
                // Drops the key's entry once nothing observes it, mirroring the on-demand creation
                // in addObserver.
                if (syncEnabledObservers.isEmpty()) {
                    changeObservers.remove("is_reminders_sync_enabled");
                }
            }
        }
    }

    /**
     * A cached state takes priority over the persisted preference, including REQUEST_IN_PROGRESS;
     * for example, once store starts an enable, retrieve returns REQUEST_IN_PROGRESS even if the
     * preference still reads false.
     */
    public final RemotePreferenceHolder$State retrieve() {
        RemotePreferenceHolder$State state = this.state;
        if (state == null) {
            if (((DefaultAlicePreferences) ((Lazy) this.alicePreferences$delegate).getValue()).isRemindersSyncEnabled()) {
                return RemotePreferenceHolder$State.ENABLED;
            }
            return RemotePreferenceHolder$State.DISABLED;
        }
        return state;
    }

    /**
     * Notifies every listener on each call, even when the new state equals the old one.
     */
    public final void setState(RemotePreferenceHolder$State state) {
        this.state = state;
        Iterator observers = this.preferenceObservers.iterator();
        while (observers.hasNext()) {
            ((PreferenceHolder$ChangeListener) observers.next()).onChanged(state);
        }
    }

    /**
     * Dispatches on the enum ordinal: ordinal 0 sends the enable directive, ordinal 1 sends the
     * disable directive, ordinals 2 and 3 return with no effect, and any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    public final void store(RemotePreferenceHolder$State state) {
        int ordinal = state.ordinal();
        Metadata executor = this.remindersEventStateApplierExecutor;
        RemotePreferenceHolder$State requestInProgress = RemotePreferenceHolder$State.REQUEST_IN_PROGRESS;
        RemotePreferenceHolder$State enabled = RemotePreferenceHolder$State.ENABLED;
        RemotePreferenceHolder$State disabled = RemotePreferenceHolder$State.DISABLED;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2 || ordinal == 3) {
                    return;
                }
                throw new NoWhenBranchMatchedException();
            }
            List<VinsDirective> directives = (List) ((Lazy) this.disableSyncDirective$delegate).getValue();
            // setState runs before execute, so listeners see REQUEST_IN_PROGRESS before the
            // request reaches the executor.
            setState(requestInProgress);
            // Passes DISABLED ahead of ENABLED, the reverse of the enable branch below, which
            // passes them the other way round.
            executor.execute(new RealImageLoader$executeMain$result$1(
                    directives, this, disabled, enabled, null, 22));
            return;
        }
        List<VinsDirective> directives = (List) ((Lazy) this.enableSyncDirective$delegate).getValue();
        setState(requestInProgress);
        executor.execute(new RealImageLoader$executeMain$result$1(
                directives, this, enabled, disabled, null, 22));
    }
}
