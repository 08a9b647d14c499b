/*
 * Keeps one of two observer registries, chosen by the constructor. In mode 0, it holds handlers in
 * an ObserverList and attaches an account observer to the portal account facade when the first
 * subscription arrives. In mode 1, it forwards observers to an ObservableDelegate and replays a
 * stored PilotServiceCommand to them when one is present. The native notification is sent at once
 * if the browser process is ready, or deferred through a loading listener otherwise. The fields
 * change type with the mode, so every cast depends on the mode.
 */
package com.yandex.browser.reminders.sync;



import com.yandex.alice.reminders.sync.PayloadRetriever;
import com.yandex.browser.base.lifecycle.ServiceCallbackDispatcher;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.pilot.impl.PilotServiceController$onServiceCreated$1;
import com.yandex.browser.pilot.impl.lifecycle.PilotServiceCommand;
import com.yandex.browser.pilot.impl.lifecycle.PilotServiceCommandDispatcher$$ExternalSyntheticLambda0;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.totalsync.TotalSyncCoordinatorObserver;

import org.chromium.base.ObserverList;

public final class AliceRemindersAuthEventObservable implements Observable {

    // Selects which of the two behaviours this instance has (0: reminders auth events, 1: pilot service commands).
    public final int mode;
    /**
     * Holds a PortalAccountFacadeImpl in mode 0 and an ObservableDelegate in mode 1.
     */
    public final Object accountProvider;
    /**
     * Holds a PayloadRetriever in mode 0 and a BrowserLoadingController in mode 1.
     */
    public final Object aliceEnabledStateHolder;
    /**
     * Holds an ObserverList of handlers in mode 0 and a BrowserLoadingListener in mode 1.
     */
    public final Object observers;
    /**
     * Holds a TotalSyncCoordinatorObserver in mode 0 and is read as a PilotServiceCommand in mode
     * 1, where the constructor leaves it null, so no command is replayed until something assigns
     * it.
     */
    public Object mDefaultPortalAccountObserver;
    /** Whether the account observer is added; moved here from androidx.camera.core.LoggerApp. */
    public static boolean staticListenerSubscribed;

    /**
     * The account observer is built here but only attached on the first addObserver call.
     */
    public AliceRemindersAuthEventObservable(PortalAccountFacadeImpl accountProvider, PayloadRetriever aliceEnabledStateHolder) {
        mode = 0;
        this.accountProvider = accountProvider;
        this.aliceEnabledStateHolder = aliceEnabledStateHolder;
        observers = new ObserverList();
        mDefaultPortalAccountObserver = new TotalSyncCoordinatorObserver(this, 9);
    }

    /**
     * Registers a lambda with the dispatcher's destroy listeners so this instance can react when
     * the service is torn down.
     */
    public AliceRemindersAuthEventObservable(ObservableDelegate accountProvider,
            BrowserLoadingController aliceEnabledStateHolder, ServiceCallbackDispatcher dispatcher) {
        mode = 1;
        this.accountProvider = accountProvider;
        this.aliceEnabledStateHolder = aliceEnabledStateHolder;
        observers = new AliceRemindersAuthEventObservable$BrowserLoadingListener(this);
        PilotServiceCommandDispatcher$$ExternalSyntheticLambda0 lambda = new PilotServiceCommandDispatcher$$ExternalSyntheticLambda0(this);
        dispatcher.mDestroyListeners.addObserver(lambda);
    }

    /**
     * The observer is added to the delegate before the loop, so with a pending command every
     * registered observer gets onStartCommand again, the new one included.
     */
    public void addObserver(PilotServiceController$onServiceCreated$1 observer) {
        ObservableDelegate delegate = (ObservableDelegate) this.accountProvider;
        delegate.addObserver(observer);
        PilotServiceCommand command = (PilotServiceCommand) this.mDefaultPortalAccountObserver;
        if (command != null) {
            for (PilotServiceController$onServiceCreated$1 registered : (Iterable<PilotServiceController$onServiceCreated$1>) delegate.observers) {
                registered.onStartCommand(command);
            }
            maybeNotifyStartCommandWithNative(command);
        }
    }

    @Override
    public void addObserver(Object observer) {
        // Any mode other than 0 takes the default branch.
        switch (mode) {
            case 0:
                AliceRemindersAuthEventHandler handler = (AliceRemindersAuthEventHandler) observer;
                // The flag is static and shared by all instances. Only the first
                // subscription across them adds the account observer.
                if (!staticListenerSubscribed) {
                    staticListenerSubscribed = true;
                    ((PortalAccountFacadeImpl) accountProvider)
                            .addAccountObserver((TotalSyncCoordinatorObserver) mDefaultPortalAccountObserver);
                }
                ((ObserverList) observers).addObserver(handler);
                return;
            default:
                addObserver((PilotServiceController$onServiceCreated$1) observer);
                return;
        }
    }

    /**
     * When the process is not ready, the BrowserLoadingListener held in observers is registered
     * with the loading controller so the notification can happen later.
     */
    public void maybeNotifyStartCommandWithNative(PilotServiceCommand command) {
        BrowserLoadingController loadingController = (BrowserLoadingController) this.aliceEnabledStateHolder;
        if (loadingController.isBrowserProcessReady()) {
            ((ObservableDelegate) accountProvider).notify(new DivPopup$$ExternalSyntheticLambda0(command, 26));
            return;
        }
        loadingController.addLoadingListener((AliceRemindersAuthEventObservable$BrowserLoadingListener) observers);
    }

    @Override
    public void removeObserver(Object observer) {
        switch (mode) {
            case 0:
                AliceRemindersAuthEventHandler handler = (AliceRemindersAuthEventHandler) observer;
                // Any removal while the flag is set detaches the account observer and clears the
                // shared flag.
                if (staticListenerSubscribed) {
                    staticListenerSubscribed = false;
                    ((PortalAccountFacadeImpl) accountProvider)
                            .removeAccountObserver((TotalSyncCoordinatorObserver) mDefaultPortalAccountObserver);
                }
                ((ObserverList) observers).removeObserver(handler);
                return;
            default:
                ((ObservableDelegate) accountProvider).removeObserver((PilotServiceController$onServiceCreated$1) observer);
                return;
        }
    }
}
