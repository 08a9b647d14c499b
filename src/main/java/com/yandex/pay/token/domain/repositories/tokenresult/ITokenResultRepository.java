/*
 * Declares an interface with no members, so holders must cast it to a concrete class to read
 * anything.
 */
package com.yandex.pay.token.domain.repositories.tokenresult;

public interface ITokenResultRepository {
}
