/*
 * Declares a use case typed to take no real input (Unit) and yield UserDetails, passing delegate
 * and class id upward.
 */
package com.yandex.pay.base.core.usecases.network.user;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class RequestUserDetailsUseCase extends DelegatingUseCase<kotlin.Unit, com.yandex.pay.base.core.models.user.UserDetails> {
public RequestUserDetailsUseCase(Object delegate, int classId) {
super(delegate, classId);
}
}
