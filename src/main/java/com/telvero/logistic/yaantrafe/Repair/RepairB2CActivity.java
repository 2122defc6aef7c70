/*
 * Hosts the repair flow's fragments in one frame, with a toolbar holding home, refresh and logout
 * buttons. onCreate inflates the layout, stores the toolbar views in static fields where other
 * classes can reach them, wires three buttons to this activity and shows RepairHomeFragment. Every
 * screen change goes through showFragment, which replaces the frame and adds a back stack entry.
 * onBackPressed does not pop that stack. It steps by the type of the fragment shown: detail to
 * list, list to option, option to home, and home out to MainDecideMenu.
 */
package com.telvero.logistic.yaantrafe.Repair;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.orders2.RepairHomeFragment;
import app.orders2.RepairOptionFragment;
import app.orders2.RepairOrderDetailFragment;
import app.orders2.RepairOrderListFragment;

import com.telvero.logistic.yaantrafe.MainDecideMenu;
import com.telvero.logistic.yaantrafe.R;
import com.telvero.logistic.yaantrafe.SelectOrderType;

public class RepairB2CActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These static fields are set in onCreate and hold the views of the most recently created
     * instance. They are null before the first onCreate.
     */
    public static Toolbar toolbar;
    public static TextView pageTitle;
    public static ImageView trackButton;
    public static ImageView homeButton;
    public static ImageView refreshButton;
    public static ImageView reportButton;
    public static ImageView logoutButton;


    /**
     * Builds a new confirmation dialog on each request. Only its logout button gets a listener
     * here.
     */
    private void showLogoutDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.logout_confirm);
        ((Button) dialog.findViewById(R.id.logout)).setOnClickListener(new LogoutConfirmListener(this,dialog));
        dialog.show();
    }

    /**
     * Every call adds a back stack entry named after the fragment's class, including the first
     * fragment shown in onCreate.
     */
    public void showFragment(Fragment fmTag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, fmTag);
        transaction.addToBackStack(fmTag.getClass().getName());
        transaction.commit();
    }


    @Override
    public void onBackPressed() {
        // The next screen is chosen by the type of the fragment now in the frame, not by popping
        // the back stack.
        Fragment frm = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // From home the activity leaves for MainDecideMenu and finishes, so back from there does
        // not return here.
        if (frm instanceof RepairHomeFragment) {
            Intent intent = new Intent(this, MainDecideMenu.class);
            startActivity(intent);
            finish();
        } else {
            // Each step back is a fresh fragment instance shown through showFragment, not the
            // earlier one restored.
            if (frm instanceof RepairOptionFragment) {
                Fragment fragment = new RepairHomeFragment();
                showFragment(fragment);
            } else if (frm instanceof RepairOrderListFragment) {
                Fragment fragment = new RepairOptionFragment();
                showFragment(fragment);
            } else if (frm instanceof RepairOrderDetailFragment) {
                Fragment fragment = new RepairOrderListFragment();
                showFragment(fragment);
            } else {
                // Any other fragment, or an empty frame where frm is null and fails every
                // instanceof test, ends the activity.
                finish();
            }
        }

    }


    @Override
    public void onClick(View view) {
        // Only the home, refresh and logout buttons are wired to this listener in onCreate.
        // trackButton and reportButton get no listener in this class.
        int id = view.getId();
        if (id == R.id.home_page) {
            // Home opens SelectOrderType and finishes this activity.
            Intent intent = new Intent(this, SelectOrderType.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.refresh) {
            // Refresh shows a new list fragment rather than reloading the current one, and adds
            // another back stack entry.
            Fragment changeFragment = new RepairOrderListFragment();
            showFragment(changeFragment);

        } else if (id == R.id.logout) {
            showLogoutDialog();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_pd);

        toolbar = (Toolbar) findViewById(R.id.app_bar);
        // The toolbar starts hidden here, even though its buttons are wired below.
        toolbar.setVisibility(View.GONE);
        pageTitle = (TextView) toolbar.findViewById(R.id.page_title);
        trackButton = (ImageView) toolbar.findViewById(R.id.track);
        homeButton = (ImageView) toolbar.findViewById(R.id.home_page);
        refreshButton = (ImageView) toolbar.findViewById(R.id.refresh);
        reportButton = (ImageView) toolbar.findViewById(R.id.report);
        // Each button is looked up inside the toolbar, so these ids must exist in the toolbar's
        // layout or the casts yield null fields.
        logoutButton = (ImageView) toolbar.findViewById(R.id.logout);

        // The toolbar becomes the action bar before getSupportActionBar is called on the next
        // line.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        homeButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

        // The first screen goes through showFragment like every later one.
        showFragment(new RepairHomeFragment());


    }

}
