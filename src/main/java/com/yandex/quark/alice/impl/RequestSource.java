/*
 * Empty marker interface implemented by the Directive, Text and Voice singletons.
 */
package com.yandex.quark.alice.impl;

public interface RequestSource {
}
