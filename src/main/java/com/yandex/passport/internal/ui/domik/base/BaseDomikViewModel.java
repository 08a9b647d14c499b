/*
 * Abstract view-model base that gives every subclass instance its own DomikErrors holder, created
 * when the object is built.
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.DomikErrors;

/**
 * Base class for Domik view models.
 */
public abstract class BaseDomikViewModel extends BaseViewModel {

    public final DomikErrors errors = new DomikErrors();

}
