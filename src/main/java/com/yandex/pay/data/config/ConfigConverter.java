/*
 * Empty final class; case 0 of the shared factory creates it with no arguments.
 */
package com.yandex.pay.data.config;

public final class ConfigConverter {
}
