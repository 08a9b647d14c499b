package com.yandex.auth.browser.impl.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.yandex.auth.browser.api.account.AccountEnvironment;
import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.auth.browser.api.result.PassportLoginCancelledResult;
import com.yandex.auth.browser.api.result.PassportLoginResult;
import com.yandex.auth.browser.api.result.PassportLoginSuccessfulResult;
import com.yandex.auth.browser.external.ExternalPassportApiUtilsKt;
import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.api.PassportAuthorizationResult;
import com.yandex.passport.api.PassportUidImpl;
import com.yandex.passport.api.impl.PassportEnvironmentImpl;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class PassportLoginCallbackTest {

    private static <T> T nothingAsked(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return type.getSimpleName();
                default: throw new UnsupportedOperationException(method.getName());
            }
        }));
    }

    private final List<Object> delivered = new ArrayList<>();

    @Test
    public void eachLoginResultReachesTheBrowserAndConvertsBackToPassportsOwn() {
        PassportAuthorizationResult.LoggedIn loggedIn = new PassportAuthorizationResult.LoggedIn(
                new PassportUidImpl(PassportEnvironmentImpl.TESTING, 42L), nothingAsked(PassportAccount.class),
                "+70000000001", null);
        List<PassportAuthorizationResult> results = Arrays.asList(loggedIn,
                PassportAuthorizationResult.Cancelled.INSTANCE, PassportAuthorizationResult.Forbidden.INSTANCE,
                new PassportAuthorizationResult.FailedWithException(new IllegalStateException("x")),
                new PassportAuthorizationResult.OpenUrl("https://passport.example/a", "upgrade"));
        PassportLoginCallback callback = new PassportLoginCallback(delivered::add, new FakeLoginResult(null));

        for (PassportAuthorizationResult result : results) {
            callback.onActivityResult(result);
        }

        PassportLoginSuccessfulResult success = (PassportLoginSuccessfulResult) delivered.get(0);
        assertEquals(new AccountUid(42L, AccountEnvironment.TESTING), success.getLoginData().getAccountUid());
        assertEquals("+70000000001", success.getLoginData().getPhoneNumber());
        assertNull(success.getLoginData().getAdditionalActionResponse());
        assertSame(PassportLoginCancelledResult.INSTANCE, delivered.get(1));
        for (int i = 0; i < results.size(); i++) {
            assertEquals(results.get(i),
                    ExternalPassportApiUtilsKt.toPassportAuthorizationResult((PassportLoginResult) delivered.get(i)));
        }
    }

    @Test
    public void aSetFakeResultIsDeliveredInPlaceOfTheRealOne() {
        new PassportLoginCallback(delivered::add, new FakeLoginResult(PassportLoginCancelledResult.INSTANCE))
                .onActivityResult(PassportAuthorizationResult.Forbidden.INSTANCE);

        assertEquals(Arrays.asList(PassportLoginCancelledResult.INSTANCE), delivered);
    }

    @Test
    public void loginDataWithoutPassportsResultConvertsToAFailure() {
        PassportLoginResult fakeSuccess = new PassportLoginSuccessfulResult(new PassportLoginDataFake(
                new PassportUidImpl(PassportEnvironmentImpl.PRODUCTION, 7L), nothingAsked(PassportAccountInfo.class)));

        PassportAuthorizationResult converted = ExternalPassportApiUtilsKt.toPassportAuthorizationResult(fakeSuccess);

        assertTrue(((PassportAuthorizationResult.FailedWithException) converted).getThrowable()
                instanceof IllegalStateException);
    }
}
