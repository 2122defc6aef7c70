// Stand-in for Play services' ConnectionResult (obfuscated name): the error code of a failed connection.
package e.d.b.a.b;

public class a_2 {
    private final int errorCode;

    public a_2(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
