/*
 * Runs one of two Room operations on the modern_auth_cookie table for one uid, chosen by lambdaId.
 * invoke builds a fresh instance through create and calls invokeSuspend with Unit. The load branch
 * matches rows by the JSON form of the uid, rebuilds AuthCookieEntity objects and decrypts every
 * cookie through the wrapper's decrypt use case. The delete branch runs the DAO's prepared delete
 * statement inside a transaction. Neither branch suspends: both call the DAO's database directly
 * after asserting that no suspending transaction is open.
 */
package com.yandex.passport.internal.database.auth_cookie;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galraro.time.TimeKt;
import com.yandex.div.DivBaseBlock;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.serialization.UidSerializer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

/**
 * Shared body of two suspend lambdas of {@link AuthCookieDaoWrapper}: with lambdaId 0 it loads the
 * cookies stored for the uid and decrypts them, otherwise it deletes the rows of the uid.
 */
public final class AuthCookieDaoWrapper$getCookieByUid$2 extends SuspendLambda
        implements Function2<Object, Object, Object> {
    /**
     * Picks the branch: 0 is load and decrypt, any other value is delete; create and invokeSuspend
     * both switch on it.
     */
    public final int lambdaId;
    public final AuthCookieDaoWrapper this$0;
    public final Uid $uid;

    /**
     * The arity 2 passed to super matches Function2; the base class keeps the continuation used to
     * resume the caller.
     */
    public AuthCookieDaoWrapper$getCookieByUid$2(AuthCookieDaoWrapper wrapper, Uid uid, Continuation continuation,
            int lambdaId) {
        super(2, continuation);
        this.lambdaId = lambdaId;
        this$0 = wrapper;
        $uid = uid;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies this lambda with the new continuation and ignores value; any id other than 0
        // becomes 1, which still reaches the default branch everywhere.
        switch (lambdaId) {
            case 0:
                {
                    Uid uid = $uid;
                    return new AuthCookieDaoWrapper$getCookieByUid$2(this$0, uid, continuation, 0);
                }
            default:
                {
                    Uid uid = $uid;
                    return new AuthCookieDaoWrapper$getCookieByUid$2(this$0, uid, continuation, 1);
                }
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int id = lambdaId;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (id) {
            case 0:
                // Both cases do the same thing; since create ignores the scope, invokeSuspend
                // always receives Unit.
                return ((AuthCookieDaoWrapper$getCookieByUid$2) create(scope, continuation))
                        .invokeSuspend(Unit.INSTANCE);
            default:
                return ((AuthCookieDaoWrapper$getCookieByUid$2) create(scope, continuation))
                        .invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int id = lambdaId;
        Uid uid = $uid;
        AuthCookieDaoWrapper wrapper = this$0;
        switch (id) {
            case 0:
                {
                    // Rethrows a failed resume result before any database work starts.
                    ResultKt.throwOnFailure(result);
                    AuthCookieDao_Impl dao = wrapper.wrapped;
                    TreeMap queryPool = RoomSQLiteQuery.queryPool;
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from modern_auth_cookie WHERE uid = ?", 1);
                    // The uid column stores the uid as JSON, so the parameter is encoded with the
                    // same UidSerializer for the equality to match.
                    query.bindString(1, Json.Default.encodeToString(UidSerializer.INSTANCE, uid));
                    RoomDatabase database = dao.__db;
                    // Room refuses this blocking query while a suspending transaction is running
                    // on the database.
                    database.assertNotSuspendingTransaction();
                    Cursor cursor = database.query(query, null);
                    ArrayList stored;
                    try {
                        // A missing column throws here, inside try, so finally still closes the
                        // cursor and returns the query.
                        int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                        int cookiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cookies");
                        int domainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "domain");
                        stored = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String uidJson = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                            Json json = Json.Default;
                            Uid rowUid = (Uid) json.decodeFromString(UidSerializer.INSTANCE, uidJson);
                            // The cookies column holds a JSON array of strings, decoded with a
                            // list-of-String serializer.
                            List rowCookies = (List) json.decodeFromString(BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE)),
                                    cursor.isNull(cookiesIndex) ? null
                                    : cursor.getString(cookiesIndex));
                            String rowDomain = cursor.isNull(domainIndex) ? null
                                    : cursor.getString(domainIndex);
                            stored.add(new AuthCookieEntity(rowUid, rowCookies, rowDomain));
                        }
                    } finally {
                        cursor.close();
                        // Returns the query to Room's shared pool after the cursor is closed; the
                        // query must not be touched afterwards.
                        query.release();
                    }
                    // The size hint is the stored count; 10 is used only for an Iterable whose
                    // size is unknown.
                    ArrayList decrypted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stored,
                            10));
                    int storedSize = stored.size();
                    // filterIndex is only used by the filtering loop below.
                    int filterIndex = 0;
                    int storedIndex = 0;
                    while (storedIndex < storedSize) {
                        Object item = stored.get(storedIndex);
                        storedIndex++;
                        AuthCookieEntity entity = (AuthCookieEntity) item;
                        Iterable<String> cookies = entity.cookies;
                        ArrayList plainCookies = new ArrayList<>(
                                CollectionsKt.collectionSizeOrDefault(cookies, 10));
                        for (String cookie : cookies) {
                            // Decrypts with the second argument "cookie"; a Kotlin Result failure
                            // becomes null so the null check below can detect it.
                            Serializable plain = wrapper.decryptUseCase.execute_gIAlu_s(cookie, "cookie");
                            if (plain instanceof kotlin.Result.Failure) {
                                plain = null;
                            }
                            plainCookies.add((String) plain);
                        }
                        // A single undecryptable cookie empties the whole list
                        List cookieList = TimeKt.defaultIfAnyNull(plainCookies, CollectionsKt.emptyList());
                        Uid entityUid = entity.uid;
                        String domain = entity.domain;
                        decrypted.add(new AuthCookieEntity(entityUid, cookieList, domain));
                    }
                    // Keeps only entities that still have cookies, whether a list was stored empty
                    // or emptied by a failed decryption. Example: row A with two decryptable
                    // cookies and row B with one failing cookie give a result holding only A.
                    ArrayList nonEmpty = new ArrayList<>();
                    int decryptedSize = decrypted.size();
                    while (filterIndex < decryptedSize) {
                        Object item = decrypted.get(filterIndex);
                        filterIndex++;
                        if (!((Collection) ((AuthCookieEntity) item).cookies).isEmpty()) {
                            nonEmpty.add(item);
                        }
                    }
                    // An empty list means either no row for the uid or no row with usable cookies.
                    return nonEmpty;
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    AuthCookieDao_Impl dao = wrapper.wrapped;
                    RoomDatabase database = dao.__db;
                    database.assertNotSuspendingTransaction();
                    // The DAO's prepared delete statement; acquire and release bracket each use so
                    // later calls can reuse it.
                    DivBaseBlock deleteStatement = dao.__preparedStmtOfDeleteByUid;
                    SupportSQLiteStatement statement = deleteStatement.acquire();
                    // Binds the same JSON form of the uid as the load branch, so both branches
                    // address the same rows.
                    statement.bindString(1, Json.Default.encodeToString(UidSerializer.INSTANCE, uid));
                    int deletedRows;
                    try {
                        // setTransactionSuccessful runs only if executeUpdateDelete returns, so an
                        // exception ends the transaction without committing; endTransaction and
                        // release run on every path.
                        database.beginTransaction();
                        try {
                            deletedRows = statement.executeUpdateDelete();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        deleteStatement.release(statement);
                    }
                    // The number of deleted rows, boxed as the coroutine result; it is zero when
                    // the uid had no rows.
                    return deletedRows;
                }
        }
    }
}
