package app.orders;

import android.view.View;

import com.telvero.logistic.yaantrafe.B2CRevenuePickupActivity;

/**
 * Writes the chosen brand into static fields of the pickup screen. Position is fixed at bind time,
 * so brands must not change while the list is shown.
 */
class BrandClickListener implements View.OnClickListener {

    final int position;
    final BrandAdapter2 adapter;

    BrandClickListener(BrandAdapter2 brandAdapter2, int pos) {
        adapter=brandAdapter2;
        position=pos;
    }

    @Override
    public void onClick(View view) {
        B2CRevenuePickupActivity.modelId = adapter.brands.get(position).getId();
        B2CRevenuePickupActivity.modelEditText.setText(adapter.brands.get(position).getName());
        B2CRevenuePickupActivity.modelRecycler.setVisibility(View.GONE);

    }
}
