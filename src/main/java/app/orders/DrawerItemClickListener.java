/*
 * Forwards a tap on a drawer menu row with its position to the adapter's listener, read at click
 * time; while no listener is set, the tap does nothing.
 */
package app.orders;

import android.view.View;

class DrawerItemClickListener implements View.OnClickListener {

    final int position;
    final DrawerAdapter adapter;

    DrawerItemClickListener(DrawerAdapter drawerAdapter, int pos) {
        adapter=drawerAdapter;
        position=pos;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(view, position);
        }
    }
}
