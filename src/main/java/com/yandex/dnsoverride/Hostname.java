/*
 * Empty abstract base type with no members and no state.
 */
package com.yandex.dnsoverride;

public abstract class Hostname {}
