/*
 * Adds no behaviour to the base config provider; the constructor only passes the context to it.
 */
package com.yandex.quark.config.account;

import com.yandex.quark.config.BaseConfigProvider;
import com.yandex.quark.contracts.internal.context.QuarkContext;

public final class AccountConfigProvider extends BaseConfigProvider {

    public AccountConfigProvider(QuarkContext quarkContext) {
	    super(quarkContext);
    }
}
