package com.facebook.b.b;

import android.content.Context;

import java.io.File;

import javax.annotation.Nullable;

/**
 * Immutable settings built only through a_2. Null builder values for h_2, i and j are replaced by
 * defaults.
 */
public class c_2 {

    private final int a;

    private final String b;

    private final com.facebook.common.internal.Supplier<File> c;

    private final long d;

    private final long e;

    private final long f;

    private final com.facebook.cache.disk.EntryEvictionComparatorSupplier g_3;

    private final com.facebook.cache.common.CacheErrorLogger h_2;

    private final com.facebook.cache.common.CacheEventListener i;

    private final com.facebook.common.disk.DiskTrimmableRegistry j;

    private final Context k;

    private final boolean l;

    private c_2(a_2 builder) {
        a = builder.a;
        b = com.facebook.common.internal.Preconditions.checkNotNull(builder.b);
        c = com.facebook.common.internal.Preconditions.checkNotNull(builder.c);
        d = builder.d;
        e = builder.e;
        f = builder.f;
        g_3 = com.facebook.common.internal.Preconditions.checkNotNull(builder.g);
        h_2 = builder.h_2 == null ? com.facebook.cache.common.NoOpCacheErrorLogger.getInstance() : builder.h_2;
        i = builder.i == null ? com.facebook.cache.common.NoOpCacheEventListener.getInstance() : builder.i;
        j = builder.j == null ? com.facebook.common.disk.NoOpDiskTrimmableRegistry.getInstance() : builder.j;
        // The names cross over: field k holds the builder's context l, and field l holds the
        // builder's flag k.
        k = builder.l;
        l = builder.k;
    }

    public static a_2 a(@Nullable Context context) {
        return new a_2(context);
    }

    public int a() {
        return a;
    }

    public String b() {
        return b;
    }

    public com.facebook.common.internal.Supplier<File> c() {
        return c;
    }

    public long d() {
        return d;
    }

    public long e() {
        return e;
    }

    public long f() {
        return f;
    }

    public com.facebook.cache.disk.EntryEvictionComparatorSupplier g() {
        return g_3;
    }

    public com.facebook.cache.common.CacheErrorLogger h() {
        return h_2;
    }

    public com.facebook.cache.common.CacheEventListener i() {
        return i;
    }

    public com.facebook.common.disk.DiskTrimmableRegistry j() {
        return j;
    }

    public Context k() {
        return k;
    }

    public boolean l() {
        return l;
    }

    public static class a_2 {

        private int a;

        private String b;

        private com.facebook.common.internal.Supplier<File> c;

        private long d;

        private long e;

        private long f;

        private com.facebook.cache.disk.EntryEvictionComparatorSupplier g;

        private com.facebook.cache.common.CacheErrorLogger h_2;

        private com.facebook.cache.common.CacheEventListener i;

        private com.facebook.common.disk.DiskTrimmableRegistry j;

        private boolean k;

        @Nullable
        private final Context l;

        private a_2(@Nullable Context context) {
            a = 1;
            b = "image_cache";
            // 40 MB, 10 MB and 2 MB in bytes
            d = 41943040L;
            e = 10485760L;
            f = 2097152L;
            g = new com.facebook.cache.disk.DefaultEntryEvictionComparatorSupplier();
            this.l = context;
        }

        public c_2 a() {
            // Throws unless a directory supplier or a context was provided.
            com.facebook.common.internal.Preconditions.checkArgument(
                    (c != null || l != null),
                    "Either a non-null context or a base directory path or supplier must be provided.");
            // Fall back to the application's cache directory when no supplier was given.
            if (c == null && l != null) {
                // The directory is looked up on each call to b(). It comes from the application
                // context, so the given context is not used for the path.
                c = new com.facebook.common.internal.Supplier<File>() {
                    @Override
                    public File get() {
                        return l.getApplicationContext().getCacheDir();
                    }
                };
            }
            // Builder values are copied once here. The built object keeps no reference to the
            // builder.
            return new c_2(this);
        }
    }
}
