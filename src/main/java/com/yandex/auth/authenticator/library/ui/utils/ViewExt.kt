/*
 * Boolean view visibility: true is VISIBLE, false GONE; INVISIBLE reads false.
 */
package com.yandex.auth.authenticator.library.ui.utils

import android.view.View

var View.visible: Boolean
  get() = this.visibility == View.VISIBLE
  set(value) {
    this.visibility = if (value) View.VISIBLE else View.GONE
  }
