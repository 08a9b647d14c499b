package com.yandex.passport.internal.ui.domik;

public final class AuthRouter {
    public final CommonViewModel commonViewModel;

    /**
     * Keeps the shared CommonViewModel it is given; the shown code adds no other state.
     */
    public AuthRouter(CommonViewModel commonViewModel) {
        this.commonViewModel = commonViewModel;
    }
}
