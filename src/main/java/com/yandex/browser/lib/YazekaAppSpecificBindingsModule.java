/*
 * Supplies two bindings. A FeedSdkComponentFactory is built fresh on every call. A
 * FlexNtpDataControllerModifier is created once per component and cached in that component's
 * field. The component's UninitializedLock object serves as both the "not yet created" marker and
 * the monitor, so the modifier is built at most once even under concurrent calls.
 */
package com.yandex.browser.lib;

import androidx.compose.ui.node.NodeChain;

import com.yandex.alice.AliceFeatureCore;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.flexntp.FlexNtpDataControllerModifier;
import com.yandex.feedsdk.FeedSdkComponentFactory;
import com.yandex.searchapp.flexntp.SearchappFlexNtpDependencies;
import com.yandex.yazeka.Yatagan$YazekaFlexNtpComponent;
import com.yandex.yazeka.Yatagan$YazekaFlexNtpComponent$DoubleCheck;
import com.yandex.yazeka.Yatagan$YazekaFlexNtpComponent$ProviderImpl;
import com.yandex.yazeka.Yatagan$YazekaFlexNtpComponent$UninitializedLock;

public interface YazekaAppSpecificBindingsModule {
    static FeedSdkComponentFactory provideFeedSdkComponentFactory() {
        // Nothing is cached here, so each call returns a distinct factory.
        return new FeedSdkComponentFactory(new NodeChain(null, null, null, null, null, 255));
    }

    static FlexNtpDataControllerModifier provideFlexNtpDataControllerModifier(Yatagan$YazekaFlexNtpComponent component) {
        // The first read is the fast path: once the field holds the modifier, no lock is taken.
        Object instance = component.mFlexNtpDataControllerModifierInstance;
        if (instance instanceof Yatagan$YazekaFlexNtpComponent$UninitializedLock) {
            Object lock = instance;
            // Double-checked lazy creation guarded by the component's lock object
            synchronized (lock) {
                // Re-read under the lock because another thread may have created the modifier
                // between the first read and entering the monitor.
                instance = component.mFlexNtpDataControllerModifierInstance;
                if (instance instanceof Yatagan$YazekaFlexNtpComponent$UninitializedLock) {
                    SearchappFlexNtpDependencies dependencies = component.mSearchappFlexNtpDependencies;
                    // Apart from the new providers, AliceFeatureCore and Storage, every argument
                    // comes from mSearchappFlexNtpDependencies, which must be set first or this
                    // line throws NullPointerException.
                    instance = new FlexNtpDataControllerModifier(dependencies.coroutineScope, dependencies.coroutineContexts, new Yatagan$YazekaFlexNtpComponent$ProviderImpl(component, 0), new Yatagan$YazekaFlexNtpComponent$DoubleCheck(component, 0), new AliceFeatureCore(), dependencies.endpointProvider, dependencies.zeroDocumentState, dependencies.singleComponentFlexNtpLoadController, new Storage(dependencies.preferencesWrapper, dependencies.documentLoadingWatcher));
                    // Replacing the marker with the instance makes later calls skip the lock and
                    // return the cached modifier.
                    component.mFlexNtpDataControllerModifierInstance = instance;
                }
            }
        }
        return (FlexNtpDataControllerModifier) instance;
    }
}
