// Stand-in for the maker's messenger web SDK: the authentication role AuthenticationImpl implements (no sign-in; never signed in).
package com.yandex.messenger.websdk.api;

public interface Authentication {
}
