/*
 * Runnable that swaps a fragment into the frameLayout container, records it on the back stack
 * under its class name, and updates the shared static page title.
 */
package com.telvero.logistic.yaantrafe;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

class ShowFragmentRunnable implements Runnable {
    final String text;
    final Fragment fragment;
    final Home home;

    ShowFragmentRunnable(Home h, Fragment f, String txt) {
        home = h;
        fragment = f;
        text = txt;
    }

    @Override
    public void run() {
        FragmentTransaction fragmentTransaction = home.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        // commit throws IllegalStateException if the activity's state was already saved.
        fragmentTransaction.commit();
        // The title changes right away, even though the committed transaction is applied later.
        Home.pageTitle.setText(text);
    }
}
