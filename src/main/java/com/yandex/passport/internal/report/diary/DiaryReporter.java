/*
 * Turns diary failures and recorded method parameters into events sent through
 * AbstractReporter.reportWithParams. Error reports name the failed operation by a numeric code.
 * Parameter reports carry the value together with the method and parameter it belongs to.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.report.reporters.AbstractReporter;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.CodeParam;
import com.yandex.passport.internal.report.Events$Diary$Error;
import com.yandex.passport.internal.report.Events$Diary$Params;
import com.yandex.passport.internal.report.Events$Pay;
import com.yandex.passport.internal.report.IdParam;
import com.yandex.passport.internal.report.UidParam;

public final class DiaryReporter extends AbstractReporter {
    /**
     * Maps the code to an operation name, so 2 becomes "insert_parameter". It then sends a Diary
     * error event with the throwable and that name.
     */
    public final void reportError(int operation, Throwable throwable) {
        String operationName;
        // Only operations 1..3 are known; anything else fails with a NullPointerException
        if (operation != 1) {
            if (operation != 2) {
                if (operation != 3) {
                    throw null;
                }
                operationName = "delete_uploaded";
            } else {
                operationName = "insert_parameter";
            }
        } else {
            operationName = "insert_method";
        }
        reportWithParams(Events$Diary$Error.INSTANCE, new UidParam(throwable), new IdParam(operationName, 3, false));
    }

    public final void reportParam(int index, String method, String parameter, String value) {
        // The Diary params event is wrapped twice, first with the method and then with the
        // parameter. The value, method, parameter and index follow as four separate params in that
        // order.
        reportWithParams(new Events$Pay(new Events$Pay(Events$Diary$Params.INSTANCE, method, 18), parameter, 18), new CodeParam(value, 18, false), new CodeParam(method, 19, false), new CodeParam(parameter, 20, false), new CodeParam(index, 17));
    }

    public DiaryReporter(EventReporter reporter) {
        super(reporter);
    }
}
