/*
 * Empty abstract base for the HideChallenge, ShowChallenge and Success polling variants.
 */
package com.yandex.payment.divkit.usecases;

public abstract class PollingResult {
}
