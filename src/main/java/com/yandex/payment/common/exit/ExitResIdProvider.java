package com.yandex.payment.common.exit;

/**
 * The exit screen's resource-id provider that the host hands over through ExitCallbacks. No file
 * reads a member of it, so it declares none.
 */
public final class ExitResIdProvider {
}
