package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.VB;

public abstract interface a_2
  extends IInterface
{
  public abstract boolean a(a_2 paramPolylineDelegate);
  
  public abstract int Ra();
  
  public static abstract class a_3
    extends VB
    implements a_2
  {
    public static a_2 a(IBinder paramIBinder)
    {
      if (paramIBinder == null) {
        return null;
      }
      // A stub in the same process returns itself, so the call skips binder marshalling; otherwise
      // a remote proxy wraps the binder.
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
      if ((localIInterface instanceof a_2)) {
        return (a_2)localIInterface;
      }
      return new h_2(paramIBinder);
    }
  }
}
