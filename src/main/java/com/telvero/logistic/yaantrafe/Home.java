/*
 * Hosts the order screens. It wires the toolbar icons and a side drawer, picks the first fragment
 * from the saved "OrderDir" preference, and swaps fragments into R.id.frameLayout while keeping
 * the toolbar title and refresh icon in step. Toolbar taps and the back button route through
 * showFragment, which toggles the refresh icon and posts the swap 200 ms later. Back navigation
 * follows a fixed map from the current fragment type to a parent screen, leaving for
 * MainDecideMenu from the two list screens. Several views are static fields, so they refer to the
 * views of whichever Home last ran setupViews.
 */
package com.telvero.logistic.yaantrafe;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import Constants.AppUtils;

import app.orders.DrawerAdapter;

import app.orders2.AssignedItemFragment;
import app.orders2.AssignedOrderFragment;
import app.orders2.ReportOrderDetailFragment;
import app.orders2.LaptopFragment;
import app.orders2.OrderListFragment;
import app.orders2.RepairOrderDetailFragment;
import app.orders2.ReportOrderListFragment;
import app.orders2.TrackMapFragment;

import callback.ItemClickListener;

public class Home extends AppCompatActivity implements View.OnClickListener, ItemClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private DrawerLayout drawerLayout;
    private RecyclerView recyclerView;
    private String[] titles;
    private ImageView drawerIcon;

    /**
     * Static, so they are reachable without a Home reference. Each new Home overwrites them in
     * setupViews, leaving them pointing at that instance's views.
     */
    public static ImageView refreshIcon,logoutIcon, reportIcon,homePageIcon;
    public ImageView trackIcon;
    private Toolbar toolbar;
    public static TextView pageTitle;
    /**
     * Drawer icons, handed to DrawerAdapter together with the drawer_menu title array.
     */
    int[] icons = {R.drawable.on_duty, R.drawable.user, R.drawable.notification, R.drawable.call,
            R.drawable.attendance, R.drawable.cash_in_hand, R.drawable.truck, R.drawable.maintenance};

    /**
     * Builds the screen in one pass: toolbar, icon listeners, drawer list and finally the first
     * fragment. It must run after setContentView, because every lookup uses findViewById on that
     * layout.
     */
    @SuppressLint("RestrictedApi")
    private void setupViews() {
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        titles = getResources().getStringArray(R.array.drawer_menu);

        drawerLayout = findViewById(R.id.navigation_drawer);
        // Locked closed, the drawer cannot be opened by a swipe gesture. The drawer icon handler
        // still opens it through openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        drawerIcon = findViewById(R.id.drawer_icon);
        reportIcon = findViewById(R.id.report);
        homePageIcon = findViewById(R.id.home_page);
        logoutIcon = findViewById(R.id.logout);
        pageTitle = findViewById(R.id.page_title);
        refreshIcon = findViewById(R.id.refresh);
        trackIcon = findViewById(R.id.track);

        drawerIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        reportIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        homePageIcon.setOnClickListener(this);
        trackIcon.setOnClickListener(this);
        // The track icon is hidden only when a role has been saved and matches one specific value,
        // ignoring case. With no saved role it stays visible.
        if (AppUtils.getPrefs(this).contains("role")&&AppUtils.getPreference(this, "role").equalsIgnoreCase("xxxx")) {
            trackIcon.setVisibility(View.GONE);
        } else {
            trackIcon.setVisibility(View.VISIBLE);
        }

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        DrawerAdapter drawerAdapter = new DrawerAdapter(this,icons,titles);

        recyclerView.setAdapter(drawerAdapter);
        drawerAdapter.setListener(this);

        // Overwrites the saved userName with a fixed value every time this screen is built.
        AppUtils.savePreference(this,"userName","User");
        Fragment fragment;
        String pagetitle;

        // Comparisons here ignore case. "goToReport", saved by MainDecideMenu's delivered icon,
        // opens ReportOrderListFragment. "noData", saved by the dispatched icon, or no saved value
        // at all, opens OrderListFragment. Any other saved value opens AssignedItemFragment.
        if(AppUtils.getPrefs(this).contains("OrderDir")){
            if(AppUtils.getPreference(Home.this, "OrderDir").equalsIgnoreCase("noData")){
                fragment = new OrderListFragment();
                pagetitle="Order List";
            }else{
               if(AppUtils.getPreference(Home.this, "OrderDir").equalsIgnoreCase("goToReport")){
                   fragment = new ReportOrderListFragment();
                   pagetitle="Completed Order list";
               }else{
                   fragment = new AssignedItemFragment();
                   pagetitle="GWD List";
               }
            }
        }else {
            fragment = new OrderListFragment();
            pagetitle="Order List";
        }
        // Routing through showFragment also sets the refresh icon, which is visible only while the
        // order list is shown.
        showFragment(fragment, pagetitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        setupViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_icon:
                // The drawer's content view is the RecyclerView, so its open state decides whether
                // this tap opens or closes it.
                if (drawerLayout.isDrawerOpen(recyclerView)) {
                    drawerLayout.closeDrawer(recyclerView);
                } else {
                    drawerLayout.openDrawer(recyclerView);
                }
                break;

            case R.id.refresh:
                // Refresh swaps in a new OrderListFragment rather than reloading the one already
                // shown.
                Fragment fragment = new OrderListFragment();
                showFragment(fragment,"Order List");
                break;
            case R.id.report:
                Fragment reportFragment = new ReportOrderListFragment();
                showFragment(reportFragment,"Completed Order Ids");
                break;
            case R.id.home_page:
                Intent toMain = new Intent(this, SelectOrderType.class);
                startActivity(toMain);
                // Finishing removes Home from the stack, so Back from SelectOrderType does not
                // return here.
                finish();
                break;
            case R.id.logout:
                showLogoutDialog();
                break;
            case R.id.track:
                // The track icon is made visible again only in setupViews, so it stays hidden for
                // the rest of this Home instance.
                trackIcon.setVisibility(View.GONE);
                Fragment trackFragment = new TrackMapFragment();
                showFragment(trackFragment, "Track Location");
                break;
        }
    }

    private void showLogoutDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.logout_confirm);
        Button btnLogout = dialog.findViewById(R.id.logout);
        // The confirm button's listener receives both this activity and the dialog, so it can
        // close the dialog itself.
        btnLogout.setOnClickListener(new LogoutClickListener(this,dialog));
        dialog.show();
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Refresh icon visibility changes at once. The fragment and title go to a ShowFragmentRunnable
     * posted 200 ms later on a Handler bound to the calling thread's looper. Two quick calls queue
     * two runnables, which run in order.
     */
    public void showFragment(Fragment fragment, String pagetitle) {
        if(fragment instanceof OrderListFragment){
            refreshIcon.setVisibility(View.VISIBLE);
        }else{
            refreshIcon.setVisibility(View.GONE);
        }
        new Handler().postDelayed(new ShowFragmentRunnable(this,fragment,pagetitle), 200);
    }
    /**
     * Unlike showFragment, this replaces the fragment immediately and sets the title
     * synchronously. It passes data as the "Data" string argument, in a new bundle that replaces
     * any arguments set earlier.
     */
    public void showFragmentWithTitle(Fragment fragment, String data, String pagetitle){
        if(fragment instanceof OrderListFragment){
            refreshIcon.setVisibility(View.VISIBLE);
        }else{
            refreshIcon.setVisibility(View.GONE);
        }
        Bundle args = new Bundle();
        args.putString("Data", data);
        fragment.setArguments(args);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();
        pageTitle.setText(pagetitle);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The drawer closes before the connectivity check, so a tap without internet still closes
        // it and then does nothing more.
        if (drawerLayout.isDrawerOpen(recyclerView))
            drawerLayout.closeDrawer(recyclerView);
        if(!AppUtils.requireInternet(this)){
            return;
        }
        // Only positions 1, 3, 5, 6 and 7 react; any other position does nothing after the
        // internet check.
        switch (position) {
            case 1:
                AppUtils.showCustomToast(this, "Case 1");
                break;
            case 3:
                AppUtils.showCustomToast(this, "Case 3");
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:000000000"));
                // Without CALL_PHONE permission the method returns after the toast. The call is
                // then not placed, and no permission request is made here.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(callIntent);
                break;
            case 5:
                AppUtils.showCustomToast(this, "Case 5");
                break;
            case 6:
                AppUtils.showCustomToast(this, "Case 6");
                break;
            case 7:
                AppUtils.showCustomToast(this, "Case 7");
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // The fragment currently in frameLayout decides the destination. For example,
        // AssignedItemFragment goes back to the order list, while OrderListFragment or
        // ReportOrderListFragment leave for MainDecideMenu and finish Home.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        Fragment myFragment;
        if (fragment instanceof AssignedItemFragment) {
            myFragment = new OrderListFragment();
            showFragment(myFragment,"Order List");
        } else if (fragment instanceof ReportOrderDetailFragment) {
            myFragment = new ReportOrderListFragment();
            showFragment(myFragment,"Completed Order List");
        } else if (fragment instanceof AssignedOrderFragment) {
            // For AssignedOrderFragment, an orderType of "N" (any case) returns to the completed
            // detail screen; any other value returns to the completed list.
            if(AppUtils.getPreference(this,"orderType").equalsIgnoreCase("N")){
                myFragment = new ReportOrderDetailFragment();
                showFragment(myFragment,"Completed Request ID");
            }else{
                myFragment = new ReportOrderListFragment();
                showFragment(myFragment,"Completed Order List");
            }
        } else if (fragment instanceof OrderListFragment||fragment instanceof ReportOrderListFragment) {
            Intent toMain = new Intent(this, MainDecideMenu.class);
            startActivity(toMain);
            finish();
        } else if (fragment instanceof RepairOrderDetailFragment) {
            // RepairOrderDetailFragment serves both flows, and only the toolbar title tells them
            // apart. The completed flow must show exactly "Completed Order Detail" to return to
            // the completed list.
            if(pageTitle.getText().toString().equals("Completed Order Detail")){
                myFragment = new ReportOrderListFragment();
                showFragment(myFragment,"Completed Order List");
            }else{
                myFragment = new OrderListFragment();
                showFragment(myFragment,"Order List");
            }
        } else if (fragment instanceof LaptopFragment) {
            myFragment = new OrderListFragment();
            showFragment(myFragment,"Order List");
        } else {
            // Any other fragment, or an empty container, falls back to the default back behaviour.
            super.onBackPressed();
        }
    }
}
