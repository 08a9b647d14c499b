/*
 * Empty interface that groups the banner classes, such as Error and ContextEnding, under one type.
 */
package com.yandex.quark.speechmode.internal.domain;

public interface Banner {
}
