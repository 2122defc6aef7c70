// Stand-in for the support library's FragmentManager: shows fragments in the containers of an activity or of a fragment's view, and keeps their back stack.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity host;
    private final Fragment parent;
    private final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<FragmentTransaction> backStack = new ArrayList<>();

    FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    // the latest fragment shown in that container or inflated with that id
    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).fragmentId == id) {
                return added.get(i);
            }
        }
        return null;
    }

    int execute(FragmentTransaction t) {
        for (int i = 0; i < t.fragments.size(); i++) {
            int id = t.containerIds.get(i);
            ViewGroup container = container(id);
            List<Fragment> old = new ArrayList<>();
            for (Fragment f : new ArrayList<>(added)) {
                if (f.fragmentId == id && f != t.fragments.get(i)) {
                    old.add(f);
                    remove(f);
                }
            }
            t.replaced.add(old);
            add(t.fragments.get(i), id, container);
        }
        if (!t.onBackStack) {
            return -1;
        }
        backStack.add(t);
        return backStack.size() - 1;
    }

    // popBackStackImmediate: undoes the last transaction put on the back stack
    boolean popBackStack() {
        if (backStack.isEmpty()) {
            return false;
        }
        FragmentTransaction t = backStack.remove(backStack.size() - 1);
        for (int i = t.fragments.size() - 1; i >= 0; i--) {
            int id = t.containerIds.get(i);
            remove(t.fragments.get(i));
            for (Fragment f : t.replaced.get(i)) {
                add(f, id, container(id));
            }
        }
        return true;
    }

    void dispatchResume() {
        for (Fragment f : new ArrayList<>(added)) {
            f.performResume();
        }
    }

    // a fragment declared by a <fragment> tag in a layout being inflated
    View addFromLayout(Fragment f, int id, ViewGroup parentView) {
        f.host = host;
        f.fragmentId = id;
        added.add(f);
        View v = host.createView(f, parentView);
        if (v == null) {
            v = new FrameLayout(host);
        }
        if (id != View.NO_ID) {
            v.setId(id);
        }
        f.view = v;
        return v;
    }

    private ViewGroup container(int id) {
        View v = parent == null ? host.findViewById(id) : parent.view == null ? null : parent.view.findViewById(id);
        if (!(v instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id) + " for fragment");
        }
        return (ViewGroup) v;
    }

    /**
     * Adding calls none of onAttach, onCreate, onActivityCreated or onStart, unlike the support
     * library; only onCreateView runs, plus performResume when the activity is resumed.
     */
    private void add(Fragment f, int id, ViewGroup container) {
        added.remove(f);
        f.host = host;
        f.fragmentId = id;
        added.add(f);
        f.view = host.createView(f, container);
        if (f.view != null) {
            container.addView(f.view);
        }
        if (host.resumed) {
            f.performResume();
        }
    }

    /**
     * Removed fragments get no onPause, onStop or onDestroyView calls here, unlike the support
     * library.
     */
    private void remove(Fragment f) {
        added.remove(f);
        if (f.view != null && f.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) f.view.getParent()).removeView(f.view);
        }
        f.view = null;
        f.child = null;
    }
}
