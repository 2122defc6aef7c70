// Stand-in for the support library's back stack record (obfuscated name F), the FragmentTransaction a FragmentManager hands out.
package android.support.v4.app;

public class F extends FragmentTransaction {
    F(FragmentManager manager) {
        super(manager);
    }

    // addToBackStack
    public F a(String name) {
        addToBackStack(name);
        return this;
    }
}
