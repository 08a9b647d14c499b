/*
 * Empty, stateless class; shared factory id 0 creates a new one.
 */
package com.yandex.pay.token.data.config;

public final class EnvironmentConverter {}
