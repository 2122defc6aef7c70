// Stand-in for the support library's Fragment: a piece of screen whose view its FragmentManager puts into a container of the host activity.
package android.support.v4.app;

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

    // getActivity
    public FragmentActivity d() {
        return host;
    }

    // getContext
    public FragmentActivity k() {
        return host;
    }

    // getResources
    public Resources w() {
        return host.getResources();
    }

    // getLayoutInflater
    public LayoutInflater q() {
        return host.getLayoutInflater();
    }

    // getChildFragmentManager
    public FragmentManager j() {
        if (child == null) {
            child = new FragmentManager(host, this);
        }
        return child;
    }

    // setArguments
    public void n(Bundle args) {
        arguments = args;
    }

    // getArguments
    public Bundle i() {
        return arguments;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // onCreateView; the manager calls this one, so either name may be overridden
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    // onResume
    public void O() {
    }

    // onActivityResult
    public void a(int requestCode, int resultCode, Intent data) {
    }

    // startActivity
    public void a(Intent intent) {
        host.startActivity(intent);
    }

    // startActivityForResult; the result comes back to a(int, int, Intent)
    public void a(Intent intent, int requestCode) {
        host.startActivityFromFragment(this, intent, requestCode);
    }

    void performResume() {
        O();
        if (child != null) {
            child.dispatchResume();
        }
    }
}
