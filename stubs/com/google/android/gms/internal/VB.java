// Stand-in for Play services' binder stub base: a local Binder that is its own interface.
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class VB extends Binder implements IInterface {
    public VB() {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
