/*
 * Memoizes one value taken from a dependency-injection component. The constructor records an
 * untyped delegate, an index and a class id. get() uses the class id to choose which component
 * type the delegate is cast to, then asks that component's switch$$access for the entry at the
 * index. The first non-null result is stored in mValue and handed back on later calls without
 * touching the delegate again. A null result is not stored, so the next get() asks the delegate
 * again. Class id 7 is resolved inline rather than through switch$$access.
 */
package com.yandex.browser.turboapps.wow;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchappNtpComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SlidePanelComponentImpl;
import com.yandex.browser.lib.alice.di.Yatagan$StandaloneIoKitComponent;
import com.yandex.browser.personalinfo.di.Yatagan$PersonalInfoActivityComponent;
import com.yandex.pay.token.di.sdk.DaggerSdkComponent$SdkComponentImpl;
import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.dialog.AliceLibConfiguration;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$AliceEngineWrappingComponentImpl$AliceEngineComponentImplImpl;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl$AliceDialogComponentImpl;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.vc$$ExternalSyntheticLambda0;

public final class Yatagan$WowComponent$CachingProviderImpl implements Lazy {
    /**
     * Chooses the branch in get(): 0 to 9 each name one component type, and any other value,
     * negatives included, lands in the default branch. It must match the delegate's real type, or
     * the cast throws ClassCastException on the first get().
     */
    public final int classId;
    /**
     * Cache slot where null means not yet computed, so a delegate that yields null is consulted
     * again on every call.
     */
    public Object mValue;

    public final Object mDelegate;
    /**
     * Passed unchanged to the delegate's switch$$access; for example, a Yatagan$WowComponent
     * delegate with index 7 and class id 0 resolves to the ErrorState built in case 7 there.
     */
    public final int mIndex;

    public Yatagan$WowComponent$CachingProviderImpl(
            Object delegate,
            int index,
            int clazz) {
        classId = clazz;
        this.mDelegate = delegate;
        this.mIndex = index;
    }

    @Override
    public final Object get() {
        // Every branch follows the same read, compute-if-null, store pattern; only the cast target
        // differs, so a new component type needs its own class id and case here.
        return switch (classId) {
            case 0 -> {
                Object result = mValue;
                if (result == null) {
                    result = ((Yatagan$WowComponent) (mDelegate)).switch$$access(mIndex);
                    mValue = result;
                }
                yield result;
            }
            case 1 -> {
                Object result = mValue;
                if (result == null) {
                    result = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchappNtpComponentImpl) (mDelegate)).switch$$access(mIndex);
                    mValue = result;
                }
                yield result;
            }
            case 2 -> {
                Object result = mValue;
                if (result == null) {
                    result = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SlidePanelComponentImpl) (mDelegate)).switch$$access(mIndex);
                    mValue = result;
                }
                yield result;
            }
            case 3 -> {
                Object result = mValue;
                if (result == null) {
                    result = ((DaggerSdkComponent$SdkComponentImpl) (mDelegate)).switch$$access(mIndex);
                    mValue = result;
                }
                yield result;
            }
            case 4 -> {
                Object result = mValue;
                if (result == null) {
                    result = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl) (mDelegate)).switch$$access(mIndex);
                    mValue = result;
                }
                yield result;
            }
            case 5 -> {
                Object result = mValue;
                if (result == null) {
                    result = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl) (mDelegate)).switch$$access(mIndex);
                    mValue = result;
                }
                yield result;
            }
            case 6 -> {
                Object result = mValue;
                if (result == null) {
                    result = ((Yatagan$StandaloneIoKitComponent) (mDelegate)).switch$$access(mIndex);
                    mValue = result;
                }
                yield result;
            }
            case 7 -> {
                Object result = mValue;
                if (result == null) {
                    // Only indexes 0 and 1 produce a value for this component.
                    Yatagan$PersonalInfoActivityComponent component = (Yatagan$PersonalInfoActivityComponent) (mDelegate);
                    if (mIndex == 0) {
                        // Index 0 reads the activity's support action bar; it is stored in mValue
                        // only when non-null.
                        result = component.mActivity.getSupportActionBar();
                        if (result != null) {
                            mValue = result;
                            yield result;
                        }
                        // A missing action bar is reported and never cached
                        bl0$$ExternalSyntheticLambda0.m$4();
                    } else if (mIndex == 1) {
                        // Index 1 hands out the component's repository field directly and stores
                        // it.
                        result = component.mPersonalInfoRepository;
                        mValue = result;
                        yield result;
                    } else {
                        // Any index other than 0 or 1 calls this helper and, if control returns,
                        // falls through to the null result below.
                        vc$$ExternalSyntheticLambda0.m$1();
                    }
                    // Both failure paths end here without writing mValue, so a later get() retries
                    // the lookup.
                    result = null;
                }
                yield result;
            }
            case 8 -> {
                Object result = mValue;
                if (result == null) {
                    result = ((AliceLibConfiguration) (mDelegate)).switch$$access(mIndex);
                    mValue = result;
                }
                yield result;
            }
            case 9 -> {
                Object result = mValue;
                if (result == null) {
                    result = ((Yatagan$AliceApplicationComponent$AliceEngineWrappingComponentImpl$AliceEngineComponentImplImpl) (mDelegate)).switch$$access(mIndex);
                    mValue = result;
                }
                yield result;
            }
            // Any class id outside 0 to 9 arrives here, so such a provider must be given the
            // dialog component as its delegate.
            default -> {
                Object result = mValue;
                if (result == null) {
                    result = ((Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl$AliceDialogComponentImpl) (mDelegate)).switch$$access(mIndex);
                    mValue = result;
                }
                yield result;
            }
        };
    }
}
