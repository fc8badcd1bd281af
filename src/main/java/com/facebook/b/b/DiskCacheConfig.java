/*
 * Holds the settings for an on-disk cache: a version, a directory name with a supplier for its
 * parent directory, three byte limits, an eviction ordering, three hooks, a context and a startup
 * index flag. newBuilder(context) creates a Builder with defaults. build() checks that a directory
 * source exists, fills in a context-based supplier if none was given, and passes the builder to
 * the private constructor. The constructor null-checks the name, the directory supplier and the
 * comparator supplier. Builder fields that its constructor never sets keep Java defaults: null for
 * the three hooks, which become no-ops, and false for the index flag.
 */
package com.facebook.b.b;

import android.content.Context;

import com.facebook.cache.common.CacheErrorLogger;
import com.facebook.cache.common.CacheEventListener;
import com.facebook.cache.common.NoOpCacheErrorLogger;
import com.facebook.cache.common.NoOpCacheEventListener;
import com.facebook.cache.disk.DefaultEntryEvictionComparatorSupplier;
import com.facebook.cache.disk.EntryEvictionComparatorSupplier;
import com.facebook.common.disk.DiskTrimmableRegistry;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.internal.Supplier;

import java.io.File;

import javax.annotation.Nullable;

/**
 * Immutable settings built only through Builder. A null error logger, event listener or trimmable
 * registry in the builder is replaced by its no-op default.
 */
public class DiskCacheConfig {

    /**
     * Set only from the builder, which starts it at 1.
     */
    private final int version;

    private final String baseDirectoryName;

    /**
     * Resolved lazily: when build() creates this supplier from the context, each get() looks up
     * the cache directory again instead of storing a path.
     */
    private final Supplier<File> baseDirectoryPathSupplier;

    /**
     * All three limits are in bytes. The defaults keep minimum (2097152) below low-disk (10485760)
     * below default (41943040).
     */
    private final long defaultSizeLimit;

    private final long lowDiskSpaceSizeLimit;

    private final long minimumSizeLimit;

    private final EntryEvictionComparatorSupplier entryEvictionComparatorSupplier;

    private final CacheErrorLogger cacheErrorLogger;

    private final CacheEventListener cacheEventListener;

    private final DiskTrimmableRegistry diskTrimmableRegistry;

    private final Context context;

    /**
     * Never set by the Builder constructor, so it stays false unless the builder's field is
     * assigned elsewhere.
     */
    private final boolean indexPopulateAtStartupEnabled;

    /**
     * Reachable only through Builder.build(), so a context-derived directory supplier is already
     * in place when one was possible. Preconditions.checkNotNull throws a NullPointerException for
     * a null name, directory supplier or comparator supplier.
     */
    private DiskCacheConfig(Builder builder) {
        version = builder.version;
        baseDirectoryName = Preconditions.checkNotNull(builder.baseDirectoryName);
        baseDirectoryPathSupplier = Preconditions.checkNotNull(builder.baseDirectoryPathSupplier);
        defaultSizeLimit = builder.defaultSizeLimit;
        lowDiskSpaceSizeLimit = builder.lowDiskSpaceSizeLimit;
        minimumSizeLimit = builder.minimumSizeLimit;
        entryEvictionComparatorSupplier = Preconditions.checkNotNull(builder.entryEvictionComparatorSupplier);
        cacheErrorLogger = builder.cacheErrorLogger == null ? NoOpCacheErrorLogger.getInstance() : builder.cacheErrorLogger;
        cacheEventListener = builder.cacheEventListener == null ? NoOpCacheEventListener.getInstance() : builder.cacheEventListener;
        diskTrimmableRegistry = builder.diskTrimmableRegistry == null ? NoOpDiskTrimmableRegistry.getInstance() : builder.diskTrimmableRegistry;
        // Null only when the builder already had a directory supplier, because build() throws when
        // both are missing.
        context = builder.context;
        indexPopulateAtStartupEnabled = builder.indexPopulateAtStartupEnabled;
    }

    /**
     * A null context is accepted here, but build() then throws an IllegalArgumentException unless
     * a directory supplier has been assigned.
     */
    public static Builder newBuilder(@Nullable Context context) {
        return new Builder(context);
    }

    public int getVersion() {
        return version;
    }

    public String getBaseDirectoryName() {
        return baseDirectoryName;
    }

    /**
     * When the supplier came from the context, every get() on the returned object runs a new
     * cache-directory lookup.
     */
    public Supplier<File> getBaseDirectoryPathSupplier() {
        return baseDirectoryPathSupplier;
    }

    public long getDefaultSizeLimit() {
        return defaultSizeLimit;
    }

    public long getLowDiskSpaceSizeLimit() {
        return lowDiskSpaceSizeLimit;
    }

    public long getMinimumSizeLimit() {
        return minimumSizeLimit;
    }

    public EntryEvictionComparatorSupplier getEntryEvictionComparatorSupplier() {
        return entryEvictionComparatorSupplier;
    }

    public CacheErrorLogger getCacheErrorLogger() {
        return cacheErrorLogger;
    }

    public CacheEventListener getCacheEventListener() {
        return cacheEventListener;
    }

    public DiskTrimmableRegistry getDiskTrimmableRegistry() {
        return diskTrimmableRegistry;
    }

    public Context getContext() {
        return context;
    }

    public boolean getIndexPopulateAtStartupEnabled() {
        return indexPopulateAtStartupEnabled;
    }

    /**
     * Mutable holder of pending values. build() writes the supplier it creates back into this
     * builder, so building again from the same builder reuses that supplier.
     */
    public static class Builder {

        private int version;

        private String baseDirectoryName;

        private Supplier<File> baseDirectoryPathSupplier;

        private long defaultSizeLimit;

        private long lowDiskSpaceSizeLimit;

        private long minimumSizeLimit;

        private EntryEvictionComparatorSupplier entryEvictionComparatorSupplier;

        private CacheErrorLogger cacheErrorLogger;

        private CacheEventListener cacheEventListener;

        private DiskTrimmableRegistry diskTrimmableRegistry;

        private boolean indexPopulateAtStartupEnabled;

        @Nullable
        private final Context context;

        /**
         * Private, so every builder starts from the defaults set here and is obtained through
         * newBuilder.
         */
        private Builder(@Nullable Context context) {
            version = 1;
            baseDirectoryName = "image_cache";
            // 40 MB, 10 MB and 2 MB in bytes
            defaultSizeLimit = 41943040L;
            lowDiskSpaceSizeLimit = 10485760L;
            minimumSizeLimit = 2097152L;
            entryEvictionComparatorSupplier = new DefaultEntryEvictionComparatorSupplier();
            this.context = context;
        }

        /**
         * Can be called more than once. Each call returns a new DiskCacheConfig with the values
         * current at that moment.
         */
        public DiskCacheConfig build() {
            // Throws unless a directory supplier or a context was provided.
            Preconditions.checkArgument(
                    (baseDirectoryPathSupplier != null || context != null),
                    "Either a non-null context or a base directory path or supplier must be provided.");
            // Fall back to the application's cache directory when no supplier was given.
            if (baseDirectoryPathSupplier == null && context != null) {
                // The directory is looked up on each call to get(). It comes from the application
                // context, so the given context is not used for the path.
                baseDirectoryPathSupplier = new Supplier<File>() {
                    @Override
                    public File get() {
                        // Calls through the captured context on every get(), so the builder's
                        // context stays referenced for as long as the supplier does.
                        return context.getApplicationContext().getCacheDir();
                    }
                };
            }
            // Builder values are copied once here. The built object keeps no reference to the
            // builder.
            return new DiskCacheConfig(this);
        }
    }
}
