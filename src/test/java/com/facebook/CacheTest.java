/*
 * Robolectric tests for the two cache classes. They check that a key compares, hashes and prints
 * by its string and matches URIs by substring. They check that a config built only from the
 * application context gets every default and the app cache directory. They check that a null key
 * or a missing directory source is refused.
 */
package com.facebook;

import android.content.Context;
import android.net.Uri;

import com.facebook.b.a.SimpleCacheKey;
import com.facebook.b.b.DiskCacheConfig;
import com.facebook.cache.common.NoOpCacheErrorLogger;
import com.facebook.cache.common.NoOpCacheEventListener;
import com.facebook.cache.disk.DefaultEntryEvictionComparatorSupplier;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    @Test
    public void cacheKeyComparesAndMatchesByItsString() {
        SimpleCacheKey key = new SimpleCacheKey("https://example.com/a.png");
        assertEquals(new SimpleCacheKey("https://example.com/a.png"), key);
        // Equal keys must hash equally for use in hash-based maps.
        assertEquals(new SimpleCacheKey("https://example.com/a.png").hashCode(), key.hashCode());
        assertNotEquals(new SimpleCacheKey("https://example.com/b.png"), key);
        assertEquals("https://example.com/a.png", key.toString());
        assertEquals("https://example.com/a.png", key.getUriString());
        // containsUri is a substring test, so this key would also match a shorter URI that is a
        // prefix of its string.
        assertTrue(key.containsUri(Uri.parse("https://example.com/a.png")));
        assertFalse(key.containsUri(Uri.parse("https://example.com/b.png")));
    }

    @Test
    public void diskCacheSettingsDefaultToFrescosAndTheAppCacheDirectory() {
        Context context = RuntimeEnvironment.getApplication();
        // Only a context is given, so build() takes the branch that creates a cache-directory
        // supplier.
        DiskCacheConfig settings = DiskCacheConfig.newBuilder(context).build();
        assertEquals(1, settings.getVersion());
        assertEquals("image_cache", settings.getBaseDirectoryName());
        // The test context is the application itself, so getApplicationContext().getCacheDir()
        // inside the supplier equals context.getCacheDir().
        assertEquals(context.getCacheDir(), settings.getBaseDirectoryPathSupplier().get());
        // 41943040 is 40 × 1048576, 10485760 is 10 × 1048576, and 2097152 is 2 × 1048576.
        assertEquals(41943040L, settings.getDefaultSizeLimit());
        assertEquals(10485760L, settings.getLowDiskSpaceSizeLimit());
        assertEquals(2097152L, settings.getMinimumSizeLimit());
        assertTrue(settings.getEntryEvictionComparatorSupplier() instanceof DefaultEntryEvictionComparatorSupplier);
        // assertSame works because each no-op default comes from a getInstance singleton.
        assertSame(NoOpCacheErrorLogger.getInstance(), settings.getCacheErrorLogger());
        assertSame(NoOpCacheEventListener.getInstance(), settings.getCacheEventListener());
        assertSame(NoOpDiskTrimmableRegistry.getInstance(), settings.getDiskTrimmableRegistry());
        assertSame(context, settings.getContext());
        // The Builder constructor never sets this flag, so it keeps Java's false.
        assertFalse(settings.getIndexPopulateAtStartupEnabled());
    }

    @Test
    public void nullKeyAndMissingContextAreRefused() {
        try {
            // Preconditions.checkNotNull throws the NullPointerException.
            new SimpleCacheKey(null);
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            // With no context and no supplier, the checkArgument in build() throws an
            // IllegalArgumentException.
            DiskCacheConfig.newBuilder(null).build();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
