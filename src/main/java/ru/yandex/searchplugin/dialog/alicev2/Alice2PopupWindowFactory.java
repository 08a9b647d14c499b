/*
 * Turns an Alice2PopupContent into an Alice2PopupWindow by inflating one view per item into a
 * LinearLayout container. Each item is styled and given accessibility settings, then appended to
 * the container. Every view's click listener comes from one shared Alice2PopupItemClicks. The
 * filled container is measured, and the window is created at exactly that measured size.
 */
package ru.yandex.searchplugin.dialog.alicev2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.yandex.alice.contextmenu.Alice2ContextMenuCustomViewItem;
import com.yandex.alice.contextmenu.Alice2ContextMenuItem;
import com.yandex.alice.contextmenu.Alice2ContextMenuTextItem;
import com.yandex.alice.contextmenu.popup.Alice2PopupContent;
import com.yandex.alice.contextmenu.popup.Alice2PopupItemClicks;
import com.yandex.alice.contextmenu.popup.Alice2PopupWindow;
import com.yandex.alicekit.core.accessibility.AccessibilityUtils;
import com.yandex.browser.speech.alice.BroAliceActivity;
import ru.yandex.searchplugin.dialog.R;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl$ContextMenuResourcesProvider;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import yads.Failures$$ExternalSyntheticLambda0;

public final class Alice2PopupWindowFactory {

    @NotNull
    public final Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl$ContextMenuResourcesProvider resourcesProvider;
    @NotNull
    public final BroAliceActivity activity;

    public Alice2PopupWindowFactory(
        @NotNull BroAliceActivity activity,
        @NotNull Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl$ContextMenuResourcesProvider resourcesProvider
    ) {
        this.activity = activity;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Items come from content.items. Each must be a text item or a custom view
     * item. Otherwise unexpectedMenuItem is reported and null is returned, which discards the
     * views built so far.
     */
    public final Alice2PopupWindow create(@NotNull Alice2PopupContent content) {
        // One eventLogger is shared by every item's click listener. It gets the content now and
        // the window only after the window is built.
        final Alice2PopupItemClicks eventLogger = new Alice2PopupItemClicks();
        eventLogger.content = content;
        final AppCompatActivity activity = this.activity;

        // The layout is inflated with no parent, so no layout params from its XML root survive.
        // Explicit params are set after measuring instead.
        LinearLayout popupView = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.alice_context_menu_layout, null);
        Iterator iterator = ((List) content.items).iterator();

        while (iterator.hasNext()) {
            final Alice2ContextMenuItem item = (Alice2ContextMenuItem) iterator.next();

            View view;
            if (item instanceof Alice2ContextMenuTextItem) {
                TextView textView = (TextView) LayoutInflater.from(activity)
                        .inflate(R.layout.alice_context_menu_item, popupView, false);
                view = textView;
                // A null icon leaves the text view without a drawable. A non-null icon is used as
                // a drawable resource id and placed in the start (left) slot.
                Number icon = ((Alice2ContextMenuTextItem) item).getIcon();

                if (icon != null) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                            activity.getResources().getDrawable(icon.intValue(), null), null, null, null);
                }

                textView.setText(((Alice2ContextMenuTextItem) item).getTitle());
                // A null style keeps whatever appearance the item layout defines. A non-null value
                // is applied as a style resource id.
                Number textStyle = ((Alice2ContextMenuTextItem) item).getTextStyle();

                if (textStyle != null) {
                    textView.setTextAppearance(textStyle.intValue());
                }
            } else {
                if (!(item instanceof Alice2ContextMenuCustomViewItem)) {
                    Failures$$ExternalSyntheticLambda0.unexpectedMenuItem();
                    return null;
                }

                // Inflating with attachToRoot false gives the view layout params from popupView
                // without adding it yet. It is added only after all settings, at the end of the
                // loop.
                view = LayoutInflater.from(activity).inflate(
                        ((Alice2ContextMenuCustomViewItem) item).getCustomItemLayoutRes(), popupView, false);
            }

            // In Android, setting a click listener marks a view clickable. setClickable must
            // therefore run after this line, or an item with isClickable false would still be
            // clickable.
            view.setOnClickListener(eventLogger.listenerFor(item));
            view.setVisibility(item.isVisible() ? View.VISIBLE : View.GONE);
            view.setClickable(item.isClickable());

            // This reads back the value just set from the item, so only items that are clickable
            // are announced as buttons.
            if (view.isClickable()) {
                AccessibilityUtils.markAsAccessibilityButton(view);
            }

            Alice2ContextMenuItem.AccessibilityConfig accessibilityConfig = item.getAccessibilityConfig();
            if (accessibilityConfig != null) {
                // This is a string resource id, resolved through the view's context. A null id
                // keeps any default description.
                Number customContentDescription = accessibilityConfig.customContentDescription;
                if (customContentDescription != null) {
                    view.setContentDescription(
                            view.getContext().getString(customContentDescription.intValue()));
                }
            }

            // importantForAccessibility is applied whenever a config exists, even when it has no
            // custom description.
            accessibilityConfig = item.getAccessibilityConfig();
            if (accessibilityConfig != null) {
                view.setImportantForAccessibility(accessibilityConfig.importantForAccessibility);
            }

            // The action runs while the popup is being built, before any window exists. It runs
            // only for visible items, so a hidden item's action never fires here.
            if (item.isVisible()) {
                Function0 visibilityAction = item.getVisibilityAction();
                if (visibilityAction != null) {
                    visibilityAction.invoke();
                }
            }

            popupView.addView(view);
        }

        popupView.setBackgroundResource(R.drawable.context_menu_background_alice_v2);
        // Mode 0 is UNSPECIFIED with size 0, so the container measures to its content's natural
        // width and height without any limit.
        popupView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        int measuredHeight = popupView.getMeasuredHeight();
        int measuredWidth = popupView.getMeasuredWidth();
        // Width and height are fixed to the measured size, so the popup does not resize to a
        // parent it was never inflated into.
        popupView.setLayoutParams(new LinearLayout.LayoutParams(measuredWidth, measuredHeight));
        Alice2PopupWindow popupWindow = new Alice2PopupWindow(popupView, measuredWidth, measuredHeight);
        eventLogger.window = popupWindow;
        return popupWindow;
    }
}
