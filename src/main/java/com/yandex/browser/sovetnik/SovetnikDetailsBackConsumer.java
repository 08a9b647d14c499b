/*
 * Stores the injected optional component provider in a public final field. Nothing in this class
 * reads it.
 */
package com.yandex.browser.sovetnik;

import com.yandex.yatagan.Optional;

public final class SovetnikDetailsBackConsumer {
  public final Optional sovetnikComponentProvider;

  public SovetnikDetailsBackConsumer(Optional sovetnikComponentProvider$delegate) {
    this.sovetnikComponentProvider = sovetnikComponentProvider$delegate;
  }
}
