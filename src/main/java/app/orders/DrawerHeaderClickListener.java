/*
 * Forwards a tap on the drawer header image to the adapter's listener, passing the view type fixed
 * at creation, which is 0 for the header.
 */
package app.orders;

import android.view.View;

class DrawerHeaderClickListener implements View.OnClickListener {

    final int position;
    final DrawerAdapter adapter;

    DrawerHeaderClickListener(DrawerAdapter drawerAdapter, int i) {
        adapter=drawerAdapter;
        position=i;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(view, position);
    }
}
