package app.orders;

import app.orders2.AssignedItemFragment;

/**
 * Hands the buyback row's amount or payment change to the fragment's cash field; the flag says
 * whether the field stays editable.
 */
class BuybackPriceCallback {
    final AssignedItemFragment fragment;

    BuybackPriceCallback(AssignedItemFragment fragment) {
        this.fragment = fragment;
    }

    void onAmountSelected(String amount, boolean editable) {
        fragment.setBuybackPrice(amount, editable);
    }

    /**
     * Has the same effect as onAmountSelected; both pass the amount and the caller's editable flag
     * to setBuybackPrice.
     */
    void onPaymentModeChanged(String amount, boolean editable) {
        fragment.setBuybackPrice(amount, editable);
    }
}
