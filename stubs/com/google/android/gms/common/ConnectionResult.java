// Stand-in for Play services' ConnectionResult (real name); the obfuscated e.d.b.a.b.a_2 is its base.
package com.google.android.gms.common;

public class ConnectionResult extends e.d.b.a.b.a_2 {
    public ConnectionResult(int errorCode) {
        super(errorCode);
    }
}
