/*
 * A single Function0 whose invoke() runs one of many zero-argument bodies, chosen by an integer
 * fixed at construction. Those bodies build kotlinx serializers for an enum and two singleton
 * objects, Wire map adapters, a fade-plus-bounds transition, a parsed Uri, a language kind from
 * the default locale, or an OkHttp client; many only return Unit. The selector is the only state,
 * and it is final, so an instance always runs the same body.
 */
package com.yandex.quasar.ble;

import android.net.Uri;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

import com.squareup.wire.ProtoAdapter;
import com.yandex.quark.alice.actions.schedule.BackoffPolicy;
import com.yandex.quark.alice.actions.schedule.Tag;
import com.yandex.quark.proto.quark.TDivCard;
import com.yandex.xplat.xflags.LanguageKind;

import java.lang.annotation.Annotation;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.EnumsKt;

import okhttp3.OkHttpClient;

public final class DispatchFunction0 implements Function0 {
    // Selects which of the lambda bodies invoke() runs.
    public final int switching_field;

    /**
     * No range check is done here; any number without a case in invoke(), such as 2, 6, a negative
     * or anything above 28, reaches the default branch and yields an OkHttpClient.
     */
    public DispatchFunction0(int n) {
        this.switching_field = n;
    }

    // Cut: a constructor taking the payment kit's Troika NFC controller (it selected case 3); no
    // file calls it.

    @Override
    public final Object invoke() {

        switch (this.switching_field) {

            case 0: {
                // Serial names are matched to BleAuthStatus.values() by position, so the enum's
                // declaration order must stay aligned with the four strings. The null entries mean
                // no per-constant annotations, and the trailing null means no class-level
                // annotations.
                return EnumsKt.createAnnotatedEnumSerializer("com.yandex.quasar.ble.BleAuthStatus",
                        BleAuthStatus.values(), new String[]{"authorized", "denied", "unknown", "restricted"},
                        new Annotation[][]{null, null, null, null}, null);
            }

            case 1: {
                // Selectors returning Unit do nothing else, so calling them has no side effect.
                return Unit.INSTANCE;
            }

            // Cut: case 2 (the payment kit's NFC scanner view-model factory); no file creates it.

            case 3: {
                return Unit.INSTANCE;
            }

            case 4: {
                return Unit.INSTANCE;
            }

            case 5: {
                // A TransitionSet runs its children together by default, so the fade and the
                // bounds change play at the same time.
                TransitionSet set = new TransitionSet();
                set.addTransition(new Fade());
                set.addTransition(new ChangeBounds());
                return set;
            }

            // Cut: case 6 (the payment kit's timer model); no file creates it.

            case 7: {
                return Unit.INSTANCE;
            }

            case 8: {
                return Unit.INSTANCE;
            }

            case 9: {
                return Unit.INSTANCE;
            }

            case 10: {
                return Unit.INSTANCE;
            }

            case 11: {
                return Unit.INSTANCE;
            }

            case 12: {
                return Unit.INSTANCE;
            }

            case 13: {
                return Unit.INSTANCE;
            }

            case 14: {
                return Unit.INSTANCE;
            }

            case 15: {
                return Unit.INSTANCE;
            }

            case 16: {
                return Unit.INSTANCE;
            }

            case 17: {
                return Unit.INSTANCE;
            }

            case 18: {
                return Unit.INSTANCE;
            }

            case 19: {
                // getLanguage yields the lowercase language code. A default locale of Ukrainian in
                // Ukraine gives "uk" and so Uk, while German gives "de", which no case matches.
                String language = Locale.getDefault().getLanguage();
                if (language != null) {
                    switch (language) {
                        case "uk":
                            return LanguageKind.Uk;
                        case "tr":
                            return LanguageKind.Tr;
                        case "ru":
                            return LanguageKind.Ru;
                        case "en":
                            return LanguageKind.En;
                        default:
                            break;
                    }
                }
                // Reached both for an unmatched code and when the null check fails, so callers
                // always get a LanguageKind.
                return LanguageKind.Other;
            }

            case 20: {
                return Unit.INSTANCE;
            }

            case 21: {
                return Unit.INSTANCE;
            }

            case 22: {
                // The serial name is the object's full name and no annotations are attached, so
                // this serializer only ever stands for the one None instance.
                return new ObjectSerializer("com.yandex.quark.alice.actions.schedule.BackoffPolicy.None",
                        BackoffPolicy.None.INSTANCE, new Annotation[0]);
            }

            case 23: {
                return new ObjectSerializer("com.yandex.quark.alice.actions.schedule.Tag.NullTag",
                        Tag.NullTag.INSTANCE, new Annotation[0]);
            }

            case 24: {
                // The fixed string is parsed again on every call, giving a new Uri each time.
                return Uri.parse("https://service.example");
            }

            case 25: {
                // String-to-String map adapter; selectors 27 and 28 build the same kind of
                // adapter.
                ProtoAdapter<String> adapter = ProtoAdapter.STRING;
                return ProtoAdapter.Companion.newMapAdapter(adapter, adapter);
            }

            case 26: {
                // Map adapter with String keys and TDivCard.Template values.
                return ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, TDivCard.Template.ADAPTER);
            }

            case 27: {
                ProtoAdapter<String> adapter = ProtoAdapter.STRING;
                return ProtoAdapter.Companion.newMapAdapter(adapter, adapter);
            }

            case 28: {
                ProtoAdapter<String> adapter = ProtoAdapter.STRING;
                return ProtoAdapter.Companion.newMapAdapter(adapter, adapter);
            }

            default: {
                // Each call builds a separate client with its own connection pool and dispatcher.
                // Only the connect and read timeouts are set here, at 10 seconds each, and the
                // other settings keep their builder defaults.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(10L, unit);
                builder.readTimeout(10L, unit);
                return new OkHttpClient(builder);
            }
        }
    }
}
