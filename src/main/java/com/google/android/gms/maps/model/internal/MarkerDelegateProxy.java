/*
 * Client-side Binder proxy that forwards marker calls to a remote IMarkerDelegate. Each method
 * writes the interface token into a request Parcel, transacts with a fixed code, rethrows any
 * remote exception, then decodes and recycles the reply.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;
import com.google.android.gms.maps.model.LatLng;

public final class MarkerDelegateProxy
  extends BaseProxy
  implements IMarkerDelegate
{
  /**
   * The descriptor is written as the token of every request, so it must match the remote side's
   * descriptor.
   */
  MarkerDelegateProxy(IBinder paramIBinder)
  {
    super(paramIBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
  }
  
  @Override
  public final boolean equalsRemote(IMarkerDelegate paramMarkerDelegate)
  {
    Parcel localParcel1 = obtainAndWriteInterfaceToken();
    // The other delegate travels as a binder so the remote side can compare identities.
    Codecs.writeStrongBinder(localParcel1, paramMarkerDelegate);
    // Codes must match the stub's numbering for this interface.
    Parcel localParcel2 = transactAndReadException(16, localParcel1);
    boolean bool = Codecs.createBoolean(localParcel2);
    // Recycling returns the reply Parcel to the pool, so it must come after the boolean is read.
    localParcel2.recycle();
    return bool;
  }
  
  @Override
  public final int hashCodeRemote()
  {
    Parcel localParcel = transactAndReadException(17, obtainAndWriteInterfaceToken());
    int i = localParcel.readInt();
    localParcel.recycle();
    return i;
  }
  
  @Override
  public final LatLng getPosition()
  {
    Parcel localParcel = transactAndReadException(4, obtainAndWriteInterfaceToken());
    LatLng localLatLng = Codecs.createParcelable(localParcel, LatLng.CREATOR);
    localParcel.recycle();
    return localLatLng;
  }
  
  @Override
  public final void showInfoWindow()
  {
    // No payload comes back, only the exception check.
    transactAndReadExceptionReturnVoid(11, obtainAndWriteInterfaceToken());
  }
}
