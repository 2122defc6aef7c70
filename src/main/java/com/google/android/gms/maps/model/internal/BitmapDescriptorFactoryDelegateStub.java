/*
 * Turns a raw IBinder into the factory interface. A null binder gives null, and a binder whose
 * object lives in this process is returned directly. Any other binder is wrapped in a proxy that
 * marshals each call.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.aidl.BaseStub;

public abstract class BitmapDescriptorFactoryDelegateStub
  extends BaseStub
  implements IBitmapDescriptorFactoryDelegate
{
  public static IBitmapDescriptorFactoryDelegate asInterface(IBinder paramIBinder)
  {
    if (paramIBinder == null) {
      return null;
    }
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    if ((localIInterface instanceof IBitmapDescriptorFactoryDelegate)) {
      return (IBitmapDescriptorFactoryDelegate)localIInterface;
    }
    return new BitmapDescriptorFactoryDelegateProxy(paramIBinder);
  }
}
