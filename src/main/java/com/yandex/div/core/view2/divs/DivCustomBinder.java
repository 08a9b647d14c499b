/*
 * Stores four collaborators, all final and fixed at construction, and adds no behaviour of its
 * own. The base binder is handed to the parent constructor and also kept in a field, so parent and
 * subclass share one instance.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.DivCustomContainerViewAdapter;
import com.yandex.div.core.extension.DivExtensionController;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.iot.js.AbstractJsHandler;

public final class DivCustomBinder extends AbstractJsHandler {
    public final DivBaseBinder baseBinder;
    public final DivCustomContainerViewAdapter divCustomContainerViewAdapter;
    public final DivExtensionController extensionController;
    public final Yatagan$FeedSdkComponent$ProviderImpl divBinder;

    public DivCustomBinder(final DivBaseBinder baseBinder, final DivCustomContainerViewAdapter divCustomContainerViewAdapter, final DivExtensionController extensionController, final Yatagan$FeedSdkComponent$ProviderImpl divBinder) {
        // The parent receives the base binder plus the constant 25; what that number selects is
        // decided by the parent, not here.
        super(baseBinder, 25);
        this.baseBinder = baseBinder;
        this.divCustomContainerViewAdapter = divCustomContainerViewAdapter;
        this.extensionController = extensionController;
        // No argument is checked, so null collaborators are stored as given.
        this.divBinder = divBinder;
    }
}
