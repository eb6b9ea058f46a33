/*
 * Wraps one target object and an integer kind so a single class can serve as many different
 * callback, future-source, listener and loader roles. Each interface method casts target to the
 * type it needs; where several roles share a method name, a switch on kind picks the branch, and
 * unlisted kinds fall to the default branch. The kind passed at construction must match the
 * methods later called, or the casts throw ClassCastException. Some roles treat target as an array
 * of children and combine their answers, others guard a shared object with its lock, and the
 * l6.i_2 role swaps target under this object's monitor.
 */
package app.ads.runtime;

import a6.u_2;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.internal.ads.ag0;
import com.google.android.gms.internal.ads.aj;
import com.google.android.gms.internal.ads.bg;
import com.google.android.gms.internal.ads.bn1;
import com.google.android.gms.internal.ads.cd0;
import com.google.android.gms.internal.ads.dd0;
import com.google.android.gms.internal.ads.e72;
import com.google.android.gms.internal.ads.f72;
import com.google.android.gms.internal.ads.f80;
import com.google.android.gms.internal.ads.fe1;
import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.gh;
import com.google.android.gms.internal.ads.h10;
import com.google.android.gms.internal.ads.ha1;
import com.google.android.gms.internal.ads.hz0;
import com.google.android.gms.internal.ads.im1;
import com.google.android.gms.internal.ads.iz0;
import com.google.android.gms.internal.ads.j81;
import com.google.android.gms.internal.ads.kr0;
import com.google.android.gms.internal.ads.kv;
import com.google.android.gms.internal.ads.kz0;
import com.google.android.gms.internal.ads.l10;
import com.google.android.gms.internal.ads.lp0;
import com.google.android.gms.internal.ads.ms0;
import com.google.android.gms.internal.ads.n31;
import com.google.android.gms.internal.ads.ne0;
import com.google.android.gms.internal.ads.nw1;
import com.google.android.gms.internal.ads.o31;
import com.google.android.gms.internal.ads.o81;
import com.google.android.gms.internal.ads.ow1;
import com.google.android.gms.internal.ads.p31;
import com.google.android.gms.internal.ads.pa1;
import com.google.android.gms.internal.ads.pw1;
import com.google.android.gms.internal.ads.py;
import com.google.android.gms.internal.ads.q31;
import com.google.android.gms.internal.ads.r01;
import com.google.android.gms.internal.ads.r62;
import com.google.android.gms.internal.ads.rb0;
import com.google.android.gms.internal.ads.rj1;
import com.google.android.gms.internal.ads.rm1;
import com.google.android.gms.internal.ads.rr0;
import com.google.android.gms.internal.ads.sa1;
import com.google.android.gms.internal.ads.t52;
import com.google.android.gms.internal.ads.t61;
import com.google.android.gms.internal.ads.tc2;
import com.google.android.gms.internal.ads.tg;
import com.google.android.gms.internal.ads.th1;
import com.google.android.gms.internal.ads.tk1;
import com.google.android.gms.internal.ads.tw;
import com.google.android.gms.internal.ads.ud_2;
import com.google.android.gms.internal.ads.um1;
import com.google.android.gms.internal.ads.vd_2;
import com.google.android.gms.internal.ads.vr0;
import com.google.android.gms.internal.ads.w00;
import com.google.android.gms.internal.ads.wm1;
import com.google.android.gms.internal.ads.wr0;
import com.google.android.gms.internal.ads.xm1;
import com.google.android.gms.internal.ads.y6_2;
import com.google.android.gms.internal.ads.yd1;
import com.google.android.gms.internal.ads.yq;
import com.google.android.gms.internal.ads.zi;
import com.onesignal.x2_2;

import d7.l4_2;
import d7.o4_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import l6.e1_2;

import app.ads.runtime.i_2;
import app.ads.runtime.s_2;

import s5.q1_2;
import s5.u3_2;
import s5.w3_2;

import u5.p0_2;
import u5.z0_2;

/**
 * The kind value, not the runtime type of target, decides which switch branch runs, so two
 * adapters with the same target type can behave differently.
 */
public final class DispatchAdapter implements
        fe1,
        um1,
        y6_2,
        th1,
        l10,
        e1_2,
        ag0,
        bg,
        vr0,
        im1,
        t61,
        r7.e_2,
        nw1,
        r01,
        tc2,
        b7.s_2,
        o4_2,
        a9.c_2 {

    /**
     * Fixed for the lifetime of the adapter; read by a_10, e, i, x and a_6 to choose a branch.
     */
    public final int kind;
    /**
     * Not final: y is the only method that reassigns it after construction; every other method
     * only reads and casts it.
     */
    public Object target;

    /**
     * Sets kind 15 and leaves target null.
     */
    public DispatchAdapter() {
        this.kind = 15;
    }

    /**
     * Kind 8 links this adapter to e and x, which both remove this same future from py.l once it
     * finishes, whether with a result or an error.
     */
    public DispatchAdapter(bn1 future) {
        this.kind = 8;
        this.target = future;
    }

    public DispatchAdapter(e72 target) {
        this.kind = 23;
        this.target = target;
    }

    public DispatchAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only target and kind are stored; the extra argument is not kept.
     */
    public DispatchAdapter(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores a slice, so index 0 of target is the buffer's position at construction and later
     * position or limit changes in s do not move the caller's buffer. For example, a buffer at
     * position 10 with capacity 100 gives a slice whose capacity, reported by a_9, is 90.
     */
    public DispatchAdapter(ByteBuffer buffer) {
        this.kind = 3;
        this.target = buffer.slice();
    }

    /**
     * Fails at construction with a NullPointerException carrying the message "null reference", so
     * methods never see a null target of this kind.
     */
    public DispatchAdapter(u6.b_2 target) {
        this.kind = 28;
        Objects.requireNonNull(target, "null reference");
        this.target = target;
    }

    /**
     * Runs under the session's F lock. If E is already set, D is null, or D.i() is false, it
     * clears E and calls l6.s_2.j. Otherwise it sets E and passes cause to x.i0, so the next call
     * in a row takes the j path.
     */
    @Override
    public final void A(int cause, boolean flag) {
        l6.s_2 session = (l6.s_2) this.target;

        session.F.lock();

        try {
            if (session.E || session.D == null || !session.D.i()) {
                session.E = false;

                l6.s_2.j(session, cause, flag);
            } else {
                session.E = true;

                session.x.i0(cause);
            }
        } finally {
            ((l6.s_2) this.target).F.unlock();
        }
    }

    /**
     * Kind 16 collects per-name futures from the collector's stores; every other kind builds a
     * single request from a q31 source with a timeout.
     */
    @Override
    public final bn1 a_10() {
        switch (this.kind) {
            case 16: {
                final n31 collector = (n31) this.target;

                final String formatKey = !((Boolean) s5.q_2.d.c.a(aj.D8)).booleanValue() ? collector.e.f : collector.e.f.toLowerCase(Locale.ROOT);

                hz0 store = collector.c;
                String adUnitId = collector.i;
                rj1 grouped;
                synchronized (store) {
                    // Any empty ad unit id, format key or shared e value skips the lookup and
                    // yields the empty tk1.A.
                    if (!TextUtils.isEmpty(adUnitId) && !TextUtils.isEmpty(formatKey) && !TextUtils.isEmpty(((z0_2) s_2.C.g.c()).f().e)) {
                        Map map = (Map) store.c.get(adUnitId);
                        if (map != null) {
                            List list = (List) map.get(formatKey);
                            if (list == null) {
                                // Used only when the format key itself has no list; the fallback
                                // is derived from store.e, the format key and the ad unit id.
                                String fallbackKey = com.google.android.gms.internal.ads.d_2.k(store.e, formatKey, adUnitId);
                                list = (List) map.get(!((Boolean) s5.q_2.d.c.a(aj.D8)).booleanValue() ? fallbackKey : fallbackKey.toLowerCase(Locale.ROOT));
                            }
                            if (list != null) {
                                // Groups item values by name while keeping their order: items
                                // (A,x), (B,y), (A,z) become {A:[x,z], B:[y]}.
                                HashMap hashMap = new HashMap();
                                Iterator items = list.iterator();
                                while (items.hasNext()) {
                                    iz0 item = (iz0) items.next();
                                    String name = item.a;
                                    if (!hashMap.containsKey(name)) {
                                        hashMap.put(name, new ArrayList());
                                    }
                                    ((List) hashMap.get(name)).add(item.b);
                                }
                                grouped = rj1.b(hashMap);
                            } else {
                                grouped = tk1.A;
                            }
                        } else {
                            grouped = tk1.A;
                        }
                    } else {
                        grouped = tk1.A;
                    }
                }
                final Bundle bundle;
                // With flag o1 on, the extras are copied while holding extrasHolder's monitor, so
                // later changes to u do not reach this bundle; otherwise an empty bundle is used.
                if (((Boolean) s5.q_2.d.c.a(aj.o1)).booleanValue()) {
                    lp0 extrasHolder = collector.h;
                    synchronized (extrasHolder) {
                        bundle = new Bundle(extrasHolder.u);
                    }
                } else {
                    bundle = new Bundle();
                }
                ArrayList arrayList = new ArrayList();
                // Adds one entry per grouped name, passing that name's sub-bundle from G when G
                // exists, with both trailing flags true.
                for (Map.Entry entry : (Iterable<Map.Entry>) grouped.entrySet()) {
                    String key = (String) entry.getKey();
                    List values = (List) entry.getValue();
                    Bundle extras = collector.e.d.G;
                    arrayList.add(collector.c(key, values, extras != null ? extras.getBundle(key) : null, true, true));
                }
                hz0 sharedStore = collector.c;
                rj1 pending;
                // The second snapshot is also taken under the store's monitor and is empty when
                // the shared e value is empty.
                synchronized (sharedStore) {
                    if (TextUtils.isEmpty(((z0_2) s_2.C.g.c()).f().e)) {
                        pending = tk1.A;
                    } else {
                        pending = rj1.b(sharedStore.b);
                    }
                }
                Iterator pendingEntries = pending.entrySet().iterator();
                while (pendingEntries.hasNext()) {
                    // Each pending entry contributes a single-value list and its own b and c flags
                    // instead of the fixed true values used above.
                    kz0 info = (kz0) ((Map.Entry) pendingEntries.next()).getValue();
                    String name = info.a;
                    Bundle extras = collector.e.d.G;
                    arrayList.add(collector.c(name, Collections.singletonList(info.d), extras != null ? extras.getBundle(name) : null, info.b, info.c));
                }
                // The futures in arrayList go to wm1.G, and the p0_2 continuation receives the
                // same list and the bundle, with collector.a passed alongside.
                return wm1.G(arrayList).a(new p0_2(arrayList, bundle, 4), collector.a);
            }
            default: {
                final q31 source = (q31) this.target;
                // With flag f6 on, the query value is the literal "UNKNOWN" instead of source.a.
                final String str = ((Boolean) s5.q_2.d.c.a(aj.f6)).booleanValue() ? "UNKNOWN" : source.a;
                kv builder = source.f.l();
                cd0 requestConfig = new cd0();
                requestConfig.a = source.d;
                o81 requestBuilder = new o81();
                requestBuilder.c = "adUnitId";
                requestBuilder.a = source.e.d;
                requestBuilder.b = new u3_2();
                requestConfig.b = requestBuilder.a();
                builder.c = new dd0(requestConfig);
                a6.e_2 queryConfig = new a6.e_2();
                queryConfig.a = str;
                builder.d = new a6.f(queryConfig);
                new HashSet();
                new HashSet();
                new HashSet();
                new HashSet();
                new HashSet();
                new HashSet();
                new HashSet();
                new HashSet();
                new HashSet();
                new HashSet();
                new HashSet();
                new HashSet();
                new HashSet();
                new HashSet();
                // builder.b().b() produces the value wrapped by rm1.s; the request config and
                // query config set above are what shape it.
                rm1 s = rm1.s(builder.b().b());

                // The g6 flag value is read as a millisecond timeout passed with source.c; the
                // result is mapped through o31.a, and any Exception is routed to p31.a, both with
                // source.b.
                return wm1.I(wm1.N((rm1) wm1.P(s, ((Long) s5.q_2.d.c.a(aj.g6)).longValue(),
                        TimeUnit.MILLISECONDS, source.c), o31.a, source.b), Exception.class,
                        p31.a, source.b);
            }
        }

    }

    /**
     * Success callback: kind 1 only logs, kind 8 removes the finished future from py.l, and the
     * default passes the j81 response to the ms0 target's a.k.
     */
    @Override
    public final void e(Object result) {
        switch (this.kind) {
            case 1: {
                a6.n_2 initResult = (a6.n_2) result;
                w00.b("Initialized webview successfully for SDKCore.");
                return;
            }
            case 8: {
                Void ignored = (Void) result;
                py.l.remove((bn1) this.target);
                return;
            }
            default: {
                j81 response = (j81) result;
                ((ms0) this.target).a.k(response);
                return;
            }
        }
    }

    /**
     * Delivers the stored value to the listener through the method that matches kind; the default
     * branch casts the listener to f72 and does nothing else.
     */
    @Override
    public final void i(Object listener) {
        switch (this.kind) {
            case 9: {
                rb0 value = (rb0) this.target;
                ((ne0) listener).R(value);
                return;
            }
            case 10: {
                ud_2 value = (ud_2) this.target;
                ((vd_2) listener).H(value);
                return;
            }
            case 18: {
                w3_2 value = (w3_2) this.target;
                ((q1_2) listener).B0(value);
                return;
            }
            case 19: {
                ha1 value = (ha1) this.target;
                sa1 receiver = (sa1) listener;
                // Only value.v reaches the receiver.
                pa1 owner = (pa1) value.u;
                receiver.b(value.v);
                return;
            }
            case 22: {
                r62 value = (r62) this.target;
                f80 receiver = (f80) listener;
                int unused = t52.V;
                receiver.p(value.g);
                return;
            }
            default: {
                f72 receiver = (f72) listener;
                return;
            }
        }
    }

    /**
     * Only loader states 1 and 3 are accepted; any other state returns a future already failed
     * with rr0(2). The first accepted call moves the state to 3, records the request key, calls
     * z.v() and registers fg on u with h10.f. Later calls while w is set just return the same u: a
     * first request "a" followed by "b" both get u, and A stays "a".
     */
    @Override
    public final bn1 j(tw request) {
        kr0 loader = ((wr0) this.target).b;
        String requestKey = request.B;
        synchronized (loader.v) {
            int state = loader.B;
            bn1 future;
            if (state != 1 && state != 3) {
                rr0 error = new rr0(2);
                future = new xm1(error);
            } else {
                if (!loader.w) {
                    loader.B = 3;
                    loader.w = true;
                    loader.A = requestKey;
                    loader.z.v();
                    loader.u.e(new fg(loader, 10), h10.f);
                }
                future = loader.u;
            }
            return future;
        }
    }

    /**
     * Under lock, a null B takes the extras reference itself, while an existing B absorbs them
     * with putAll, where later keys overwrite; null extras leave B as it is. C is then set to
     * j6.b_2.y before k runs.
     */
    @Override
    public final void l(Bundle extras) {
        ((l6.s_2) this.target).F.lock();
        try {
            l6.s_2 session = (l6.s_2) this.target;
            if (session.B == null) {
                session.B = extras;
            } else if (extras != null) {
                session.B.putAll(extras);
            }
            session.C = j6.b_2.y;
            l6.s_2.k(session);
        } finally {
            ((l6.s_2) this.target).F.unlock();
        }
    }

    /**
     * Reports the elapsed wall-clock time: a start of 1000 ms with the clock now at 1250 ms
     * reports 250.
     */
    @Override
    public final void m(int code, long startMillis) {
        ((i_2) this.target).B.d(code, System.currentTimeMillis() - startMillis);
    }

    /**
     * Same elapsed-time calculation as m, with detail passed last and null for the two arguments
     * in between.
     */
    @Override
    public final void t(int code, long startMillis, String detail) {
        ((i_2) this.target).B.f(code, System.currentTimeMillis() - startMillis, null, null, detail);
    }

    /**
     * State and the k call happen under one lock hold, so k sees the state just stored.
     */
    @Override
    public final void v(j6.b_2 state) {
        ((l6.s_2) this.target).F.lock();
        try {
            ((l6.s_2) this.target).C = state;
            l6.s_2.k((l6.s_2) this.target);
        } finally {
            ((l6.s_2) this.target).F.unlock();
        }
    }

    /**
     * Kind 1 reports the error, records an "sgf" event with the exception message as sgf_reason
     * and logs it. Kind 8 removes the future from py.l just as e does on success, so the entry is
     * cleared either way.
     */
    @Override
    public final void x(Throwable error) {
        switch (this.kind) {
            case 1:
                s_2.C.g.g(error, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
                a6.c_2 generator = (a6.c_2) this.target;
                u_2.c(generator.H, generator.z, "sgf", new Pair("sgf_reason", error.getMessage()));
                w00.e("Failed to initialize webview for loading SDKCore. ", error);
                return;
            case 8:
                py.l.remove((bn1) this.target);
                return;
            default:
                return;
        }
    }

    @Override
    public final Object a_6() {
        switch (this.kind) {
            case 4:
                // Returns the "{}" string when no value is stored under flag_configuration.
                return ((zi) this.target).e.getString("flag_configuration", "{}");
            case 27: {
                l4_2 reader = (l4_2) this.target;
                // Reads every row of the reader's query; a null cursor or zero rows yields an
                // immutable empty map.
                Cursor cursor = reader.a.query(reader.b, l4_2.i, null, null, null);
                if (cursor == null) {
                    return Collections.emptyMap();
                }
                try {
                    int count = cursor.getCount();
                    if (count == 0) {
                        return Collections.emptyMap();
                    }
                    Map values;
                    // Small result sets use the compact map type.
                    if (count <= 256) {
                        values = new h0.a_2<>(count);
                    } else {
                        // Capacity count with load factor 1.0 lets the map hold all rows without
                        // resizing.
                        values = new HashMap<>(count, 1.0F);
                    }
                    while (cursor.moveToNext()) {
                        // Column 0 is the key and column 1 the value; a repeated key keeps the
                        // later row's value.
                        values.put(cursor.getString(0), cursor.getString(1));
                    }
                    return values;
                } finally {
                    cursor.close();
                }
            }
            default: {
                // Delegates to the wrapped a9.c_2 and hands the value to x2_2.w before returning
                // it.
                z8.e_2 value = (z8.e_2) ((a9.c_2) this.target).a_6();
                x2_2.w(value);
                return value;
            }
        }
    }

    @Override
    public final void a_7() {
        ((yq) this.target).y.q();
    }

    /**
     * Catching an InterruptedException clears the thread's interrupt flag, so it is set again here
     * to keep the interruption visible; the error is then reported with code 2025 and -1.
     */
    @Override
    public final void B(Exception error) {
        yd1 receiver = (yd1) this.target;
        Objects.requireNonNull(receiver);

        if (error instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }

        receiver.c.c(2025, -1L, error);
    }

    @Override
    public final long a_9() {
        // Capacity of the slice taken in the constructor, which is the bytes remaining in the
        // original buffer at that time.
        return ((ByteBuffer) this.target).capacity();
    }

    /**
     * Synchronized with y, so a caller never sees the holder in the middle of being replaced.
     */
    @Override
    public final synchronized l6.i_2 a() {
        return (l6.i_2) this.target;
    }

    /**
     * Smallest child value, ignoring children that return Long.MIN_VALUE: children 500, MIN_VALUE
     * and 300 give 300. If every child returns MIN_VALUE, or there are no children, the result is
     * MIN_VALUE.
     */
    @Override
    public final long b_5() {
        long j = Long.MAX_VALUE;
        for (tc2 child : (tc2[]) this.target) {
            long position = child.b_5();
            if (position != Long.MIN_VALUE) {
                j = Math.min(j, position);
            }
        }
        return j == Long.MAX_VALUE ? Long.MIN_VALUE : j;
    }

    @Override
    public final void b() {
    }

    /**
     * Forwards the position to every child in array order.
     */
    @Override
    public final void c(long positionUs) {
        tc2[] children = (tc2[]) this.target;
        for (tc2 child : children) {
            child.c(positionUs);
        }
    }

    /**
     * Same reduction as b_5, applied to each child's d.
     */
    @Override
    public final long d() {
        long j = Long.MAX_VALUE;
        for (tc2 child : (tc2[]) this.target) {
            long position = child.d();
            if (position != Long.MIN_VALUE) {
                j = Math.min(j, position);
            }
        }
        return j == Long.MAX_VALUE ? Long.MIN_VALUE : j;
    }

    /**
     * Children are advanced only while at least one of them made progress, so g returns true if
     * any pass advanced any child.
     */
    @Override
    public final boolean g(long positionUs) {
        boolean madeProgress = false;
        boolean madeProgressThisIteration;
        // Repeat while any child made progress in the last pass.
        do {
            long bufferedPositionUs = d();
            // MIN_VALUE means no child reports a position, so there is nothing left to advance.
            if (bufferedPositionUs == Long.MIN_VALUE) {
                return madeProgress;
            }
            tc2[] children = (tc2[]) this.target;
            madeProgressThisIteration = false;
            for (tc2 child : children) {
                long next = child.d();
                // A child is advanced if it sits at the overall minimum or at or before
                // positionUs. With children at 100 and 200 and positionUs 150, only the first is
                // advanced.
                boolean loading = next == bufferedPositionUs
                        || (next != Long.MIN_VALUE && next <= positionUs);
                if (loading) {
                    madeProgressThisIteration |= child.g(positionUs);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }

    @Override
    public final void n(gh protoWriter) {
        // Writes the stored tg through the given writer's m.
        protoWriter.m((tg) this.target);
    }

    @Override
    public final boolean p() {
        // True as soon as one child's p is true; false for an empty array.
        for (tc2 child : (tc2[]) this.target) {
            if (child.p()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object q(String str) throws GeneralSecurityException {
        Exception firstError = null;

        // Providers are tried in the order ow1.b returns them, and the first successful h call
        // wins.
        for (Provider provider : (ArrayList<Provider>) ow1.b("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")) {
            try {
                return ((pw1) this.target).h(str, provider);
            } catch (Exception error) {
                // Keeps only the first failure as the cause; if no providers are returned, the
                // thrown exception has a null cause.
                if (firstError == null) {
                    firstError = error;
                }
            }
        }

        throw new GeneralSecurityException("No good Provider found.", firstError);
    }

    @Override
    public final void s(MessageDigest[] digests, long offset, int length) {
        ByteBuffer slice;
        // Position, limit and slice happen in one block under the buffer's monitor so concurrent
        // callers cannot mix their ranges. offset is narrowed to int, and start plus length must
        // not exceed the capacity or limit throws.
        synchronized ((ByteBuffer) this.target) {
            int start = (int) offset;
            ((Buffer) (ByteBuffer) this.target).position(start);
            ((Buffer) (ByteBuffer) this.target).limit(start + length);
            slice = ((ByteBuffer) this.target).slice();
        }
        for (MessageDigest digest : digests) {
            ((Buffer) slice).position(0);
            digest.update(slice);
        }
    }

    /**
     * Replaces the holder only if it is a different object, calling a() on the old one first;
     * passing the current holder again does nothing.
     */
    @Override
    public final synchronized void y(l6.i_2 holder) {
        l6.i_2 current = (l6.i_2) this.target;

        if (current != holder) {
            current.a();
            this.target = holder;
        }
    }
}
