/*
 * Declares a three-way validation outcome, Valid, Invalid or Error, as singleton data objects
 * under one sealed interface.
 */
package com.yandex.browser.defaultsearchpromo

public class DefaultSearchPromoApi {

    /**
     * Результат валидации.
     */
    public sealed interface ValidationResponse {

        public data object Valid : ValidationResponse

        public data object Invalid : ValidationResponse

        public data object Error : ValidationResponse
    }
}
