/*
 * First repair screen, with three buttons. Each tap stores "Delivery", "Revenue" or "Return" in
 * the static Constants.AppUtils.repairOrderType and opens RepairOptionFragment in the host. The
 * host must be a RepairB2CActivity, because its static toolbar is hidden during binding and the
 * context is cast to it on every click.
 */
package app.orders2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telvero.logistic.yaantrafe.R;
import com.telvero.logistic.yaantrafe.Repair.RepairB2CActivity;

public class RepairHomeFragment extends Fragment implements View.OnClickListener
{

    /**
     * Public references set by bindViews; all three share this fragment as their click listener,
     * and onClick tells them apart by view id.
     */
    public Button revenueButton, deliveryButton, returnButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflates the layout and binds views in one pass; there is no other view setup.
        View rootView = inflater.inflate(R.layout.fragment_reapir_b2c_home, container, false);

        // Get view reference
        this.bindViews(rootView);

        return rootView;
    }

    /**
     * Get view object reference
     */
    public void bindViews(View rootView)
    {
        this.revenueButton = rootView.findViewById(R.id.revenue_btn);
        this.deliveryButton = rootView.findViewById(R.id.delivery_btn);
        this.returnButton = rootView.findViewById(R.id.return_btn);

        // Hide action bar
        RepairB2CActivity.toolbar.setVisibility(View.GONE);

        // Add listener to buttons
        revenueButton.setOnClickListener(this);
        deliveryButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The order type is written before the new fragment is shown, because RepairOptionFragment
        // reads it when binding its heading.
        switch (view.getId()) {
            case R.id.delivery_btn:
                Constants.AppUtils.repairOrderType = "Delivery";
                ((RepairB2CActivity)getContext()).showFragment(new RepairOptionFragment());
                break;
            case R.id.revenue_btn:
                Constants.AppUtils.repairOrderType = "Revenue";
                ((RepairB2CActivity)getContext()).showFragment(new RepairOptionFragment());
                break;
            case R.id.return_btn:
                Constants.AppUtils.repairOrderType = "Return";
                ((RepairB2CActivity)getContext()).showFragment(new RepairOptionFragment());
        }
    }
}
