// Stand-in for the support library's AppCompatActivity (obfuscated name m): a FragmentActivity that can take a Toolbar as its action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class m extends FragmentActivity {
    private ActionBar actionBar;

    // setSupportActionBar
    public void a(Toolbar toolbar) {
        actionBar = toolbar == null ? null : new ActionBar(getTitle(), toolbar);
    }

    // getSupportActionBar
    public ActionBar j() {
        return actionBar;
    }
}
