package com.yandex.browser.lib.alice;

import com.google.crypto.tink.Registry$1;

/**
 * Has no members of its own; all behaviour comes from the superclass.
 */
public abstract class ProductExperimentConfig extends Registry$1 {}
