package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.VB;

public abstract class f_2
  extends VB
  implements e_2
{
  public static e_2 a(IBinder paramIBinder)
  {
    if (paramIBinder == null) {
      return null;
    }
    // A null binder yields null rather than a proxy, so callers must check.
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
    if ((localIInterface instanceof e_2)) {
      return (e_2)localIInterface;
    }
    return new g_2(paramIBinder);
  }
}
