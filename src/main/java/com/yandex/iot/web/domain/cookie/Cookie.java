/*
 * Declares an empty abstract base type for cookie values, with no members.
 */
package com.yandex.iot.web.domain.cookie;

public abstract class Cookie {
}
