// Stand-in for the support library's FragmentActivity: an activity that hosts fragments, creates those of <fragment> tags, resumes them and hands them their activity results.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class FragmentActivity extends Activity {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private FragmentManager fragments;
    private final HashMap<Integer, Fragment> resultFragments = new HashMap<>();
    private Fragment inflating;
    boolean resumed;

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this, null);
        }
        return fragments;
    }

    View createView(Fragment f, ViewGroup container) {
        Fragment outer = inflating;
        inflating = f;
        try {
            return f.onCreateView(getLayoutInflater(), container, null);
        } finally {
            inflating = outer;
        }
    }

    /**
     * Passes requestCode through unchanged and matches the result to the fragment by the code
     * alone, unlike the support library, which rejects codes that use more than the lower 16 bits
     * and packs the fragment's index into the upper ones.
     */
    void startActivityFromFragment(Fragment f, Intent intent, int requestCode) {
        resultFragments.put(requestCode, f);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if ("fragment".equals(name)) {
            String cls = attrs.getAttributeValue(null, "class");
            if (cls == null) {
                cls = attrs.getAttributeValue(ANDROID, "name");
            }
            try {
                Class<?> c = cls == null ? null : Class.forName(cls, true, getClassLoader());
                if (c != null && Fragment.class.isAssignableFrom(c)) {
                    Fragment f = (Fragment) c.getDeclaredConstructor().newInstance();
                    FragmentManager fm = inflating != null ? inflating.getChildFragmentManager() : getSupportFragmentManager();
                    return fm.addFromLayout(f, attrs.getAttributeResourceValue(ANDROID, "id", View.NO_ID), (ViewGroup) parent);
                }
            } catch (ReflectiveOperationException e) {
                throw new InflateException("Cannot create fragment " + cls, e);
            }
        }
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        resumed = true;
        getSupportFragmentManager().dispatchResume();
    }

    @Override
    protected void onPause() {
        // Fragments get no pause call here, unlike the support library.
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment f = resultFragments.remove(requestCode);
        if (f != null) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (!getSupportFragmentManager().popBackStack()) {
            super.onBackPressed();
        }
    }
}
