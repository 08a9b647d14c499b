/*
 * Contract for code that checks a promocode string and reacts to it.
 */
package com.yandex.yazeka.promogiver;

public interface PromocodeValidator {
    void validateAndHandle(String promocode);
}
