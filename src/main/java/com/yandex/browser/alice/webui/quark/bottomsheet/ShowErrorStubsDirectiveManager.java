/*
 * Acts as one of three Quark directive managers chosen by an integer id: 1 handles
 * show_loading_stubs, 2 handles web_content_loaded, and any other value handles show_error_stubs.
 * The constructor builds a StrategyHandlerManager holding that directive name and a fresh
 * ObservableDelegate. getName, handle, addObserver and removeObserver all forward to that manager,
 * and in each of them every switch branch runs the same code. Observers are cast to
 * DirectiveCallback before they reach the delegate.
 */
package com.yandex.browser.alice.webui.quark.bottomsheet;

import com.yandex.alice.quark.DirectiveCallback;
import com.yandex.alice.quark.QuarkDirectiveManager;
import com.yandex.browser.BrowserBackgroundTaskFactory;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.uri.handler.v2.StrategyHandlerManager;

import org.json.JSONObject;

public final class ShowErrorStubsDirectiveManager implements WebBottomSheetDirectiveManager, QuarkDirectiveManager, Observable {
    /**
     * Holds the directive name in strategy and the observer list in callbacksDelegate; it is
     * assigned once, in the constructor.
     */
    public final StrategyHandlerManager delegate;
    /**
     * Only 1 and 2 have their own directive names; every other value, including 0, falls through
     * to show_error_stubs.
     */
    public final int classId;

    @Override
    public final String getName() {
        // All three branches read the same strategy field, so the result depends only on the name
        // chosen in the constructor; for example, id 2 returns web_content_loaded.
        int id = this.classId;
        String name;
        StrategyHandlerManager manager;
        switch (id) {
            case 0:
                manager = this.delegate;
                name = (String) manager.strategy;
                return name;

            case 1:
                manager = this.delegate;
                name = (String) manager.strategy;
                return name;

            default:
                manager = this.delegate;
                name = (String) manager.strategy;
                return name;
        }
    }


    /**
     * For example, id 5 falls to the default branch and yields show_error_stubs, the same as id 0.
     */
    public ShowErrorStubsDirectiveManager(BrowserBackgroundTaskFactory factory, int id) {
        this.classId = id;
        switch (this.classId) {
            case 1:
                this.delegate = new StrategyHandlerManager("show_loading_stubs", new ObservableDelegate());
                break;
            case 2:
                this.delegate = new StrategyHandlerManager("web_content_loaded", new ObservableDelegate());
                break;
            default:
                this.delegate = new StrategyHandlerManager("show_error_stubs", new ObservableDelegate());
                break;
        }
    }

    @Override
    public void addObserver(Object observer) {
        // Observers must be DirectiveCallback instances; any other type fails the cast with a
        // ClassCastException before it is added.
        int id = this.classId;
        StrategyHandlerManager manager;
        switch (id) {
            case 0:
                manager = this.delegate;
                ((ObservableDelegate) manager.callbacksDelegate).addObserver((DirectiveCallback) observer);
                break;
            case 1:
                manager = this.delegate;
                ((ObservableDelegate) manager.callbacksDelegate).addObserver((DirectiveCallback) observer);
                break;
            default:
                manager = this.delegate;
                ((ObservableDelegate) manager.callbacksDelegate).addObserver((DirectiveCallback) observer);
                break;
        }

    }

    @Override
    public void removeObserver(Object observer) {
        // Removal goes to the same delegate that addObserver used, so a callback added through
        // this manager can be removed through it.
        int id = this.classId;
        StrategyHandlerManager manager;
        switch (id) {
            case 0:
                manager = this.delegate;
                ((ObservableDelegate) manager.callbacksDelegate).removeObserver((DirectiveCallback) observer);
                break;
            case 1:
                manager = this.delegate;
                ((ObservableDelegate) manager.callbacksDelegate).removeObserver((DirectiveCallback) observer);
                break;
            default:
                manager = this.delegate;
                ((ObservableDelegate) manager.callbacksDelegate).removeObserver((DirectiveCallback) observer);
                break;
        }

    }

    @Override
    public void handle(JSONObject payload) {
        // Forwards the payload unchanged whatever the id; what happens to it, including a null
        // payload, is decided by StrategyHandlerManager.
        int id = this.classId;
        StrategyHandlerManager manager;
        switch (id) {
            case 0:
                manager = this.delegate;
                manager.handle(payload);
                break;
            case 1:
                manager = this.delegate;
                manager.handle(payload);
                break;
            default:
                manager = this.delegate;
                manager.handle(payload);
                break;
        }
    }
}
