// Stand-in for Play services' CommonStatusCodes: the name of a status code.
package com.google.android.gms.common.api;

public final class CommonStatusCodes {
    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case -1: return "SUCCESS_CACHE";
            case 0: return "SUCCESS";
            case 7: return "NETWORK_ERROR";
            case 8: return "INTERNAL_ERROR";
            case 13: return "ERROR";
            case 14: return "INTERRUPTED";
            case 15: return "TIMEOUT";
            case 16: return "CANCELED";
            // Codes the library does name, such as 4, 6 or 10, also land here.
            default: return "unknown status code: " + statusCode;
        }
    }
}
