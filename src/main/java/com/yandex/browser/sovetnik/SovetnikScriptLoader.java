/*
 * Stores the injected optional error reporter. At construction it also builds one completion
 * callback, a DataCleaner lambda object bound to this loader with tag 9. Neither value is used
 * elsewhere in this class.
 */
package com.yandex.browser.sovetnik;

import com.yandex.browser.utils.DataCleaner$RemoveTask$$ExternalSyntheticLambda1;
import com.yandex.yatagan.Optional;

public final class SovetnikScriptLoader {
  public final Optional errorReporter;
  public final DataCleaner$RemoveTask$$ExternalSyntheticLambda1 completionCallback;

  public SovetnikScriptLoader(Optional errorReporter$delegate) {
    this.errorReporter = errorReporter$delegate;
    this.completionCallback = new DataCleaner$RemoveTask$$ExternalSyntheticLambda1(
        this, 9);
  }
}
