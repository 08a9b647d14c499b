/*
 * Implements the push logger interface on top of Android's Log, writing debug, error, info and
 * verbose messages under a fixed tag. Child loggers get a new tag built from the parent tag and a
 * name.
 */
package ru.rustore.sdk.pushclient.common.logger;

import android.util.Log;

import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import com.vk.push.common.Logger;

public final class DefaultLogger implements Logger {

    public final String tag;

    public DefaultLogger(String str) {
        this.tag = str;
    }

    @Override
    public Logger createLogger(Object obj) {
        // Object-based child creation goes to the interface's default implementation, which then
        // goes through its own logic to build the child.
        return Logger.DefaultImpls.createLogger(this, obj);
    }

    @Override
    public void debug(String str, Throwable th) {
        Log.d(this.tag, str, th);
    }

    @Override
    public void error(String str, Throwable th) {
        Log.e(this.tag, str, th);
    }

    @Override
    public void info(String str, Throwable th) {
        Log.i(this.tag, str, th);
    }

    @Override
    public void verbose(String str, Throwable th) {
        Log.v(this.tag, str, th);
    }

    @Override
    public void warn(String str, Throwable th) {
    }

    @Override
    public Logger createLogger(String str) {
        String str2;
        String str3 = this.tag;
        // With a tag, ':', the tag and the name are passed to the helper to build the child tag;
        // with a null tag, the name alone becomes the child's tag.
        if (str3 != null) {
            str2 = Key$$ExternalSyntheticOutline0.m(':', str3, str);
        } else {
            str2 = str;
        }
        return new DefaultLogger(str2);
    }
}
