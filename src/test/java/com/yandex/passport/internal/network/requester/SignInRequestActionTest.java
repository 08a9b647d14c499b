/*
 * Applies request actions to a PostRequestBuilder with a fixed base URL and checks the OkHttp
 * Request they produce: the method, the full URL with its query, and the form body. form flattens
 * the FormBody into name=value; pairs in body order, so each assertion pins both the fields and
 * their order. The second test shows that null query values and null form arguments are left out,
 * and that its SSL flags are sent as yes or no.
 */
package com.yandex.passport.internal.network.requester;

import static org.junit.Assert.assertEquals;

import com.yandex.passport.common.network.PostRequestBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import okhttp3.FormBody;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class SignInRequestActionTest {

    /**
     * The raw Function1 is invoked with the builder as its argument; anything the action returns
     * is ignored, and only the builder's state is built.
     */
    private static Request build(Function1 action) {
        PostRequestBuilder builder = new PostRequestBuilder("https://mobileproxy.passport.example");
        action.invoke(builder);
        return builder.build();
    }

    private static String form(Request request) {
        // The body is assumed to be a FormBody, so names and values can be read by index.
        FormBody body = (FormBody) request.body();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < body.size(); i++) {
            out.append(body.name(i)).append('=').append(body.value(i)).append(';');
        }
        return out.toString();
    }

    @Test
    public void aSignInStartsWithTheLoginAndTheAppsCredentials() {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("app_id", "com.example.app");
        query.put("manufacturer", "Acme Phones");

        // The positional arguments appear in order as login, force_register, is_phone_number, the
        // x_token client pair, the client pair and display_language, as the expected body shows.
        Request request = build(new StartBundleRequestAction("anna", false, true,
                "x-id", "x-secret", "c-id", "c-secret", "ru", query));

        assertEquals("POST", request.method());
        // The path keeps its trailing slash, and the space in the manufacturer value is encoded as
        // %20.
        assertEquals("https://mobileproxy.passport.example/2/bundle/mobile/start/?app_id=com.example.app&manufacturer=Acme%20Phones",
                request.url().toString());
        assertEquals("login=anna;force_register=false;is_phone_number=true;x_token_client_id=x-id;"
                + "x_token_client_secret=x-secret;client_id=c-id;client_secret=c-secret;display_language=ru;", form(request));
    }

    @Test
    public void aMailAccountsServersGoAsFormFieldsAndAbsentOnesAreLeftOut() {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("app_id", "com.example.app");
        // A null query value drops that parameter, so only app_id reaches the URL.
        query.put("device_id", null);

        // The two nulls sit between the imap_ssl flag and smtp_host, and no fields for them appear
        // in the form.
        Request request = build(new ExternalAuthByPasswordRequestAction("c-id", "c-secret", query,
                "anna", "pw", "imap.mail.example", "993", true, null, null, "smtp.mail.example", "465", false, "anna@mail.example"));

        assertEquals("https://mobileproxy.passport.example/1/external_auth_by_password_ex?app_id=com.example.app",
                request.url().toString());
        // The imap_ssl flag true is sent as yes and the smtp_ssl flag false as no, unlike the true
        // and false of the first test.
        assertEquals("client_id=c-id;client_secret=c-secret;imap_login=anna;imap_password=pw;imap_host=imap.mail.example;"
                + "imap_port=993;imap_ssl=yes;smtp_host=smtp.mail.example;smtp_port=465;smtp_ssl=no;email=anna@mail.example;",
                form(request));
    }
}
