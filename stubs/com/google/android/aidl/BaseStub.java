// Stand-in for the AIDL helper BaseStub that Play services' binder stubs extend: a local Binder that is its own interface.
package com.google.android.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BaseStub extends Binder implements IInterface {
    public BaseStub() {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
