package com.yandex.browser.alicekit;

/**
 * Empty abstract type declaring no members, named under the extended location provider.
 */
public abstract class MordaExtendedLocationProvider$ForceUpdater {
}
