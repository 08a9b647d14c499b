package com.yandex.pay.core.di.viewmodel;

/**
 * The five providers a view model factory (CardListViewModel_Factory_Impl and the like) builds its
 * view model from, in the order its component hands them in. Each factory casts them to the
 * provider types it needs. The field names are the ones the factories read.
 */
public final class ViewModelFactoryProviders {
    public final Object onPlay;
    public final Object onClose;
    public final Object onPause;
    public final Object onNext;
    public final Object onClick;

    public ViewModelFactoryProviders(Object onPlay, Object onClose, Object onPause, Object onNext, Object onClick) {
        this.onPlay = onPlay;
        this.onClose = onClose;
        this.onPause = onPause;
        this.onNext = onNext;
        this.onClick = onClick;
    }
}
