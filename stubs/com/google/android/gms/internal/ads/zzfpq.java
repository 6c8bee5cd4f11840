// Stand-in for a Google Mobile Ads internal exception of another SDK build than the one served: it carries an error code.
package com.google.android.gms.internal.ads;

public class zzfpq extends Exception {
    public final int a;

    public zzfpq(int code) {
        this.a = code;
    }
}
