// Stand-in for the support library's AppCompatActivity: a FragmentActivity that can take a Toolbar as its action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar actionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        actionBar = toolbar == null ? null : new ActionBar(getTitle(), toolbar);
    }

    public ActionBar getSupportActionBar() {
        return actionBar;
    }
}
