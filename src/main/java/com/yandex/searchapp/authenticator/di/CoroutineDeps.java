/*
 * Bundles a coroutine scope with the app's dispatcher set in two final fields, so they travel
 * together as one dependency. Two bundles are equal only when both scope and dispatchers are
 * equal.
 */
package com.yandex.searchapp.authenticator.di;

import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineDeps {
    public final ApplicationCoroutineDispatchersImpl dispatchers;
    public final CoroutineScope scope;

    public CoroutineDeps(CoroutineScope scope, ApplicationCoroutineDispatchersImpl dispatchers) {
        this.scope = scope;
        this.dispatchers = dispatchers;
    }

    public final boolean equals(Object o) {
        return this == o || (o instanceof CoroutineDeps && this.scope.equals(((CoroutineDeps) o).scope) && this.dispatchers.equals(((CoroutineDeps) o).dispatchers));
    }

    public final int hashCode() {
        // Scope hash times 31 plus dispatchers hash uses the same two fields as equals, so equal
        // bundles always hash alike.
        return this.dispatchers.hashCode() + (this.scope.hashCode() * 31);
    }

    public final String toString() {
        return "CoroutineDeps(scope=" + this.scope + ", dispatchers=" + this.dispatchers + ")";
    }
}
