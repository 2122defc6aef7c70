/*
 * Client-side Binder proxy for a remote IPolyline delegate, supporting only identity comparison
 * and hashing. It follows the marker proxy's pattern: token, fixed transaction code, exception
 * check, decode, recycle.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public final class PolylineDelegateProxy
  extends BaseProxy
  implements IPolylineDelegate
{
  PolylineDelegateProxy(IBinder paramIBinder)
  {
    super(paramIBinder, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
  }
  
  @Override
  public final boolean equalsRemote(IPolylineDelegate paramPolylineDelegate)
  {
    Parcel localParcel1 = obtainAndWriteInterfaceToken();
    Codecs.writeStrongBinder(localParcel1, paramPolylineDelegate);
    // Codes are per interface: equality here is 15, whereas the marker proxy uses 16 for the same
    // call.
    Parcel localParcel2 = transactAndReadException(15, localParcel1);
    boolean bool = Codecs.createBoolean(localParcel2);
    localParcel2.recycle();
    return bool;
  }
  
  @Override
  public final int hashCodeRemote()
  {
    // The int read is the remote hash, so equal remote objects match across proxies.
    Parcel localParcel = transactAndReadException(16, obtainAndWriteInterfaceToken());
    int i = localParcel.readInt();
    localParcel.recycle();
    return i;
  }
}
