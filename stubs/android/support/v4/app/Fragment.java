// Stand-in for the support library's Fragment: a piece of screen whose view its FragmentManager puts into a container of the host activity.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;
    FragmentManager child;
    int fragmentId;
    View view;
    private Bundle arguments;

    public FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    /**
     * Without a host this throws NullPointerException; the support library throws
     * IllegalStateException for a fragment that is not attached to an activity.
     */
    public Resources getResources() {
        return host.getResources();
    }

    public LayoutInflater getLayoutInflater() {
        return host.getLayoutInflater();
    }

    public FragmentManager getChildFragmentManager() {
        if (child == null) {
            child = new FragmentManager(host, this);
        }
        return child;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    // the result comes back to onActivityResult
    public void startActivityForResult(Intent intent, int requestCode) {
        host.startActivityFromFragment(this, intent, requestCode);
    }

    void performResume() {
        onResume();
        if (child != null) {
            child.dispatchResume();
        }
    }
}
