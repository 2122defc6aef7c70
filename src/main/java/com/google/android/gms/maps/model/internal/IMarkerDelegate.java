package com.google.android.gms.maps.model.internal;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

/**
 * Marker delegate: remote equality and hash code, position, and showing the info window.
 */
public abstract interface IMarkerDelegate
  extends IInterface
{
  /**
   * Equality and hash are answered by the remote side, so proxies compare by remote object, not
   * local identity.
   */
  public abstract boolean equalsRemote(IMarkerDelegate paramMarkerDelegate);
  
  public abstract int hashCodeRemote();
  
  public abstract LatLng getPosition();
  
  public abstract void showInfoWindow();
}
