package com.yandex.pay.token.domain.repositories.tokenresult;

import com.yandex.pay.token.YPayResult;

/**
 * Saves the payment's result. TokenFinishHandler casts instances to TokenResultRepositoryImpl, so
 * any other implementation fails there.
 */
public interface ITokenResultRepository {

    void save(YPayResult result);
}
