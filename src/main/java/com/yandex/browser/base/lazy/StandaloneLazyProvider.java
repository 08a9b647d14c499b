/*
 * A lazy provider with two creation paths chosen by kind. Kind 0 calls a Supplier. Any other kind
 * puts a new NtpView into the activity's root layout where the omnibox stub was, and returns the
 * view controller built by a fresh SearchappNtpComponentImpl. The base get() runs create() once
 * and then postCreate, which for kind 1 also resolves the provider's mMordaBootstrapper lazy.
 */
package com.yandex.browser.base.lazy;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.app.BroSearchAppActivityBridge;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchappNtpComponentImpl;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

import java.util.Objects;
import java.util.function.Supplier;

import ru.yandex.searchplugin.browser.ntp.StandaloneMordaViewControllerProvider;
import ru.yandex.searchplugin.morda.standalone.NtpView;
import ru.yandex.searchplugin.morda.standalone.NtpViewControllerImpl;

public final class StandaloneLazyProvider extends LazyProvider {
    // 0: plain Supplier, otherwise a StandaloneMordaViewControllerProvider
    public final int kind;
    /**
     * Typed only as Object, so create() and postCreate cast it by kind, and a supplier that does
     * not match its kind throws ClassCastException.
     */
    public final Object supplier;

    public StandaloneLazyProvider(Object supplier, int kind) {
        this.kind = kind;
        this.supplier = supplier;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                return ((Supplier) this.supplier).get();
            default:
                StandaloneMordaViewControllerProvider standaloneMordaViewControllerProvider =
                        (StandaloneMordaViewControllerProvider) this.supplier;
                // The root layout is found through the provider's activity, and the omnibox stub
                // is then looked up inside that layout.
                ViewGroup viewGroup = (ViewGroup) standaloneMordaViewControllerProvider.mActivity.findViewById(R.id.bro_root_layout);
                View omniboxStub = viewGroup.findViewById(R.id.bro_active_omnibox_stub);
                // The stub's index is read before removal so the NtpView can take its place. For
                // example, a stub at index 2 is removed, later children shift down by one, and the
                // NtpView inserted at 2 puts them back in their former positions.
                int indexOfChild = viewGroup.indexOfChild(omniboxStub);
                // removeViewInLayout drops the child without requesting a layout pass; the addView
                // below requests one.
                viewGroup.removeViewInLayout(omniboxStub);
                if (Features.SUGGEST_LITE.isEnabled()) {
                    if (Features.SUGGEST_LITE.getBooleanParam("debug")) {
                        StackTraceElement[] stackTrace =
                                Thread.currentThread().getStackTrace();
                        int length = stackTrace.length;
                        for (int i = 0; i < length; i++) {
                            Objects.toString(stackTrace[i]);
                        }
                    }
                }
                BroSearchAppActivityBridge broSearchAppActivityBridge =
                        standaloneMordaViewControllerProvider.mSearchAppActivityBridge;
                NtpView ntpView = new NtpView(broSearchAppActivityBridge.mActivity);
                // The new view gets the main_activity_root_layout id before it is attached.
                ntpView.setId(R.id.main_activity_root_layout);
                viewGroup.addView(ntpView, indexOfChild);
                Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl standaloneActivityComponent =
                        broSearchAppActivityBridge.mStandaloneActivityComponent;
                Yatagan$YazekaAppMainApplicationComponent yazekaAppMainApplicationComponent =
                        standaloneActivityComponent.mYazekaAppMainApplicationComponent;
                // The component is built from the bridge's activity component, that component's
                // application component and the new view, and its cacheNtpViewControllerImpl()
                // result becomes the provider's instance.
                return new Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchappNtpComponentImpl(standaloneActivityComponent, yazekaAppMainApplicationComponent, ntpView).cacheNtpViewControllerImpl();
        }
    }

    @Override
    public void postCreate(Object instance) {
        // Only kind 1 runs a step here, although create() treats every non-zero kind the same way.
        switch (this.kind) {
            case 1:
                NtpViewControllerImpl ntpViewControllerImpl = (NtpViewControllerImpl) instance;
                ((StandaloneMordaViewControllerProvider) this.supplier).mMordaBootstrapper.get();
                break;
        }
    }
}
