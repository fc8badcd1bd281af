package com.facebook.b.a;

/**
 * Two keys are equal exactly when their strings are equal. hashCode uses the same string, so it
 * stays consistent with equals.
 */
public class i implements com.facebook.cache.common.CacheKey {

    final String a;

    public i(String key) {
        this.a = com.facebook.common.internal.Preconditions.checkNotNull(key);
    }

    @Override
    public String getUriString() {
        return a;
    }

    @Override
    public boolean containsUri(android.net.Uri uri) {
        return a.contains(uri.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof i) {
            i cacheKey = (i) o;
            return a.equals(cacheKey.a);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a;
    }
}
