/*
 * Second repair screen: it shows the order type picked on RepairHomeFragment and offers Pending or
 * Completed. A tap saves the heading text as the "orderType" preference and the choice as
 * "orderStatus", then opens RepairOrderListFragment in the RepairB2CActivity host, whose toolbar
 * is hidden during binding.
 */
package app.orders2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.R;
import com.telvero.logistic.yaantrafe.Repair.RepairB2CActivity;

public class RepairOptionFragment extends Fragment implements View.OnClickListener
{

    /**
     * The heading's text, not the static field, is what the click handler saves as orderType.
     */
    public TextView orderTypeHeading;
    /**
     * Tappable icons whose view ids select the order status in onClick.
     */
    public ImageView pendingIcon, completedIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_repair_b2c_option, container, false);

        // Get view reference
        this.bindViews(rootView);

        return rootView;
    }

    /**
     * Get view object reference
     */
    public void bindViews(View rootView)
    {
        this.orderTypeHeading = rootView.findViewById(R.id.order_type_heading);
        this.pendingIcon = rootView.findViewById(R.id.pending);
        this.completedIcon = rootView.findViewById(R.id.completed);

        // The host's static toolbar must already exist, since this screen hides it without a null
        // check.
        RepairB2CActivity.toolbar.setVisibility(View.GONE);

        // Add listener to buttons
        pendingIcon.setOnClickListener(this);
        completedIcon.setOnClickListener(this);

        // The heading shows the static repairOrderType set by RepairHomeFragment, for example
        // "Delivery".
        this.orderTypeHeading.setText(Constants.AppUtils.repairOrderType);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pending:
                // Example: after tapping Delivery and then Pending, orderType is "Delivery" and
                // orderStatus is "Pending". This is the same "orderType" key that
                // OrderListFragment compares with "N" to choose its loader.
                Constants.AppUtils.savePreference(getContext(), "orderType", orderTypeHeading.getText().toString());
                Constants.AppUtils.savePreference(getContext(), "orderStatus", "Pending");
                ((RepairB2CActivity)getContext()).showFragment(new RepairOrderListFragment());
                break;
            case R.id.completed:
                Constants.AppUtils.savePreference(getContext(), "orderType", orderTypeHeading.getText().toString());
                // The same as the pending branch except for the saved status.
                Constants.AppUtils.savePreference(getContext(), "orderStatus", "Completed");
                ((RepairB2CActivity)getContext()).showFragment(new RepairOrderListFragment());
                break;
        }
    }
}
