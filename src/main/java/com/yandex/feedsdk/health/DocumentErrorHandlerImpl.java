/*
 * Holds one HealthFacade, which is given at construction and exposed as a public final field.
 */
package com.yandex.feedsdk.health;

public final class DocumentErrorHandlerImpl {
    public final HealthFacade healthFacade;

    public DocumentErrorHandlerImpl(HealthFacade healthFacade) {
        this.healthFacade = healthFacade;
    }
}
