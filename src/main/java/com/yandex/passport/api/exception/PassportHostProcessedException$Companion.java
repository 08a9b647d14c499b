/*
 * Builds a PassportHostProcessedException from a list of SlothError values and exposes the shared
 * serializer instance.
 */
package com.yandex.passport.api.exception;

import com.yandex.passport.sloth.SlothError;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PassportHostProcessedException$Companion {
    public static PassportHostProcessedException from(List list) {
        Iterable<SlothError> iterable = list;
        // collectionSizeOrDefault returns the list's size here, so the ArrayList is sized once;
        // the fallback of 10 applies only to iterables that are not collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Each element is treated as a SlothError and replaced by its getValue string. An element
        // of another type fails the cast, and an empty list yields an exception whose message ends
        // in [].
        for (SlothError slothError : iterable) {
            arrayList.add(slothError.getValue());
        }
        return new PassportHostProcessedException(arrayList);
    }

    @NotNull
    public final KSerializer serializer() {
        return PassportHostProcessedException$$serializer.INSTANCE;
    }
}
