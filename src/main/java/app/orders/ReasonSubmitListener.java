package app.orders;

/**
 * Submit button of the main-reason (return) dialog; its list starts with the same "Select
 * Reasons" placeholder as the reschedule dialog's.
 */
class ReasonSubmitListener extends RescheduleSubmitListener {

    /**
     * No override; validation and submit are those of RescheduleSubmitListener.
     */
    ReasonSubmitListener(RepairOrderAdapter repairOrderAdapter) {
        super(repairOrderAdapter);
    }
}
