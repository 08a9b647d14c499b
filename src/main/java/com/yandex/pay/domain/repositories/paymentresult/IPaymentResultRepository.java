package com.yandex.pay.domain.repositories.paymentresult;

/**
 * Declares no members, so it is used purely as a type.
 */
public interface IPaymentResultRepository {
}
