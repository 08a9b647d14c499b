package com.yandex.suggest.view;

import androidx.annotation.NonNull;

import com.yandex.suggest.mvp.OmniboxMvpView;

/**
 * A view that holds the omnibox: its presenter reaches it through the omnibox MVP view.
 */
public interface OmniboxView {
    @NonNull
    OmniboxMvpView getOmniboxMvpView();
}
