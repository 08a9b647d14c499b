package ru.yandex.searchplugin.dialog.ui.bubbles;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

/**
 * The tutorial hint bubble of {@link TutorialController}: a popup with one text (the given message,
 * or the string messageId when there is none), shown at its anchor view and shifted by the offset.
 * textColor is a colour resource, backgroundColor a colour. Dismissing it, by a touch outside or by
 * {@link #dismiss()}, runs onDismiss once.
 */
public final class TutorialBubble {
    public final Activity activity;
    public final String message;
    public final Integer messageId;
    public final int backgroundColor;
    public final int textColor;
    public final Point offset;
    public final Function0 onDismiss;
    public final int textGravity;
    public PopupWindow popup;

    public TutorialBubble(Activity activity, String message, Integer messageId, int backgroundColor,
                          int textColor, Point offset, Function0 onDismiss, int textGravity) {
        this.activity = activity;
        this.message = message;
        this.messageId = messageId;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.offset = offset;
        this.onDismiss = onDismiss;
        this.textGravity = textGravity;
    }

    public void show(View anchor) {
        TextView textView = new TextView(activity);
        textView.setText(message != null ? message : activity.getString(messageId));
        textView.setTextColor(ContextCompat.getColor(activity, textColor));
        textView.setGravity(textGravity);
        textView.setBackgroundColor(backgroundColor);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        PopupWindow window = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        window.setOnDismissListener(() -> {
            popup = null;
            onDismiss.invoke();
        });
        popup = window;
        window.showAsDropDown(anchor, offset.x, offset.y);
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
