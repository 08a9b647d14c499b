/*
 * Holds what config loading needs: the config file, a parser, an override storage and a provider
 * of the bundled default. It also keeps a mutable config field. It is a listener host that can be
 * aborted and destroyed.
 */
package ru.yandex.mt.translate.config;

import com.yandex.browser.config.FeatureOverrideStorage;

import java.io.File;

import ru.rustore.sdk.pushclient.app.DelegateHolder;
import ru.yandex.mt.core.Abortable;
import ru.yandex.mt.core.BaseListenerHost;
import ru.yandex.mt.core.Destroyable;

public final class TranslateConfigManagerImpl extends BaseListenerHost implements Abortable, Destroyable {
    public final File configFile;
    public final TranslateConfigParser configParser;
    public final FeatureOverrideStorage configSettings;
    public final TranslateDefaultConfigProvider defaultConfigProvider;

    /**
     * Starts as null, and nothing in this class assigns it, so readers must allow for null.
     */
    public DelegateHolder config;

    public TranslateConfigManagerImpl(File configFile, TranslateConfigParser configParser, FeatureOverrideStorage configSettings, TranslateDefaultConfigProvider defaultConfigProvider) {
        this.configFile = configFile;
        this.configParser = configParser;
        this.configSettings = configSettings;
        this.defaultConfigProvider = defaultConfigProvider;
    }

    /**
     * The body is empty, so calling abort changes no state here.
     */
    @Override
    public final void abort() {
    }
}
