/*
 * Stateless FindResult for a lookup that matched nothing; the single INSTANCE is shared.
 */
package com.yandex.browser.dfm.session;

public final class ActiveSession$NotFoundResult implements ActiveSession$FindResult {
    public static final ActiveSession$NotFoundResult INSTANCE = new ActiveSession$NotFoundResult();
}
