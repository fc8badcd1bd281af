// Stand-in for Google Play services' Api type (a sign-in service, not rebuilt here).
package com.google.android.gms.common.api;

public final class Api<O> {
}
