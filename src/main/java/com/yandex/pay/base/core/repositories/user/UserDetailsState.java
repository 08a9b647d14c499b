/*
 * Empty marker type implemented by the Initial, Error and Data user detail states.
 */
package com.yandex.pay.base.core.repositories.user;

public interface UserDetailsState {
}
