/*
 * An empty marker type implemented by the authentication event classes here.
 */
package com.yandex.pay.auth.model;

public interface AuthEvent {}
