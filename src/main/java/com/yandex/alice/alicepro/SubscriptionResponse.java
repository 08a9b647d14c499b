/*
 * The base type for subscription outcomes, extended here by Success and Failure.
 */
package com.yandex.alice.alicepro;

public abstract class SubscriptionResponse {
}
