/*
 * Accepts a password form only when its origin domain is among the client domains for the held
 * config and domain, and its hashCode equals the held hash. This picks out one known form from the
 * stored passwords.
 */
package com.yandex.browser.autofill.service.data;

import com.yandex.browser.autofill.service.data.config.ClientConfigData;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.passman.PasswordForm;

import java.util.Collection;
import java.util.Objects;
import java.util.function.Predicate;

public final class PasswordFormHashPredicate implements Predicate {
    public final PasswordDataController controller;
    public final int hash;
    public final String domain;
    public final ClientConfigData data;

    public PasswordFormHashPredicate(PasswordDataController controller, ClientConfigData data,
                                     String domain, int hash) {
        this.controller = controller;
        this.data = data;
        this.domain = domain;
        this.hash = hash;
    }

    @Override
    public boolean test(Object o) {
        PasswordForm form = (PasswordForm) o;
        // The domain list is recomputed on every test. requireNonNull throws NullPointerException
        // when getClientDomains returns null, for example for a web view with no affiliated
        // website.
        Collection<String> domains = controller.getClientDomains(data, domain);
        Objects.requireNonNull(domains);
        if (domains.contains(UrlUtils.getDomain(form.mOrigin))) {
            // Selection rests on hash equality alone, so two forms with the same domain and hash
            // are both accepted.
            if (hash == form.hashCode()) {
                return true;
            }
        }
        return false;
    }
}
