/*
 * Holds one RevokeMasterTokenUseCase reference, set at construction, with no behaviour of its own.
 */
package com.yandex.passport.internal.usecase;

public final class RevokeMasterTokenWrapper {

    public final RevokeMasterTokenUseCase revokeMasterTokenUseCase;

    public RevokeMasterTokenWrapper(RevokeMasterTokenUseCase revokeMasterTokenUseCase) {
        this.revokeMasterTokenUseCase = revokeMasterTokenUseCase;
    }
}
