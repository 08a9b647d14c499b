/*
 * Shows a popup list menu anchored to a view: the caller supplies the adapter through
 * adapterFactory, size and placement through PopupParams, and callbacks for shown and dismissed.
 * show() inflates the layout with a day/night-wrapped context, measures it against the room left
 * above or below the anchor, derives a horizontal offset from the gravity and shows it as a
 * drop-down. Each show registers a back-press callback on the activity, which the dismiss listener
 * removes before reporting the list view to onMenuDismissed.
 */
package com.yandex.browser.commonui.menu.context;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.yandex.browser.theme.dark.DarkThemeUtilsKt;
import com.yandex.browser.base.ui.view.SafePopupWindow;
import com.yandex.iot.qr.ui.QrActivity$onCreate$6;
import com.yandex.smartcam.menu.MenuPopupWrapper$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import yads.bl0$$ExternalSyntheticLambda0;

public final class CommonContextMenu extends SafePopupWindow {
    public final AppCompatActivity activity;
    /**
     * Called on each show with the inflater and 0, and its result is cast to ListAdapter, so it
     * must return one.
     */
    public final Function2 adapterFactory;
    /**
     * Read only when the menu opens below the anchor, to find the room under it.
     */
    public final Function0 displayHeightProvider;
    public final boolean isNightMode;
    public final Function1 onMenuDismissed;
    public final Function1 onMenuItemClick;
    public final Function1 onMenuShown;
    public final PopupParams popupParams;

    public CommonContextMenu(AppCompatActivity activity, Function2 adapterFactory, PopupParams popupParams, boolean isNightMode, Function0 displayHeightProvider, Function1 onMenuShown, Function1 onMenuDismissed, Function1 onMenuItemClick) {
        this.activity = activity;
        this.adapterFactory = adapterFactory;
        this.popupParams = popupParams;
        this.isNightMode = isNightMode;
        this.displayHeightProvider = displayHeightProvider;
        this.onMenuShown = onMenuShown;
        this.onMenuDismissed = onMenuDismissed;
        this.onMenuItemClick = onMenuItemClick;
        // Lets the popup window receive touches that land outside it.
        setOutsideTouchable(true);
    }

    public final void show(View view) {
        int availableHeight;
        // Dismissing first fires the previous dismiss listener, so the old back callback is
        // unregistered and the old list reported before the new content replaces it.
        if (isShowing()) {
            dismiss();
        }
        // Inflating with this wrapped context makes the menu follow isNightMode rather than the
        // anchor's own theme.
        Context context = DarkThemeUtilsKt.wrapWithDayNight(view.getContext(), this.isNightMode);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.common_context_menu, null);
        final ListView listView = (ListView) contentView.findViewById(R.id.common_context_menu_list_view);
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        PopupParams popupParams = this.popupParams;
        if (marginLayoutParams != null) {
            // Top and bottom margins get the same pixel value, e.g. 8 dp at density 2.5 gives 20
            // px, and the cast drops fractions. They are set before the content is measured.
            marginLayoutParams.bottomMargin = marginLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, popupParams.verticalMarginDp, context.getResources().getDisplayMetrics());
            listView.setLayoutParams(marginLayoutParams);
        }
        listView.setAdapter((ListAdapter) this.adapterFactory.invoke(inflater, 0));
        listView.setOnItemClickListener(new MenuPopupWrapper$$ExternalSyntheticLambda0(this, 1));
        // The menu width is fixed exactly to desiredWidth, since the mode here is
        // MeasureSpec.EXACTLY.
        final int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(popupParams.desiredWidth, 1073741824);
        int desiredHeight = popupParams.desiredHeight;
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Insets insetsIgnoringVisibility = WindowInsetsCompat.toWindowInsetsCompat(view.getRootWindowInsets(), null).getInsetsIgnoringVisibility(519);
        int dimensionPixelOffset = view.getContext().getResources().getDimensionPixelOffset(R.dimen.menu_dialog_vertical_margin);
        // Space left above the anchor (ordinal 0) or below it (ordinal 1)
        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(popupParams.popupPosition);
        if (ordinal != 0) {
            if (ordinal != 1) {
                bl0$$ExternalSyntheticLambda0.m();
                return;
            }
            // Room below is the display height minus the anchor's bottom edge, the bottom inset
            // and the gap, e.g. 2000 - (100 + 1500 + 50 + 20) = 330.
            availableHeight = ((Number) this.displayHeightProvider.invoke()).intValue() - (view.getHeight() + location[1] + insetsIgnoringVisibility.bottom + dimensionPixelOffset);
        } else {
            // Room above is the anchor's top y minus the top inset and the gap, e.g. 1500 - 80 -
            // 20 = 1400.
            availableHeight = (location[1] - insetsIgnoringVisibility.top) - dimensionPixelOffset;
        }
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the height is capped at min(desiredHeight,
        // room) and a short list stays shorter; with desiredHeight 600 and 330 of room the cap is
        // 330.
        contentView.measure(makeMeasureSpec, View.MeasureSpec.makeMeasureSpec(Math.min(desiredHeight, availableHeight), Integer.MIN_VALUE));
        setWidth(contentView.getMeasuredWidth());
        setHeight(contentView.getMeasuredHeight());
        setContentView(contentView);
        // Because the popup is not focusable, key events stay with the activity, and back presses
        // reach the dispatcher callback registered below.
        setFocusable(false);
        int ordinal2 = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(popupParams.popupGravity);
        int xOffset = 0;
        // Offset from the anchor's left edge: ordinal 0 aligns left edges, 1 centres the menu and
        // 2 aligns right edges; a 300 px menu over a 100 px anchor gives 0, -100 or -200.
        if (ordinal2 == 0) {
            xOffset = 0;
        } else if (ordinal2 == 1) {
            xOffset = -(getContentView().getMeasuredWidth() - view.getWidth()) / 2;
        } else if (ordinal2 == 2) {
            xOffset = -(getContentView().getMeasuredWidth() - view.getWidth());
        } else {
            bl0$$ExternalSyntheticLambda0.m();
            return;
        }
        int ordinal3 = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(popupParams.popupPosition);
        // Here the y offset is -(menu height) - (anchor height), e.g. -330 - 100 = -430, so the
        // menu's bottom meets the anchor's top.
        if (ordinal3 == 0) {
            // Shift the popup above the anchor
            showAsDropDown(view, xOffset, (-getContentView().getMeasuredHeight()) - view.getHeight(), 3);
        } else if (ordinal3 != 1) {
            bl0$$ExternalSyntheticLambda0.m();
            return;
        } else {
            showAsDropDown(view, xOffset, 0, 3);
        }

        final QrActivity$onCreate$6 qrActivity$onCreate$6 = new QrActivity$onCreate$6(this, 3);

        AppCompatActivity appCompatActivity = this.activity;
        // Tied to the activity as lifecycle owner, so it is also dropped when the activity is
        // destroyed, and the dismiss listener removes it earlier.
        appCompatActivity.getOnBackPressedDispatcher().addCallback(appCompatActivity, qrActivity$onCreate$6);
        final ListView listView2 = (ListView) getContentView().findViewById(R.id.common_context_menu_list_view);
        this.onMenuShown.invoke(listView2);
        // This replaces any earlier dismiss listener.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                qrActivity$onCreate$6.remove();
                onMenuDismissed.invoke(listView2);
            }
        });
    }
}
