/*
 * Applies a tapped brand to the pickup screen. It writes the brand's id as text and its name into
 * B2CRevenuePickupActivity's static fields, then hides the brand list.
 */
package app.orders;

import android.view.View;

import com.telvero.logistic.yaantrafe.B2CRevenuePickupActivity;

class PickupItemClickListener implements View.OnClickListener {
    final BrandAdapter owner;
    final int position;

    PickupItemClickListener(BrandAdapter brandAdapter, int i) {
        this.owner = brandAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        B2CRevenuePickupActivity.brandId = String.valueOf(owner.brands.get(this.position).getId());
        B2CRevenuePickupActivity.brandEditText.setText(owner.brands.get(this.position).getName());
        B2CRevenuePickupActivity.brandRecycler.setVisibility(View.GONE);
    }

}
