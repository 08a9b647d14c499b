/*
 * Holds one CommonViewModel, fixed at construction and readable through a public final field.
 */
package com.yandex.passport.internal.ui.domik;

public final class RegRouter {

    public final CommonViewModel commonViewModel;

    public RegRouter(CommonViewModel commonViewModel) {
        this.commonViewModel = commonViewModel;
    }
}
