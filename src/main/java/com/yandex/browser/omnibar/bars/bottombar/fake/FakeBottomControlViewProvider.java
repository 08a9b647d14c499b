/*
 * Provides the fake bottom control view. doCreate inflates it from a ViewStub in the activity.
 * Four lazy delegates resolve the title, title background, address and prompt views inside it, and
 * the fake control classes and controller read them from there.
 */
package com.yandex.browser.omnibar.bars.bottombar.fake;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.yazeka.R;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class FakeBottomControlViewProvider extends BaseViewProvider {
    public final Activity activity;
    public final Object address$delegate;
    public final Object fakeTitleBackground$delegate;
    public final Object fakeTitleView$delegate;

    public final Object prompt$delegate;

    public FakeBottomControlViewProvider(YandexBrowserMainActivity activity, FabPopupLayout applicationContainerView) {
        this.activity = activity;
        // The mode is NONE, with no synchronization. Each delegate caches its first result, a null
        // result included, and later calls do not search again.
        this.fakeTitleView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FakeBottomControlViewProvider$$ExternalSyntheticLambda0(this, 0));
        this.fakeTitleBackground$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FakeBottomControlViewProvider$$ExternalSyntheticLambda0(this, 1));
        this.address$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FakeBottomControlViewProvider$$ExternalSyntheticLambda0(this, 2));
        this.prompt$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FakeBottomControlViewProvider$$ExternalSyntheticLambda0(this, 3));
    }

    @Override 
    public final View doCreate() {
        // After inflation the stub is replaced in the hierarchy, so a second doCreate would find
        // no stub and fail. Inflation must happen once.
        ViewStub stub = (ViewStub) this.activity.findViewById(R.id.bro_fake_bottom_control_stub);
        stub.setLayoutResource(R.layout.bro_fake_bottom_control_container);
        return stub.inflate();
    }
}
