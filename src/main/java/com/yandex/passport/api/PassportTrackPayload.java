/*
 * Empty interface that declares no methods; implementations share only this type.
 */
package com.yandex.passport.api;

public interface PassportTrackPayload {
}
