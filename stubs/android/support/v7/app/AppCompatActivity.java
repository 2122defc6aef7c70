// Stand-in for the support library's AppCompatActivity under its real name; all members are on its obfuscated twin m.
package android.support.v7.app;

public class AppCompatActivity extends m {
}
