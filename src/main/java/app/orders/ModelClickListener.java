package app.orders;

import android.view.View;

import com.telvero.logistic.yaantrafe.B2CRevenuePickupActivity;

/**
 * Writes the chosen model into static fields of the pickup screen. Position is fixed at bind time,
 * so models must not change while the list is shown.
 */
class ModelClickListener implements View.OnClickListener {

    final int position;
    final ModelAdapter adapter;

    ModelClickListener(ModelAdapter modelAdapter, int pos) {
        adapter=modelAdapter;
        position=pos;
    }

    @Override
    public void onClick(View view) {
        // The id is written before the text, so a text-change listener on the field would already
        // see the new id.
        B2CRevenuePickupActivity.modelId = adapter.brands.get(position).getId();
        B2CRevenuePickupActivity.modelEditText.setText(adapter.brands.get(position).getName());
        // The static views must be set before a tap, or these calls throw.
        B2CRevenuePickupActivity.modelRecycler.setVisibility(View.GONE);

    }
}
