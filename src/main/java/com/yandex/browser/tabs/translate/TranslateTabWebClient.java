/*
 * Binds a translate tab's content view, ChromiumTab and controller, and creates the JavaScript
 * injector observer for that tab. The injector is added as a tab observer in the constructor and
 * removed in onDestroy. That removal happens only if this object is registered on a lifecycle.
 */
package com.yandex.browser.tabs.translate;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.lib.tab.webcontents.ContentViewParent;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.LazyWebTabController$1;

import org.chromium.content.browser.JavascriptInjectorImpl;

public final class TranslateTabWebClient implements DefaultLifecycleObserver {
    public final ChromiumTab chromiumTab;
    public final BaseTabController tabController;
    public final TranslateTabJsInjector tabJsInjector;
    public LazyWebTabController$1 tabObserver;
    public final View view;

    public TranslateTabWebClient(ContentViewParent contentViewParent, ChromiumTab chromiumTab, BaseTabController baseTabController, JavascriptInjectorImpl javascriptInjectorImpl) {
        this.view = contentViewParent;
        this.chromiumTab = chromiumTab;
        this.tabController = baseTabController;
        TranslateTabJsInjector translateTabJsInjector = new TranslateTabJsInjector(javascriptInjectorImpl);
        this.tabJsInjector = translateTabJsInjector;
        // From here on, every page load start in this tab registers the injector's interfaces
        // again.
        chromiumTab.addObserver(translateTabJsInjector);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Removes the same injector instance added in the constructor, so no registrations happen
        // after destroy.
        this.chromiumTab.removeObserver(this.tabJsInjector);
    }
}
