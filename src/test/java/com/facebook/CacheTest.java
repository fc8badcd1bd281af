package com.facebook;

import android.content.Context;
import android.net.Uri;

import com.facebook.b.a.i;
import com.facebook.b.b.c_2;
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
        i key = new i("https://example.com/a.png");
        assertEquals(new i("https://example.com/a.png"), key);
        assertEquals(new i("https://example.com/a.png").hashCode(), key.hashCode());
        assertNotEquals(new i("https://example.com/b.png"), key);
        assertEquals("https://example.com/a.png", key.toString());
        assertEquals("https://example.com/a.png", key.getUriString());
        assertTrue(key.containsUri(Uri.parse("https://example.com/a.png")));
        assertFalse(key.containsUri(Uri.parse("https://example.com/b.png")));
    }

    @Test
    public void diskCacheSettingsDefaultToFrescosAndTheAppCacheDirectory() {
        Context context = RuntimeEnvironment.getApplication();
        c_2 settings = c_2.a(context).a();
        assertEquals(1, settings.a());
        assertEquals("image_cache", settings.b());
        assertEquals(context.getCacheDir(), settings.c().get());
        assertEquals(41943040L, settings.d());
        assertEquals(10485760L, settings.e());
        assertEquals(2097152L, settings.f());
        assertTrue(settings.g() instanceof DefaultEntryEvictionComparatorSupplier);
        assertSame(NoOpCacheErrorLogger.getInstance(), settings.h());
        assertSame(NoOpCacheEventListener.getInstance(), settings.i());
        assertSame(NoOpDiskTrimmableRegistry.getInstance(), settings.j());
        assertSame(context, settings.k());
        assertFalse(settings.l());
    }

    @Test
    public void nullKeyAndMissingContextAreRefused() {
        try {
            new i(null);
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            c_2.a(null).a();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
