/*
 * Shows a single turbo-app navigation suggest with a title, a description and a TurboIconView that
 * can show substitution text instead of an image. Binding puts the suggest text into the title and
 * into the icon's substitution text. The image callbacks then drive the icon: switchVisibility
 * gets (false, false) when loading starts, (true, false) once the loaded drawable is set, and
 * (false, true) on error, the same pair used at bind time.
 */
package com.yandex.suggest.richview.adapters.holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yandex.suggest.adapter.SuggestViewActionListener;
import com.yandex.suggest.adapter.SuggestsAttrsProvider;
import com.yandex.suggest.image.SuggestImage;
import com.yandex.suggest.model.NavigationSuggest;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.richview.adapters.holders.navigation.VectorWarningProvider;
import com.yandex.suggest.richview.view.TurboIconView;
import com.yandex.suggest.utils.ViewUtils;
import com.yandex.yazeka.R;

/**
 * ViewHolder для одиночного саджеста типа {@link NavigationSuggest} (turbo app)
 * Вид — Nice
 */
public class SsdkNiceTurboAppsViewHolder extends SsdkSingleNavigationViewHolder {
    public TurboIconView mTurboIcon;

    public SsdkNiceTurboAppsViewHolder(VectorWarningProvider warningProvider) {
        super(warningProvider);
    }

    @Override
    public final int provideRootLayoutId() {
        return R.layout.suggest_richview_nice_turboapp_suggest_item;
    }

    @Override
    public final void initShields() {
        // отключено, нет щита
    }

    @Override
    public final void init(LayoutInflater inflater, SuggestsAttrsProvider suggestsAttrsProvider, ViewGroup parentView, SuggestViewActionListener actionListener) {
        super.init(inflater, suggestsAttrsProvider, parentView, actionListener);
        mTurboIcon = (TurboIconView) ViewUtils.findViewById(R.id.suggest_richview_icon_turbo, mRootView);
    }

    @Override
    public final void bindSuggest(@NonNull String userQuery, @NonNull NavigationSuggest suggest, SuggestPosition position) {
        // The title and subtitle below are written after the parent bind, so they take precedence
        // over anything the parent put there.
        super.bindSuggest(userQuery, suggest, position);

        final String tag = suggest.mText;

        titleView.setText(tag);
        subtitleView.setText(suggest.mDescription);

        mTurboIcon.setSubstitutionText(tag);
        mTurboIcon.switchVisibility(false, true);
    }

    /**
     * The drawable goes straight into the turbo icon's inner image view instead of through the
     * parent's handling.
     */
    @Override
    public final void onSuggestImageFinished(@NonNull SuggestImage suggestImage) {
        mTurboIcon.mIcon.setImageDrawable(suggestImage.mDrawable);
        mTurboIcon.switchVisibility(true, false);
    }

    @Override
    public final void onSuggestImageError() {
        mTurboIcon.switchVisibility(false, true);
    }

    @Override
    public final void onSuggestImageLoadStart() {
        mTurboIcon.switchVisibility(false, false);
    }
}
