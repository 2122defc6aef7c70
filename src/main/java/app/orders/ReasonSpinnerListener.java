package app.orders;

/**
 * Reason spinner of the main-reason (return) dialog; stores the pick the same way as the
 * reschedule dialog's spinner.
 */
class ReasonSpinnerListener extends RescheduleSpinnerListener {

    /**
     * No override; selections are stored exactly as RescheduleSpinnerListener does.
     */
    ReasonSpinnerListener(RepairOrderAdapter repairOrderAdapter) {
        super(repairOrderAdapter);
    }
}
