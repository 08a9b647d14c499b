/*
 * Abstract LiveData subtype that declares no members of its own, so callers see only the inherited
 * LiveData API.
 */
package com.yandex.browser.div.profile.extension.passport;

import androidx.lifecycle.LiveData;

public abstract class PassportAccountInfoProxy extends LiveData {
}
