/*
 * Binds a thesis row of an article summary. The text and bullet views are resolved lazily on first
 * access. applyClick wires the text view's tap and its accessibility click action to the item's
 * click params. The lazies use no locking, so these views must be touched from one thread.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders;

import android.widget.ImageView;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.summarization.internal.ui.content.ThesisClickParams;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ThesisArticleItem;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ThesisArticleHolder extends RecyclerView.ViewHolder {
    public final Object textTv$delegate;

    public final Object bullet$delegate;

    public ThesisArticleHolder(View view) {
        super(view);
        // LazyThreadSafetyMode.NONE skips synchronization, and each lookup runs once, on the first
        // getValue call.
        this.textTv$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ThesisArticleHolder$TextLookup(view));
        this.bullet$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ThesisArticleHolder$BulletLookup(view));
    }

    /**
     * Must be called on every bind, because the listener captures this item; a recycled holder
     * keeps the previous item's listener until the next call.
     */
    public final void applyClick(final ThesisArticleItem thesisArticleItem) {
        ((TextView) ((Lazy) this.textTv$delegate).getValue()).setOnClickListener(v -> {
            // A tap hands the thesis id to the click params, as the linear layout does.
            ThesisClickParams params = thesisArticleItem.getClick();
            // Params are read when the tap happens, not at bind time, so a null click makes the
            // tap do nothing.
            if (params != null) {
                params.onClick.invoke(thesisArticleItem.getThesis().id);
            }
        });
        TextView textView = (TextView) ((Lazy) this.textTv$delegate).getValue();
        ThesisClickParams click = thesisArticleItem.getClick();
        Number number = null;
        if (click != null) {
            number = click.accessibilityActionLabel;
        }
        // With no click params or no label, no accessibility action is added, and this method
        // leaves any existing one untouched.
        if (number != null) {
            AccessibilityUtils.setNewAccessibilityAction(textView, number.intValue(), AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        }
    }

    public final TextView getTextTv() {
        return (TextView) ((Lazy) this.textTv$delegate).getValue();
    }

    public final ImageView getBullet() {
        return (ImageView) ((Lazy) this.bullet$delegate).getValue();
    }
}
