package ru.yandex.searchlib.splash;

import ru.yandex.searchlib.UiConfig;

/**
 * The splash screens' presenter: what its creators hand it (the ui config, the action controller
 * and the opt-in flag) and the splash view attached to it (null once detached). The splash role
 * that the files give just.adapter.JustAdapterDelegate, whose constructor for it is in no file;
 * the fields keep the names its readers use.
 */
public final class BaseSplashActivity$Presenter {
    /** The ui config, read as the PushHandler that implements it. */
    public Object itemAdapterManager;
    /** The SplashActionController. */
    public Object plugins;
    /** Whether the splash runs in opt-in mode. */
    public boolean applyPlugins;
    /** The attached BaseSplashActivity, set by the activity and cleared when it goes. */
    public Object pluginPayloadsContainerPool;

    public BaseSplashActivity$Presenter(UiConfig uiConfig, SplashActionController actionController, boolean optInMode) {
        this.itemAdapterManager = uiConfig;
        this.plugins = actionController;
        this.applyPlugins = optInMode;
    }
}
