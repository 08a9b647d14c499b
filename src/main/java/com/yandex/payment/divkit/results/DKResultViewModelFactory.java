/*
 * A ViewModelProvider.Factory that builds DKResultViewModel instances around the
 * FetchResultScreenUseCaseImpl passed in at construction.
 */
package com.yandex.payment.divkit.results;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.payment.divkit.usecases.FetchResultScreenUseCaseImpl;

public final class DKResultViewModelFactory implements ViewModelProvider.Factory {
    public final FetchResultScreenUseCaseImpl fetchResultScreenUseCase;

    public DKResultViewModelFactory(FetchResultScreenUseCaseImpl fetchResultScreenUseCase) {
        this.fetchResultScreenUseCase = fetchResultScreenUseCase;
    }

    @Override
    public final ViewModel create(Class cls) {
        return new DKResultViewModel(this.fetchResultScreenUseCase);
    }
}
