/*
 * Undoes a next-day choice for one row. On uncheck it drops that row's 'NextDay' status and clears
 * the adapter's remarks; checking the box does nothing here.
 */
package app.orders;

import android.widget.CompoundButton;

class NextDayUncheckListener implements CompoundButton.OnCheckedChangeListener {
    final ReturnOrderAdapter owner;
    final int position;

    NextDayUncheckListener( ReturnOrderAdapter returnOrderAdapter, int i){
        this.owner = returnOrderAdapter;
        this.position=i;

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            return;
        }
        owner.removeStatus(this.position, "NextDay");
        owner.remarks = "";
    }


}
