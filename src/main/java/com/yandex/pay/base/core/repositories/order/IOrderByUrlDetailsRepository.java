package com.yandex.pay.base.core.repositories.order;

/**
 * Adds no methods to IClearableOrderDetailsRepository.
 */
public interface IOrderByUrlDetailsRepository extends IClearableOrderDetailsRepository {
}
