/*
 * Empty marker interface with no members; implementers gain no obligations.
 */
package com.yandex.pay.presentation.navigation.resolver;

public interface NavigationResolver {}
