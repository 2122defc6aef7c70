/*
 * Click handler for Home's refresh icon: it reloads by opening a fresh OrderListFragment through
 * the current fragment's openFragment.
 */
package app.orders2;

import android.view.View;

class OpenOrderListListener implements View.OnClickListener
{

    final OrderListFragment fragment;

    OpenOrderListListener(OrderListFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        fragment.openFragment(new OrderListFragment(), "Order List");
    }
}
