// Stand-in for the support library's ActivityCompat under its second obfuscated name b_2; the members are on b.
package android.support.v4.app;

public class b_2 extends b {
}
