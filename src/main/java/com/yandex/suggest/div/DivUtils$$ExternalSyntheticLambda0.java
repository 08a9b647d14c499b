/*
 * A single class serves as a shared callback object for many interfaces. The int given to the
 * constructor is stored in $r8$classId and read by call, get and isValid to pick which branch
 * runs, while call_2, get(String), cancel and fromJson ignore it and behave the same for every
 * instance. call turns a Throwable into a log entry, a posted exception, nothing, or a thrown
 * IllegalStateException. get builds a fresh list, map, set, boxed value or adapter item on each
 * call, and isValid checks a String or a Long. The static throwUnexpectedRepeatedExtensionTag
 * needs no instance.
 */
package com.yandex.suggest.div;

import android.graphics.BitmapFactory;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.templates.TemplateProvider;
import com.yandex.passport.common.logger.KAssert;
import com.yandex.passport.common.logger.KLog;
import com.yandex.passport.legacy.Logger;
import com.yandex.passport.legacy.lx.Action1;
import com.yandex.passport.legacy.lx.Func1;
import com.yandex.pulse.mvi.score.ScorePoint;
import com.yandex.pulse.mvi.utils.Supplier;
import com.yandex.searchlib.json.JsonAdapter;
import com.yandex.suggest.NoResponse;
import com.yandex.suggest.helpers.Provider;
import com.yandex.suggest.image.Cancellable;
import com.yandex.suggest.richview.adapters.adapteritems.CutAdapterItem;
import com.yandex.suggest.richview.adapters.adapteritems.GroupTitleAdapterItem;
import com.yandex.suggest.richview.adapters.adapteritems.HorizontalAdapterItem;
import com.yandex.suggest.richview.adapters.adapteritems.SingleAdapterItem;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * One class implements many callback interfaces. $r8$classId picks the behaviour only in methods
 * that switch on it, and the other methods ignore it. Its YandexKeyThemeProvider role (the app's
 * dark theme state) and OnApplyWindowInsetsListener role (BaseNotificationActivity's padding) are
 * cut: no file creates this class for them.
 */
public final class DivUtils$$ExternalSyntheticLambda0 implements Func1, Action1, ValueValidator, Supplier, JsonAdapter, TemplateProvider, Provider, Cancellable {
    /**
     * Set once at construction and never changed. Only the switch statements in call, get and
     * isValid read it, and an id with no case of its own falls to that switch's default branch.
     */
    public final /* synthetic */ int $r8$classId;

    public DivUtils$$ExternalSyntheticLambda0(int classId) {
        this.$r8$classId = classId;
    }

    /**
     * Always throws and never returns normally, so a caller can use it as the last step of a
     * branch. The message includes all three tags: (10, 8, 9) gives "Unexpected repeated extension
     * tag 10, unequal to both non-packed variant 8 and packed variant 9".
     */
    public static void throwUnexpectedRepeatedExtensionTag(int tag, int nonPackedTag, int packedTag) {
        String message = "Unexpected repeated extension tag " + tag + ", unequal to both non-packed variant " + nonPackedTag
                + " and packed variant " + packedTag;
        throw new IllegalArgumentException(message);
    }

    @Override // com.yandex.passport.legacy.lx.Func1
    public Object call_2(Object obj) {
        // The argument must be a byte array, since any other type throws ClassCastException and
        // null fails at the length read. BitmapFactory decodes the whole array and returns null
        // when the bytes are not a decodable image.
        byte[] bArr = (byte[]) obj;
        return BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
    }

    @Override // com.yandex.div.json.templates.TemplateProvider
    public JsonTemplate get(String templateId) {
        // Returns null for every template id, so this provider never supplies a template.
        return null;
    }

    @Override // com.yandex.passport.legacy.lx.Action1
    public void call(Object obj) {
        // Every case except 9 casts its argument to Throwable. Cases 2 and 3 share one message, as
        // do 5 and 6, and each of them logs only when the delegate reports itself enabled.
        switch (this.$r8$classId) {
            case 2:
                Throwable th = (Throwable) obj;
                KAssert kAssert = KLog.INSTANCE.getDelegate();
                if (kAssert.isEnabled()) {
                    KLog.INSTANCE.print(5, null, "Error loading avatar", th);
                }
                return;
            case 3:
                Throwable th2 = (Throwable) obj;
                KAssert kAssert2 = KLog.INSTANCE.getDelegate();
                if (kAssert2.isEnabled()) {
                    KLog.INSTANCE.print(5, null, "Error loading avatar", th2);
                }
                return;
            case 4:
                // The throwable is wrapped in a new Exception before posting, so the posted object
                // is always an Exception with the original as its cause.
                Logger.postException(new Exception((Throwable) obj));
                return;
            case 5:
                Throwable th3 = (Throwable) obj;
                KAssert kAssert3 = KLog.INSTANCE.getDelegate();
                if (kAssert3.isEnabled()) {
                    KLog.INSTANCE.print(5, null, "Error loading app icon", th3);
                }
                return;
            case 6:
                Throwable th4 = (Throwable) obj;
                KAssert kAssert4 = KLog.INSTANCE.getDelegate();
                if (kAssert4.isEnabled()) {
                    KLog.INSTANCE.print(5, null, "Error loading app icon", th4);
                }
                return;
            case 8:
                Logger.e("Failed to get debug information", (Throwable) obj);
                return;
            // Id 9 consumes the value silently.
            case 9:
                return;
            default:
                // Any id not listed, such as 0 or 7, rethrows the argument as the cause of an
                // IllegalStateException, so an unmatched id makes the callback fail loudly instead
                // of dropping the error.
                throw new IllegalStateException((Throwable) obj);
        }
    }

    /**
     * Does nothing for any id, so cancelling through this object has no effect.
     */
    @Override // com.yandex.suggest.image.Cancellable
    public void cancel() {
    }

    @Override // com.yandex.searchlib.json.JsonAdapter
    public Object fromJson(InputStream inputStream) {
        // Reads nothing from the stream and returns the shared EMPTY_RESPONSE for any input,
        // leaving the stream's position and closing to the caller.
        return NoResponse.EMPTY_RESPONSE;
    }

    @Override
    public Object get() {
        // Every call builds a new object or collection, so a caller may change the result without
        // affecting later calls.
        switch (this.$r8$classId) {
            // Ids 12 to 16 each return seven points in increasing order of their first value, with
            // the second value falling through 100, 95, 85, 70, 50 and 25 to 0. Only the first
            // values differ between ids: id 12 ends at 28000 while id 15 ends at 750.
            case 12:
                ArrayList arrayList = new ArrayList(7);
                arrayList.add(new ScorePoint(0L, 100.0d));
                arrayList.add(new ScorePoint(333L, 95.0d));
                arrayList.add(new ScorePoint(900L, 85.0d));
                arrayList.add(new ScorePoint(2000L, 70.0d));
                arrayList.add(new ScorePoint(4800L, 50.0d));
                arrayList.add(new ScorePoint(14000L, 25.0d));
                arrayList.add(new ScorePoint(28000L, 0.0d));
                return arrayList;
            case 13:
                ArrayList arrayList2 = new ArrayList(7);
                arrayList2.add(new ScorePoint(0L, 100.0d));
                arrayList2.add(new ScorePoint(150L, 95.0d));
                arrayList2.add(new ScorePoint(300L, 85.0d));
                arrayList2.add(new ScorePoint(400L, 70.0d));
                arrayList2.add(new ScorePoint(800L, 50.0d));
                arrayList2.add(new ScorePoint(4500L, 25.0d));
                arrayList2.add(new ScorePoint(9000L, 0.0d));
                return arrayList2;
            case 14:
                ArrayList arrayList3 = new ArrayList(7);
                arrayList3.add(new ScorePoint(0L, 100.0d));
                arrayList3.add(new ScorePoint(500L, 95.0d));
                arrayList3.add(new ScorePoint(1000L, 85.0d));
                arrayList3.add(new ScorePoint(2000L, 70.0d));
                arrayList3.add(new ScorePoint(3500L, 50.0d));
                arrayList3.add(new ScorePoint(5000L, 25.0d));
                arrayList3.add(new ScorePoint(10000L, 0.0d));
                return arrayList3;
            case 15:
                ArrayList arrayList4 = new ArrayList(7);
                arrayList4.add(new ScorePoint(0L, 100.0d));
                arrayList4.add(new ScorePoint(50L, 95.0d));
                arrayList4.add(new ScorePoint(100L, 85.0d));
                arrayList4.add(new ScorePoint(150L, 70.0d));
                arrayList4.add(new ScorePoint(300L, 50.0d));
                arrayList4.add(new ScorePoint(500L, 25.0d));
                arrayList4.add(new ScorePoint(750L, 0.0d));
                return arrayList4;
            case 16:
                ArrayList arrayList5 = new ArrayList(7);
                arrayList5.add(new ScorePoint(0L, 100.0d));
                arrayList5.add(new ScorePoint(50L, 95.0d));
                arrayList5.add(new ScorePoint(125L, 85.0d));
                arrayList5.add(new ScorePoint(200L, 70.0d));
                arrayList5.add(new ScorePoint(500L, 50.0d));
                arrayList5.add(new ScorePoint(1000L, 25.0d));
                arrayList5.add(new ScorePoint(2000L, 0.0d));
                return arrayList5;
            case 17:
                // Ids 17 and 18 map four names to weights that sum to 1.0 (0.2 + 0.3 + 0.2 + 0.3).
                // They differ only in the third key, FirstInputDelay for 17 and
                // InteractionToNextPaint for 18.
                HashMap hashMap = new HashMap(4);
                Double valueOf = 0.2d;
                hashMap.put("FirstFrameDrawn", valueOf);
                Double valueOf2 = 0.3d;
                hashMap.put("FirstContentShown", valueOf2);
                hashMap.put("FirstInputDelay", valueOf);
                hashMap.put("TimeToInteractive", valueOf2);
                return hashMap;
            case 18:
                HashMap hashMap2 = new HashMap(4);
                Double valueOf3 = 0.2d;
                hashMap2.put("FirstFrameDrawn", valueOf3);
                Double valueOf4 = 0.3d;
                hashMap2.put("FirstContentShown", valueOf4);
                hashMap2.put("InteractionToNextPaint", valueOf3);
                hashMap2.put("TimeToInteractive", valueOf4);
                return hashMap2;
            case 19:
                // Capacity 1 is only a sizing hint, and the set still grows to hold both names.
                HashSet hashSet = new HashSet(1);
                hashSet.add("FirstInputDelay");
                hashSet.add("InteractionToNextPaint");
                return hashSet;
            case 23:
                // Returns 1 boxed as an Integer.
                return 1;
            case 25:
                return new GroupTitleAdapterItem();
            case 26:
                return new SingleAdapterItem();
            case 27:
                return new HorizontalAdapterItem();
            // Any other id, including 24 and the ids handled by call or isValid, yields a
            // CutAdapterItem, so get never fails on an unknown id.
            default:
                return new CutAdapterItem();
        }
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public boolean isValid(Object obj) {
        switch (this.$r8$classId) {
            case 11:
                // Id 11 accepts every String. A non-String still throws ClassCastException at the
                // cast, while null passes because casting null succeeds.
                String str = (String) obj;
                return true;
            default:
                // Every other id requires a non-negative Long: 0 and 5 pass, -1 fails, and a null
                // argument throws NullPointerException on unboxing.
                Long l = (Long) obj;
                return l.longValue() >= 0;
        }
    }
}
