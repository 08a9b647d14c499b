/*
 * Inflates the wow layout into the given content view and hands out its child views on demand.
 * doCreate inflates bro_wow_view into the container and returns the bro_wow view found inside it.
 * Each child view is a lazy lookup by id, made on first access. The button and text view lists are
 * built from those lookups. The content view holder is registered with the accessibility
 * controller as a tab view group when it is first requested.
 */
package com.yandex.browser.turboapps.wow;

import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import coil.util._FileSystems;

import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.ViewGroupType;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.yazeka.R;

import java.util.Collections;

import kotlin.Lazy;

public final class WowViewProvider extends BaseViewProvider {
    public final Object horizontalHeader$delegate;
    public final Object verticalHeader$delegate;
    public final Object closeVerticalButton$delegate;
    public final Object closeHorizontalButton$delegate;
    public final Object menuHorizontalButton$delegate;
    public final Object menuVerticalButton$delegate;
    public final Object titleView$delegate;
    public final Object icon$delegate;
    /**
     * Holds four buttons in fixed order: horizontal close, horizontal menu, vertical close,
     * vertical menu. The header controller restyles all of them on each theme update.
     */
    public final Object headerButtons$delegate;
    public final Object headerTextViews$delegate;
    public final ViewGroup contentView;
    public final AccessibilityManagerController accessibilityManagerController;
    public final Object contentViewHolder$delegate;
    public final Object roundedCornersStub$delegate;

    public WowViewProvider(ViewGroup contentView, AccessibilityManagerController accessibilityManagerController) {
        this.contentView = contentView;
        this.accessibilityManagerController = accessibilityManagerController;
        this.horizontalHeader$delegate = _FileSystems.lazyView(this, R.id.bro_wow_header);
        this.verticalHeader$delegate = _FileSystems.lazyView(this, R.id.bro_wow_vertical_header);
        this.closeHorizontalButton$delegate = _FileSystems.lazyView(this, R.id.bro_turbo_app_toolbar_close);
        this.menuHorizontalButton$delegate = _FileSystems.lazyView(this, R.id.bro_turbo_app_toolbar_menu);
        this.closeVerticalButton$delegate = _FileSystems.lazyView(this, R.id.bro_turbo_app_vertical_toolbar_close);
        this.menuVerticalButton$delegate = _FileSystems.lazyView(this, R.id.bro_turbo_app_vertical_toolbar_menu);
        this.titleView$delegate = _FileSystems.lazyView(this, R.id.bro_turbo_app_toolbar_title);
        this.icon$delegate = _FileSystems.lazyView(this, R.id.bro_wow_header_icon);
        // These lazies use LazyThreadSafetyMode.NONE, which is unsynchronized, so they should be
        // accessed from a single thread.
        this.headerTextViews$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () ->
                Collections.singletonList(((Lazy<TextView>) titleView$delegate).getValue())
        );
        this.headerButtons$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () ->
                CollectionsKt.listOf(
                        ((Lazy<ImageButton>) closeHorizontalButton$delegate).getValue(),
                        ((Lazy<ImageButton>) menuHorizontalButton$delegate).getValue(),
                        ((Lazy<ImageButton>) closeVerticalButton$delegate).getValue(),
                        ((Lazy<ImageButton>) menuVerticalButton$delegate).getValue()
                )
        );
        // Registration with the accessibility controller sits inside the initializer, so it runs
        // on the first access only and not on every getContentViewHolder call.
        this.contentViewHolder$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            ViewGroup view = (ViewGroup) findViewById(com.yandex.yazeka.R.id.content_view_holder);
            accessibilityManagerController.addView(view, ViewGroupType.TAB);
            return view;
        });
        this.roundedCornersStub$delegate = _FileSystems.lazyView(this, R.id.bro_wow_round_corners_stub);
    }

    @Override
    public View doCreate() {
        // Passing contentView as the root attaches the inflated layout to it, and inflate then
        // returns contentView itself, so the wow view is looked up by id inside it.
        View inflate = View.inflate(contentView.getContext(), R.layout.bro_wow_view, contentView);
        return inflate.findViewById(R.id.bro_wow);
    }

    public ViewGroup getHorizontalHeader() {
        ViewGroup container = (ViewGroup) ((Lazy) horizontalHeader$delegate).getValue();
        return container;
    }

    public ViewGroup getContentViewHolder() {
        return (ViewGroup) ((Lazy) contentViewHolder$delegate).getValue();
    }

    public ViewGroup getVerticalHeader() {
        ViewGroup container = (ViewGroup) ((Lazy) verticalHeader$delegate).getValue();
        return container;
    }

    public TextView getTitleView() {
        return (TextView) ((Lazy) titleView$delegate).getValue();
    }
}
