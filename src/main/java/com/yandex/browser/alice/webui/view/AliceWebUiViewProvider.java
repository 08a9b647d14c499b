/*
 * Inflates the Alice web UI layout into a stub in the main activity and hands out its views. Each
 * view is found lazily on first request and cached. The container is searched in the provider's
 * root view, and every other view inside the container, so they all go through getContainer.
 * doCreate is the BaseViewProvider hook that produces that root view.
 */
package com.yandex.browser.alice.webui.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class AliceWebUiViewProvider
        extends BaseViewProvider {

    @NonNull
    public final Activity activity;
    @NonNull
    public final Lazy<ViewGroup> container;
    @NonNull
    public final Lazy<CoordinatorLayout> stubsCoordinator;
    @NonNull
    public final Lazy<ViewGroup> stubsContainer;
    @NonNull
    public final Lazy<View> stubsShadow;
    @NonNull
    public final Lazy<ViewGroup> webViewContainer;
    @NonNull
    public final Lazy<ViewStub> infobarsViewStub;

    public AliceWebUiViewProvider(@NonNull YandexBrowserMainActivity activity) {
        this.activity = activity;

        // NONE mode does no synchronization, so these lazies assume they are first read from a
        // single thread.
        container = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                () -> (ViewGroup) getView().findViewById(R.id.alice_webui_container));
        webViewContainer = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                () -> (ViewGroup) getContainer().findViewById(R.id.alice_webui_webview_container));
        stubsCoordinator = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                () -> (CoordinatorLayout) getContainer().findViewById(R.id.alice_webui_stubs_coordinator));
        stubsContainer = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                () -> (ViewGroup) getContainer().findViewById(R.id.alice_webui_stubs_container));
        stubsShadow = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                () -> getContainer().findViewById(R.id.alice_webui_stubs_shadow));
        infobarsViewStub = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                () -> (ViewStub) getContainer().findViewById(R.id.alice_webui_infobars_container_stub));
    }

    @NonNull
    @Override
    public final View doCreate() {
        // The stub's layout is set before inflating. Inflating replaces the stub in its parent, so
        // after the first call this id no longer resolves and the method cannot succeed a second
        // time.
        ViewStub webViewStub = (ViewStub) activity.findViewById(R.id.alice_web_view_stub);
        webViewStub.setLayoutResource(R.layout.alice_webui_container);
        return webViewStub.inflate();
    }

    @NonNull
    public final ViewGroup getContainer() {
        // The first call performs the lookup under getView(); later calls return the cached
        // ViewGroup.
        return container.getValue();
    }

    @NonNull
    public final ViewGroup getWebViewContainer() {
        return webViewContainer.getValue();
    }


    @NonNull
    public final CoordinatorLayout getStubsCoordinator() {
        return stubsCoordinator.getValue();
    }
}
