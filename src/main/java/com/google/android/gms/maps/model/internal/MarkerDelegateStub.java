/*
 * Converts an IBinder into IMarkerDelegate. A null binder gives null, and a same-process
 * implementation is returned as is. Any other binder is wrapped in MarkerDelegateProxy.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.aidl.BaseStub;

public abstract class MarkerDelegateStub
  extends BaseStub
  implements IMarkerDelegate
{
  public static IMarkerDelegate asInterface(IBinder paramIBinder)
  {
    if (paramIBinder == null) {
      return null;
    }
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
    if ((localIInterface instanceof IMarkerDelegate)) {
      return (IMarkerDelegate)localIInterface;
    }
    return new MarkerDelegateProxy(paramIBinder);
  }
}
