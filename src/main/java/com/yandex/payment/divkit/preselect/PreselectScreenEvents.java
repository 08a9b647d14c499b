/*
 * An abstract base with no members, extended by MethodSelected, OpenBind and ShowErrorSnackBar.
 */
package com.yandex.payment.divkit.preselect;

public abstract class PreselectScreenEvents {
}
