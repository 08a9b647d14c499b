/*
 * Holds the settings for one snackbar: message text, up to two actions with their click listeners,
 * duration and a dismiss action, plus the host view, its context and a font provider.
 */
package ru.yandex.searchplugin.morda;

import android.content.Context;
import android.view.View;

import com.yandex.alicekit.core.widget.TabView$$ExternalSyntheticLambda1;
import com.yandex.android.utils.FontProviderImpl;
import com.yandex.pulse.metrics.MetricsService$$ExternalSyntheticLambda1;

public final class MordaSnackbarBuilder {
    /**
     * Shared default listener, so both action listeners start non-null even when no action is set.
     */
    public static final TabView$$ExternalSyntheticLambda1 EMPTY_CLICK_LISTENER = new TabView$$ExternalSyntheticLambda1(1);
    public String mActionText;
    public View.OnClickListener mActionClickListener = EMPTY_CLICK_LISTENER;
    /**
     * Case 0 of MordaSnackbarBuilder$2 reaches the snackbar controller through this action's f$0,
     * so it must be set before that callback fires.
     */
    public MetricsService$$ExternalSyntheticLambda1 mDismissAction;
    public int mDuration;
    public String mMessageText;
    public String mSecondActionText;
    public View.OnClickListener mSecondActionClickListener = EMPTY_CLICK_LISTENER;
    public final View mView;
    public final Context mContext;
    public final FontProviderImpl mFontProvider;

    public MordaSnackbarBuilder(View view, FontProviderImpl fontProviderImpl) {
        this.mView = view;
        // The context is taken from the view once, at construction.
        this.mContext = view.getContext();
        this.mFontProvider = fontProviderImpl;
    }
}
