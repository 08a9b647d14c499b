/*
 * Binds one zero-prefix suggest row: the base holder fills title and subtitle, then a click
 * listener reports an action whose type depends on the server source. For holders built as history
 * holders, it tints the icon and shows a relative time label from the suggest's last update time.
 * init must run before bindSuggest, because it looks up the date view that bindSuggest reads. If
 * the layout has no such view, the label is skipped.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.suggest.SuggestSdkHelper;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.suggest.adapter.SuggestViewActionListener;
import com.yandex.suggest.adapter.SuggestsAttrsProvider;
import com.yandex.suggest.model.SuggestHelper;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.viewholder.TextWithSubtitleViewHolder;
import com.yandex.yazeka.R;

public final class YazekaZeroSuggestViewHolder extends TextWithSubtitleViewHolder<ZeroPrefixYazekaSuggest> {

    @NonNull
    public final DarkTheme darkTheme;
    /**
     * Fixed per holder instance; this flag turns on both the icon tint and the date label.
     */
    public final boolean isHistorySuggest;

    /**
     * Set by init from the root view; stays null until init runs, or for good if the layout lacks
     * the view.
     */
    @Nullable
    public TextView dateView;

    public YazekaZeroSuggestViewHolder(final boolean isHistorySuggest,
                                       @NonNull final DarkTheme darkTheme) {
        this.isHistorySuggest = isHistorySuggest;
        this.darkTheme = darkTheme;
    }

    @Override
    public void bindSuggest(@Nullable final String query,
                            @NonNull final ZeroPrefixYazekaSuggest suggest,
                            @NonNull final SuggestPosition suggestPosition) {
        super.bindSuggest(query, suggest, suggestPosition);
        final String serverSrc = suggest.mServerSrc;
        final int clickType;
        // Click type 4 is used for sources SuggestSdkHelper reports as insertable text, otherwise
        // 3; the listener lambda captures this value.
        final Integer insertableTextSuggest = SuggestSdkHelper.isInsertableTextSuggest(serverSrc) ? 4 : null;
        clickType = insertableTextSuggest == null ? 3 : insertableTextSuggest;
        getRootView().setOnClickListener(AsmOnClick.wrapClickListener(
                view -> mActionListener.onSuggestAction(suggest, suggestPosition, clickType)));
        if (isHistorySuggest) {
            final Context context = getRootView().getContext();
            if (context != null) {
                final ImageView icon = getRootView().findViewById(R.id.suggest_richview_icon);
                if (icon != null) {
                    // The quaternary color applies only when the server source is a history
                    // source; any other source gets the primary color. Unlike the omni URL holder,
                    // only the dark theme, not incognito, selects dark colors here.
                    final Integer colorAndIconQuaternaryRes = darkTheme.isEnabled() ?
                            R.color.color_text_and_icon_quaternary_dark : null;
                    final int colorRes = colorAndIconQuaternaryRes == null ?
                            R.color.color_text_and_icon_quaternary_light : colorAndIconQuaternaryRes;

                    final Integer quaternaryColor = SuggestHelper.isHistorySrc(serverSrc) ? colorRes : null;
                    final int textColorRes;
                    if (quaternaryColor == null) {
                        final Integer colorAndIconPrimaryDark =
                                darkTheme.isEnabled() ?
                                        R.color.color_text_and_icon_primary_dark : null;
                        textColorRes = colorAndIconPrimaryDark == null ?
                                R.color.color_text_and_icon_primary_light : colorAndIconPrimaryDark;
                    } else {
                        textColorRes = quaternaryColor;
                    }
                    final int textColor = ContextCompat.getColor(context, textColorRes);
                    icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
                }
            }
        }
        final Long lastUpdateTime = suggest.lastUpdateTime;
        // Visibility is reset on every bind, so the label is hidden for non-history holders even
        // when a timestamp exists.
        if (dateView != null) {
            dateView.setVisibility(isHistorySuggest ? View.VISIBLE : View.GONE);
        }
        if (isHistorySuggest && lastUpdateTime != null && dateView != null) {
            final Context context = getRootView().getContext();
            // Elapsed time is split with truncating integer division, and the largest nonzero unit
            // wins. For example, 5,400,000 ms gives 5400 s, 90 min, 1 h and 0 days, so the hours
            // format is used with "1". A timestamp in the future gives a negative difference,
            // every unit is then at most zero, and the text falls through to just now.
            final long millis = System.currentTimeMillis() - lastUpdateTime;

            final long secs = millis / 1000;
            final long mins = secs / 60;
            final long hours = mins / 60;
            final long days = hours / 24;
            // A year is counted as 365 days, so 400 days shows as 1 year.
            final long years = days / 365;

            String resultString;
            if (years > 0) {
                resultString = context.getString(R.string.yazeka_chatlist_chat_time_years_ago_format,
                        String.valueOf(years));
            } else if (days > 0) {
                resultString = context.getString(R.string.yazeka_chatlist_chat_time_days_ago_format,
                        String.valueOf(days));
            } else if (hours > 0) {
                resultString = context.getString(R.string.yazeka_chatlist_chat_time_hours_ago_format,
                        String.valueOf(hours));
            } else if (mins > 0) {
                resultString = context.getString(R.string.yazeka_chatlist_chat_time_minutes_ago_format,
                        String.valueOf(mins));
            } else {
                resultString = context.getString(R.string.yazeka_chatlist_chat_time_just_now);
            }
            dateView.setText(resultString);
        }
    }

    @Override
    public void init(final LayoutInflater inflater,
                     final SuggestsAttrsProvider suggestsAttrsProvider,
                     final ViewGroup viewGroup,
                     final SuggestViewActionListener suggestViewActionListener) {
        super.init(inflater, suggestsAttrsProvider, viewGroup, suggestViewActionListener);
        dateView = getRootView().findViewById(R.id.suggest_richview_date);
    }

    @Override
    public int provideRootLayoutId() {
        return R.layout.suggest_richview_zero_prefix_yazeka_suggest_item;
    }
}
