/*
 * Common base for confirmation states that show something. It adds no members.
 */
package com.yandex.browser.lib.slidepanel.details.confirm;

public abstract class ConfirmationViewState$Visible implements ConfirmationViewState {
}
