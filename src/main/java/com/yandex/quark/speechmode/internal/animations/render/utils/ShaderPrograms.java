/*
 * Builds linked GL programs from shader text stored as raw resources and read as UTF-8. Define
 * lines are spliced into each source, each stage is compiled, and then both stages are linked. A
 * failed compile or link deletes that GL object and throws IllegalStateException carrying GL's
 * info log. The GL calls need a current GL context on the calling thread.
 */
package com.yandex.quark.speechmode.internal.animations.render.utils;

import android.content.Context;
import android.opengl.GLES20;

import com.yandex.quark.speechmode.internal.animations.render.entity.Define;
import com.yandex.yazeka.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;

/**
 * Builds GL programs from shader sources kept as raw resources.
 */
public abstract class ShaderPrograms {
    /** A full-screen pass: the screen quad's vertex shader with the given fragment shader. */
    public static int createProgram(Context context, int fragmentShaderId) {
        return createProgram(context, R.raw.screen__v, fragmentShaderId, Collections.emptySet());
    }

    /** Each define's line is added to both shaders, after a leading #version line. */
    public static int createProgram(Context context, int vertexShaderId, int fragmentShaderId, Set<? extends Define> defines) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, withDefines(read(context, vertexShaderId), defines)));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, withDefines(read(context, fragmentShaderId), defines)));
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // A link status of 0 means failure; the log is read before the delete because it belongs
        // to the program object.
        if (status[0] == 0) {
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new IllegalStateException("Program link failed: " + log);
        }
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // Each stage is checked on its own, so a bad fragment shader throws before linking is
        // attempted.
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new IllegalStateException("Shader compile failed: " + log);
        }
        return shader;
    }

    private static String withDefines(String source, Set<? extends Define> defines) {
        if (defines.isEmpty()) {
            return source;
        }
        StringBuilder lines = new StringBuilder();
        for (Define define : defines) {
            lines.append(define).append('\n');
        }
        // GLSL requires #version to come first, so defines go after that line. For "#version
        // 100\nvoid main(){}", end is 12 and at is 13. A source without #version gets the defines
        // at offset 0, and a lone #version line with no newline gets them appended at the end.
        int at = 0;
        if (source.startsWith("#version")) {
            int end = source.indexOf('\n');
            at = end < 0 ? source.length() : end + 1;
        }
        return source.substring(0, at) + lines + source.substring(at);
    }

    private static String read(Context context, int id) {
        // The stream is closed even when reading fails, and an IOException becomes an unchecked
        // exception naming the resource id.
        try (InputStream input = context.getResources().openRawResource(id)) {
            return new String(input.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Can't read shader resource " + id, e);
        }
    }
}
