/*
 * Lets menu items ask their host to show an alert dialog from a given builder.
 */
package com.yandex.alice.contextmenu.actions;

import com.evraro.slab.Slab$$ExternalSyntheticLambda3;

public interface AliceMenuAlertDialogDelegate {
  void showDialog(Slab$$ExternalSyntheticLambda3 builder);
}
