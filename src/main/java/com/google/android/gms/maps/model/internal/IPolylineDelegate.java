/*
 * Binder interface for a polyline, with equality and hash code declared as interface calls. Its
 * nested Stub's asInterface returns null for a null binder, the same-process object when the
 * binder is local, and a PolylineDelegateProxy otherwise.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.aidl.BaseStub;

public abstract interface IPolylineDelegate
  extends IInterface
{
  public abstract boolean equalsRemote(IPolylineDelegate paramPolylineDelegate);
  
  public abstract int hashCodeRemote();
  
  public static abstract class Stub
    extends BaseStub
    implements IPolylineDelegate
  {
    public static IPolylineDelegate asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null) {
        return null;
      }
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
      if ((localIInterface instanceof IPolylineDelegate)) {
        return (IPolylineDelegate)localIInterface;
      }
      return new PolylineDelegateProxy(paramIBinder);
    }
  }
}
