package app.orders2;

import android.content.DialogInterface;

import com.telvero.logistic.yaantrafe.Repair.RepairB2CActivity;

/**
 * Dismisses the dialog, then returns to the repair order list.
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

        ((RepairB2CActivity)fragment.k()).showFragment(new RepairOrderListFragment());
    }

}
