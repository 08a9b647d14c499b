/*
 * Package holding the rating view's change-listener marker interface.
 */
package com.yandex.browser.ui

interface StarRatingViewOnRatingBarChangeListener
