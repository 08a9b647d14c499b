/*
 * Abstract base that holds a presenter's attached view and a boolean flag.
 */
package com.yandex.suggest.mvp;

import androidx.annotation.NonNull;

public abstract class MvpPresenter<View extends MvpView> {

    @NonNull
    public MvpView mView;
    public boolean mFirstLaunch;
}
