/*
 * Turns permission scopes into their permission codes, walking the scopes in list order and each
 * scope's permissions in order.
 */
package com.yandex.passport.internal.ui.authsdk;

import com.yandex.passport.internal.network.response.ExternalApplicationPermissionsResult;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class AuthSdkResultContainerKt {
    // Collects the codes of all permissions of the given scopes.
    public static final ArrayList _access$getScopesCodes(ArrayList scopes) {
        // For scopes [A: p1, p2] and [B: p3], the flat list is [p1, p2, p3] and the result is
        // their three codes; duplicates are kept, and an empty input gives an empty list.
        ArrayList permissions = new ArrayList();
        int scopeCount = scopes.size();
        for (int i = 0; i < scopeCount; i++) {
            CollectionsKt.addAll(((ExternalApplicationPermissionsResult.Scope) scopes.get(i)).permissions, permissions);
        }
        ArrayList codes = new ArrayList(CollectionsKt.collectionSizeOrDefault(permissions, 10));
        int permissionCount = permissions.size();
        for (int i = 0; i < permissionCount; i++) {
            codes.add(((ExternalApplicationPermissionsResult.Permission) permissions.get(i)).code);
        }
        return codes;
    }
}
