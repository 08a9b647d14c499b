package ru.yandex.searchplugin.update;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Display;
import android.widget.ImageView;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.yandex.android.websearch.util.Safe;
import com.yandex.browser.uri.handler.UriHandlerManager;
import com.yandex.mobile.ads.R$drawable;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.MapsKt;


import ru.yandex.mt.translate.lang.chooser.LangChooserRepository;
import ru.yandex.mt.translate.lang.chooser.LangChooserValidator;
import ru.yandex.searchlib.search.Cell;
import ru.yandex.searchplugin.web.uri.IntentUriHandler;
import ru.yandex.searchplugin.web.uri.IntentUriHandler$FallbackExecutor;
import ru.yandex.video.player.drm.ExoDrmSessionManager;
import ru.yandex.video.player.provider.Supplier;
import ru.yandex.video.player.provider.model.SurfaceSize;

import yads.ac2;
import yads.ag1;
import yads.al1;
import yads.am0;
import yads.av0;
import yads.b;
import yads.do0;
import yads.e1;
import yads.gi3;
import yads.iw0;
import yads.jb3;
import yads.jl3;
import yads.kg3;
import yads.me2;
import yads.mm1;
import yads.nk1;
import yads.om1;
import yads.rf1;
import yads.rg0;
import yads.rm1;
import yads.rp;
import yads.tk3;
import yads.tx0;
import yads.vj0;
import yads.vj2;
import yads.wk1;
import yads.wn0;
import yads.y20;
import yads.y31;
import yads.ya0;
import yads.ys1;
import yads.ze;
import yads.zr;

/**
 * One class serves many single-method interfaces; each method casts target to the type its caller
 * supplied, and classId chooses a branch only in invoke and isValidLang.
 */
public final class AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0 implements LangChooserValidator,
        IntentUriHandler$FallbackExecutor, DrmSessionManagerProvider, Supplier, y31, al1, rf1, ac2, jl3, zr, rp {
    public final int classId;
    public final Object target;

    public AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0(ze owner, Object target, int i) {
        this.classId = i;
        this.target = target;
    }

    public AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0(Object target, int i) {
        this.classId = i;
        this.target = target;
    }

    /**
     * classId is fixed at 21, which invoke handles in its default branch, so target must be an
     * mm1.
     */
    public AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0(ze owner, ag1 source, mm1 target, IOException error,
            boolean flag) {
        this.classId = 21;
        this.target = target;
    }

    @Override
    public DrmSessionManager get(MediaItem item) {
        return (ExoDrmSessionManager) target;
    }

    @Override
    public void a(Drawable drawable) {
        // A null drawable falls back to the default adtune feedback icon; in both cases nothing is
        // set when no ImageView is returned.
        tk3 viewHolder = (av0) target;
        if (drawable != null) {
            ImageView view = (ImageView) viewHolder.b();
            if (view != null) {
                view.setImageDrawable(drawable);
                return;
            }
        } else {
            ImageView view = (ImageView) viewHolder.b();
            if (view != null) {
                view.setImageDrawable(view.getContext()
                        .getDrawable(R$drawable.monetization_ads_internal_default_adtune_feedback_icon));
            }
        }
    }

    @Override
    public void a(long total, long loaded, long extra) {
        vj0 listener = ((vj2) target).e;
        if (listener == null) {
            return;
        }
        // A total of -1 or 0 reports -1 as progress instead of infinity or NaN; otherwise it is a
        // percentage, e.g. 512 loaded of 2048 gives 25.0.
        listener.a(total != -1L && total != 0L ? loaded * 100.0F / total : -1.0F, total, loaded);
    }

    @Override
    public long a(long timeUs) {
        iw0 source = (iw0) target;
        // Scales timeUs by e per 1,000,000 and clamps the result to 0 through j - 1; e.g.
        // 2,500,000 with e 44100 gives 110250.
        long position = timeUs * source.e / 1000000L;
        long lastPosition = source.j - 1L;
        int ignored = jb3.a;
        return Math.max(0L, Math.min(position, lastPosition));
    }

    public void a(Display display) {
        gi3 frameTiming = (gi3) target;
        if (display != null) {
            // k gets 1e9 divided by the refresh rate, truncated, and l gets 80% of k; e.g. 60 Hz
            // gives k 16666666 and l 13333332.
            frameTiming.l = (frameTiming.k = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
            return;
        }
        b.d();
        // Without a display both fields get Long.MIN_VALUE + 1.
        frameTiming.k = -9223372036854775807L;
        frameTiming.l = -9223372036854775807L;
    }

    @Override
    public int a(Object o) {
        tx0 input = (tx0) target;
        nk1 check = (nk1) o;
        // The check maps to 1 for true, 0 for false and -1 when it throws wk1.
        try {
            return check.a(input) ? 1 : 0;
        } catch (wk1 e) {
            return -1;
        }
    }

    @Override
    public void a() {
        kg3 request = (kg3) target;
        Throwable error = new am0();
        request.b();
        // The h flag ensures the error report is sent at most once, even if this runs again.
        if (!request.h) {
            request.h = true;
            // Locale.ROOT keeps the result "timeout" regardless of device locale, e.g. a Turkish
            // locale would otherwise change the I.
            String failureReason = "TIMEOUT".toLowerCase(Locale.ROOT);
            String message = error.getMessage();
            // A null message is sent as an empty string so the map never holds null.
            String errorMessage = message == null ? "" : message;
            e1 reporter = request.f;
            reporter.a(MapsKt.mutableMapOf(new Pair<>("status", "error"), new Pair<>("failure_reason", failureReason),
                    new Pair<>("error_message", errorMessage)));
        }
    }

    public Integer callback(int pid, Integer killed) {
        AppVersionUpdatingDelegate$1 runnable = (AppVersionUpdatingDelegate$1) target;
        // The calling process is never killed, even though its row passes the uid filter.
        if (pid != android.os.Process.myPid()) {
            Context context = (Context) runnable.provider.serializerFactory;
            String cmdlinePath = PendingValue$$ExternalSyntheticOutline0.m(pid, "/proc/", "/cmdline");
            String cmdline;
            try {
                // ISO-8859-1 maps each byte to one char, and reading stops at the first NUL byte
                // or end of file, so only the first argument of the command line is kept.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(cmdlinePath),
                        "iso-8859-1"))) {
                    StringBuilder builder = new StringBuilder();
                    while (true) {
                        int read = reader.read();
                        if (read <= 0) {
                            break;
                        }
                        builder.append((char) read);
                    }
                    cmdline = builder.toString();
                }
            } catch (IOException e) {
                // An unreadable cmdline becomes null instead of ending the whole scan.
                cmdline = null;
            }
            if (Safe.equal(context.getPackageName(), cmdline)) {
                android.os.Process.killProcess(pid);
                // The count rises once killProcess is issued; its outcome is not checked.
                killed = killed.intValue() + 1;
            }
        }
        return killed;
    }

    @Override
    public boolean executeFallback(int i, Uri uri) {
        return ((UriHandlerManager) ((IntentUriHandler) target).mUriHandlerManagerProvider.get()).handleUri(i, uri);
    }

    @Override
    public Object get() {
        Cell cell = (Cell) target;
        return new SurfaceSize(cell.cellId, cell.lac);
    }

    @Override
    public void invoke(Object o) {
        int id = classId;
        Object source = target;
        // Ids 21 and any other unlisted value reach the default branch, which expects an mm1
        // target and an rm1 argument; a mismatched type throws ClassCastException.
        switch (id) {
            case 9: {
                y20 value = (y20) source;
                ((me2) o).a(value);
                return;
            }
            case 10: {
                do0 value = (do0) source;
                ((me2) o).a(value.a.G);
                return;
            }
            case 11: {
                ys1 value = (ys1) source;
                ((me2) o).a(value);
                return;
            }
            case 12: {
                rg0 value = (rg0) source;
                ((me2) o).a(value);
                return;
            }
            case 15: {
                om1 value = (om1) source;
                ((me2) o).a(value);
                return;
            }
            case 19: {
                ya0 value = (ya0) source;
                rm1 state = (rm1) o;
                // Adds to the running totals rather than replacing them.
                state.x += value.g;
                state.y += value.e;
                return;
            }
            case 20: {
                wn0 value = (wn0) source;
                ((rm1) o).n = value;
                return;
            }
            default: {
                mm1 value = (mm1) source;
                rm1 state = (rm1) o;
                state.v = value.a;
                return;
            }
        }
    }

    @Override
    public boolean isValidLang(String lang) {
        int id = classId;
        Object source = target;
        // Every id validates against a LangChooserRepository target (id 2 holds the array-backed
        // one); any other target makes the cast throw.
        switch (id) {
            case 1:
                return ((LangChooserRepository) source).findItemByLang(lang) != null;
            default:
                return ((LangChooserRepository) source).findItemByLang(lang) != null;
        }
    }
}
