package com.google.android.gms.maps.model.a;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

/**
 * Marker delegate: comparison, a hash-like int, position, and a no-result call.
 */
public abstract interface e_2
  extends IInterface
{
  public abstract boolean a(e_2 paramMarkerDelegate);
  
  public abstract int Ra();
  
  public abstract LatLng getPosition();
  
  public abstract void bb();
}
