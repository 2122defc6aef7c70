// Stand-in for the support library's Fragment under its real name; all members are on its obfuscated twin m.
package android.support.v4.app;

public class Fragment extends m {
}
