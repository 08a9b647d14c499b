package com.yandex.iot.interfaces.payment;

/**
 * Результат действия пользователя в платежном интерфейсе.
 */
public abstract class PaymentDialogInterface$PaymentDialogResult {
}
