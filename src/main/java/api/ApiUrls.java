/*
 * Relative endpoint paths kept in public static, non-final String fields, so any class reads them
 * directly and an assignment to one is seen by every reader. Several names share a path.
 * deviceRegistrationUrl copies registerDeviceUrl, and pendingCountUrl and completedCountUrl copy
 * orderTypeUrl. REASON_LIST and REJECT_REASONS copy rejectReasonsUrl, uploadConfigUrl copies
 * APP_VERSION, and ORDER_UPDATE copies updateOrderUrl.
 */
package api;

/**
 * Paths of the server's endpoints. ApiClient puts the common base URL (the "CommonBaseUrl"
 * preference that Splash fetches) in front of each.
 */
public class ApiUrls {
    public static String loginUrl = "api/APIEmployee/Login";
    public static String registerDeviceUrl = "api/APIEmployee/RegisterDevice";
    /**
     * An alias takes the value at class initialization; assigning registerDeviceUrl later leaves
     * deviceRegistrationUrl at the old path.
     */
    public static String deviceRegistrationUrl = registerDeviceUrl;
    public static String versionCheckUrl = "api/APICustomer/GetAppVersion";
    public static String orderTypeUrl = "api/APIOrder/GetOrderCount";
    /**
     * Pending and completed counts use the same endpoint as orderTypeUrl; only the request body
     * can tell them apart.
     */
    public static String pendingCountUrl = orderTypeUrl;
    public static String completedCountUrl = orderTypeUrl;
    public static String ordersByTypeUrl = "api/APIOrder/GetOrdersByType";
    public static String todayOrdersUrl = "api/APIOrder/GetTodayTickets";
    public static String reportOrderListUrl = "api/APIOrder/GetCompletedOrders";
    public static String orderListUrl = "api/APIOrder/GetCompletedOrderList";
    public static String reportOrderDetailUrl = "api/APIOrder/GetCompletedOrderDetail";
    public static String scanUrl = "api/APIOrder/GetScannedOrder";
    public static String ordersUrl = "api/APIOrder/GetRequestIds";
    public static String ticketListUrl = "api/APIOrder/GetTicketDetail";
    public static String orderStatusUpdateUrl = "api/APIOrder/UpdateTicketStatus";
    public static String revenueOrderUpdateUrl = "api/APIOrder/UpdateRevenueTicket";
    public static String SAVE_ORDER = "api/APIOrder/SaveLaptopOrder";
    public static String REJECT_ORDER = "api/APIOrder/RejectLaptopOrder";
    public static String ORDER_DETAILS = "api/APIOrder/GetLaptopOrderDetail";
    public static String LAPTOP_PRICE = "api/APIOrder/GetLaptopPrice";
    public static String TRACK_HISTORY = "api/APIEmployee/GetTrackHistory";
    public static String submitRepairUrl = "api/APIOrder/SubmitRepairDetail";
    public static String collectionUrl = "api/APIOrder/SubmitCollection";
    public static String invoiceUrl = "api/APIOrder/SubmitInvoice";
    public static String colorsUrl = "api/APIProduct/GetColours";
    /**
     * Go by the path: modelsUrl points at the brands endpoint and variantsUrl at the models
     * endpoint.
     */
    public static String modelsUrl = "api/APIProduct/GetBrands";
    public static String variantsUrl = "api/APIProduct/GetModels";
    public static String statesUrl = "api/APIProduct/GetStates";
    public static String submitUrl = "api/APIOrder/SubmitPickup";
    public static String rejectReasonsUrl = "api/APIOrder/GetBuybackRejectReasons";
    public static String updateOrderUrl = "api/APIOrder/UpdateBuybackOrder";
    public static String REASON_LIST = rejectReasonsUrl;
    public static String REJECT_REASONS = rejectReasonsUrl;
    /**
     * A settings path under the order controller, separate from versionCheckUrl under the customer
     * controller.
     */
    public static String APP_VERSION = "api/APIOrder/GetAppSettings";
    public static String uploadConfigUrl = APP_VERSION;
    public static String ORDER_UPDATE = updateOrderUrl;
}
