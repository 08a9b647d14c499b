// Stand-in for the browser engine's YandexAccountManagerFacade (its native library is not available).
package org.chromium.components.signin;

public class YandexAccountManagerFacade {
}
