/*
 * Client-side Binder proxy for the bitmap-descriptor factory. Each call writes the interface token
 * and its argument into a Parcel, sends it under a fixed transaction code, then wraps the strong
 * binder read from the reply as an IObjectWrapper. BaseProxy supplies the token writing and the
 * transact step, and the reply Parcel is recycled before the wrapper is returned.
 */
package com.google.android.gms.maps.model.internal;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptorFactoryDelegateProxy
  extends BaseProxy
  implements IBitmapDescriptorFactoryDelegate
{
  BitmapDescriptorFactoryDelegateProxy(IBinder paramIBinder)
  {
    super(paramIBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
  }
  
  @Override
  public final IObjectWrapper fromBitmap(Bitmap paramBitmap)
  {
    Parcel localParcel1 = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(localParcel1, paramBitmap);
    // Code 6 here, and 5 in defaultMarkerWithHue, must match the codes the remote stub dispatches;
    // swapping them would invoke the other method.
    Parcel localParcel2 = transactAndReadException(6, localParcel1);
    IObjectWrapper localObjectWrapper = IObjectWrapper.Stub.asInterface(localParcel2.readStrongBinder());
    localParcel2.recycle();
    return localObjectWrapper;
  }
  
  @Override
  public final IObjectWrapper defaultMarkerWithHue(float paramFloat)
  {
    Parcel localParcel1 = obtainAndWriteInterfaceToken();
    localParcel1.writeFloat(paramFloat);
    Parcel localParcel2 = transactAndReadException(5, localParcel1);
    IObjectWrapper localObjectWrapper = IObjectWrapper.Stub.asInterface(localParcel2.readStrongBinder());
    localParcel2.recycle();
    return localObjectWrapper;
  }
}
