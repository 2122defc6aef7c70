// Stand-in for Play services' GoogleApiClient (obfuscated name) with its connection callback interfaces.
package com.google.android.gms.common.api;

import android.os.Bundle;

public abstract class f_2 {
    public interface b_2 {
        void a(Bundle connectionHint);

        void a(int cause);
    }

    public interface c_2 {
        void a(e.d.b.a.b.a_2 result);
    }
}
