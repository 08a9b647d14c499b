package com.yandex.passport.sloth.command.performers;

import com.evraro.cookies.concept.Either$Left;
import com.yandex.passport.sloth.command.JsCommandInterpreter$performJsCommand$1;
import com.yandex.passport.sloth.command.JsCommandPerformer;
import com.yandex.passport.sloth.command.NoResult;

public final class StubCommandPerformer implements JsCommandPerformer {
    @Override // com.yandex.passport.sloth.command.JsCommandPerformer
    public final Object performCommand(Object params, JsCommandInterpreter$performJsCommand$1 continuation) {
        return new Either$Left(NoResult.INSTANCE);
    }
}
