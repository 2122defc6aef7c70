/*
 * Holds only the detail fragment, whose context must be a Home activity or the cast on click
 * throws ClassCastException. The clicked button's index is ignored, so any button wired to this
 * listener navigates the same way.
 */
package app.orders2;

import android.content.DialogInterface;

import com.telvero.logistic.yaantrafe.Home;

/**
 * Dismisses the dialog, then returns to the order list.
 */
class ConfirmNavigateListener implements DialogInterface.OnClickListener
{

    final RepairOrderDetailFragment fragment;

    ConfirmNavigateListener(RepairOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();

        ((Home)fragment.getContext()).showFragment(new OrderListFragment(), "Order List");
    }

}
