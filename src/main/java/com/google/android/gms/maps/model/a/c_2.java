package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.VB;

public abstract class c_2
  extends VB
  implements b_2
{
  public static b_2 a(IBinder paramIBinder)
  {
    if (paramIBinder == null) {
      return null;
    }
    // The descriptor string must match the one the proxy sends, or local lookup fails and a proxy
    // is built.
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    if ((localIInterface instanceof b_2)) {
      return (b_2)localIInterface;
    }
    return new d_2(paramIBinder);
  }
}
