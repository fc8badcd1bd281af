package com.facebook.b.a;

import android.net.Uri;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Preconditions;

/**
 * Two keys are equal exactly when their strings are equal. hashCode uses the same string, so it
 * stays consistent with equals.
 */
public class SimpleCacheKey implements CacheKey {

    final String key;

    public SimpleCacheKey(String key) {
        this.key = Preconditions.checkNotNull(key);
    }

    @Override
    public String getUriString() {
        return key;
    }

    @Override
    public boolean containsUri(Uri uri) {
        return key.contains(uri.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof SimpleCacheKey) {
            SimpleCacheKey cacheKey = (SimpleCacheKey) o;
            return key.equals(cacheKey.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
