/*
 * Wraps one of three setups behind QuarkDirectiveManager and Observable, and the constructor used
 * is recorded in kind. Kind 0 keeps a ChainingStrategy with a new SearchNotifier. Kind 1 keeps a
 * String with the caller's ObservableDelegate. Kind 2 keeps an ObservableDelegate and subscribes
 * itself to an ActiveTabHolder. addObserver and removeObserver send each element to the store that
 * matches kind, and handle calls the DirectiveCallback observers held in callbacksDelegate.
 */
package com.yandex.browser.uri.handler.v2;

import com.yandex.alice.quark.DirectiveCallback;
import com.yandex.alice.quark.QuarkDirectiveManager;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.omnibar.bars.address.tray.icons.SummarizationIcon$4;
import com.yandex.browser.preferences.SearchNotifier;
import com.yandex.browser.tabs.ContextMenuStateObserver;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;

import java.util.Iterator;

import org.json.JSONObject;

public final class StrategyHandlerManager
        implements QuarkDirectiveManager, Observable {

    /**
     * Holds a ChainingStrategy, a String or an ObservableDelegate, depending on kind; only the
     * kind 2 branch reads it, as its observer store.
     */
    public final Object strategy;
    /**
     * A SearchNotifier for kind 0 and an ObservableDelegate for kind 1; the kind 2 constructor
     * leaves it null.
     */
    public Object callbacksDelegate;
    /**
     * Each constructor sets it once, to 0, 1 or 2; any value other than 0 or 1 takes the default
     * branch in addObserver and removeObserver.
     */
    public final int kind;

    public StrategyHandlerManager(ChainingStrategy strategy) {
        kind = 0;
        SearchNotifier notifier1 =new SearchNotifier(2);
        this.strategy = strategy;
        this.callbacksDelegate = notifier1;
    }

    public StrategyHandlerManager(String strategy, ObservableDelegate callbacksDelegate) {
        kind = 1;
        this.strategy = strategy;
        this.callbacksDelegate = callbacksDelegate;
    }

    public StrategyHandlerManager(ObservableDelegate strategy, ActiveTabHolder routeProvider) {
        kind = 2;
        // Assigned before this is handed to ContextMenuStateObserver, so the field is already set
        // when the observer is registered.
        this.strategy = strategy;
        ContextMenuStateObserver applyToTabsSettings = new ContextMenuStateObserver(routeProvider, this, 1);
        routeProvider.getClass();
        routeProvider.addObserver(applyToTabsSettings);
    }

    @Override
    public void handle(JSONObject directive) {
        // Reads callbacksDelegate as an ObservableDelegate, the type the kind 1 constructor
        // stores; each DirectiveCallback is called with no arguments in iterator order, and the
        // directive is not passed on.
        Iterable<DirectiveCallback> callbacks = (Iterable<DirectiveCallback>) ((ObservableDelegate) this.callbacksDelegate).observers;
        Iterator<DirectiveCallback> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            DirectiveCallback item = iterator.next();
            item.call();
        }
    }

    @Override
    public String getName() {
        throw null;
    }

    @Override
    public final void addObserver(Object element) {
        // An element of the wrong type for the current kind fails its cast with ClassCastException
        // before anything is registered.
        switch (this.kind) {
            case 0:
                UriHandlerManagerCallbacks callbacks = (UriHandlerManagerCallbacks) element;
                ((SearchNotifier)this.callbacksDelegate).addObserver(callbacks);
                break;
            case 1:
                DirectiveCallback callback = (DirectiveCallback) element;
                ((ObservableDelegate) this.callbacksDelegate).addObserver(callback);
                break;
            default:
                SummarizationIcon$4 observer = (SummarizationIcon$4) element;
                ((ObservableDelegate)this.strategy).addObserver(observer);
                break;
        }
    }

    @Override
    public final void removeObserver(Object element) {
        switch (this.kind) {
            case 0:
                UriHandlerManagerCallbacks callbacks = (UriHandlerManagerCallbacks) element;
                ((SearchNotifier)this.callbacksDelegate).removeObserver(callbacks);
                break;
            case 1:
                DirectiveCallback callback = (DirectiveCallback) element;
                ((ObservableDelegate) this.callbacksDelegate).removeObserver(callback);
                break;
            default:
                SummarizationIcon$4 observer = (SummarizationIcon$4) element;
                ((ObservableDelegate)this.strategy).removeObserver(observer);
                break;
        }
    }
}
