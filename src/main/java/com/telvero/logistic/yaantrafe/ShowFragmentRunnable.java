package com.telvero.logistic.yaantrafe;

import android.support.v4.app.Fragment;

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
        // Adding the transaction to the back stack under the fragment's class name lets back
        // navigation restore the previous page.
        android.support.v4.app.F fragmentTransaction = home.d().a();
        fragmentTransaction.a(R.id.frameLayout, fragment);
        fragmentTransaction.a(fragment.getClass().getName());
        fragmentTransaction.a();
        // The title is set after commit, even though the commit itself may apply later.
        Home.pageTitle.setText(text);
    }
}
