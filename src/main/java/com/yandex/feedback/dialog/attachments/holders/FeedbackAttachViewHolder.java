/*
 * Serves as the common base for attachment-list row holders. It keeps the dark-theme controller
 * and the form appearance. Subclasses bind an item through onBind and repaint for a theme through
 * onThemeChanged. getThemedContext builds a context for the current theme state on request.
 */
package com.yandex.feedback.dialog.attachments.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl;
import com.yandex.browser.theme.dark.DarkThemeUtilsKt;
import com.yandex.feedback.dialog.appearance.SearchappFeedbackFormAppearance;
import com.yandex.feedback.dialog.attachments.FeedbackAttachItem;
import com.yandex.feedsdk.di.FlexModule$$ExternalSyntheticLambda1;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class FeedbackAttachViewHolder extends RecyclerView.ViewHolder {
    public FeedbackAttachItem attachItem;
    public final DarkThemeStateControllerImpl darkThemeStateController;
    public final Lazy observer$delegate;
    public final SearchappFeedbackFormAppearance appearance;

    public FeedbackAttachViewHolder(View view, DarkThemeStateControllerImpl darkThemeStateController, SearchappFeedbackFormAppearance appearance) {
        super(view);
        this.darkThemeStateController = darkThemeStateController;
        // The observer is created only on the first read of observer$delegate, from a factory that
        // captures this holder.
        this.observer$delegate = LazyKt.lazy(new FlexModule$$ExternalSyntheticLambda1(this, 16));
        this.appearance = appearance;
    }

    public abstract void onBind(FeedbackAttachItem feedbackAttachItem);

    public abstract void onThemeChanged(Context context);

    /**
     * Reads the controller's _enabled flag at call time, so each call wraps the item view's
     * context for the theme state current at that moment.
     */
    public final Context getThemedContext() {
        return DarkThemeUtilsKt.wrapWithDayNight(this.itemView.getContext(), this.darkThemeStateController._enabled);
    }
}
