package model;

/**
 * Model of an order or ticket row: filled by OrderListParseCallback, OrderParseCallback and
 * TicketListCallback, read by the list adapters, their click listeners, RepairOrderDetailFragment
 * and B2CRevenuePickupActivity. Every field starts as "". Callers read some values under a second
 * name: getType() is the order type, getCategory() the section type, getImei() the IMEI number,
 * getOrderDate() the date, getTimeSlot() the pick-up date, getBrand()/getModel() the brand and model
 * names, getEmail() the email id, getAmount() the service revenue and getProblem() the issue.
 */
public class OrderItem {

    String orderId = "";
    String ticketId = "";
    String leadNo = "";
    String address = "";
    String pinCode = "";
    String serialNo = "";
    String orderType = "";
    String sectionType = "";
    String imeiNo = "";
    String date = "";
    String pickUpDate = "";
    String status = "";
    String diagnousStatus = "";
    String customerName = "";
    String mobile = "";
    String emailId = "";
    String issue = "";
    String ticketType = "";
    String createdOn = "";
    String modifiedOn = "";
    String parts = "";
    String officeName = "";
    String serviceRevenue = "";
    String servicesType = "";
    String expectedTime = "";
    String brandName = "";
    String brandId = "";
    String modelName = "";
    String modelId = "";
    String leadKey = "";

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketId() {
        return this.ticketId;
    }

    public void setLeadNo(String leadNo) {
        this.leadNo = leadNo;
    }

    public String getLeadNo() {
        return this.leadNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return this.address;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getPinCode() {
        return this.pinCode;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return this.orderType;
    }

    public String getType() {
        return this.orderType;
    }

    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }

    public String getCategory() {
        return this.sectionType;
    }

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public String getImei() {
        return this.imeiNo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOrderDate() {
        return this.date;
    }

    public void setPickUpDate(String pickUpDate) {
        this.pickUpDate = pickUpDate;
    }

    public String getTimeSlot() {
        return this.pickUpDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDiagnousStatus(String diagnousStatus) {
        this.diagnousStatus = diagnousStatus;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getEmailId() {
        return this.emailId;
    }

    public String getEmail() {
        return this.emailId;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getIssue() {
        return this.issue;
    }

    public String getProblem() {
        return this.issue;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getTicketType() {
        return this.ticketType;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getCreatedOn() {
        return this.createdOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getModifiedOn() {
        return this.modifiedOn;
    }

    public void setParts(String parts) {
        this.parts = parts;
    }

    public String getParts() {
        return this.parts;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getOfficeName() {
        return this.officeName;
    }

    public void setServiceRevenue(String serviceRevenue) {
        this.serviceRevenue = serviceRevenue;
    }

    public String getServiceRevenue() {
        return this.serviceRevenue;
    }

    public String getAmount() {
        return this.serviceRevenue;
    }

    public void setServicesType(String servicesType) {
        this.servicesType = servicesType;
    }

    public String getServicesType() {
        return this.servicesType;
    }

    public void setExpectedTime(String expectedTime) {
        this.expectedTime = expectedTime;
    }

    public String getExpectedTime() {
        return this.expectedTime;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrand() {
        return this.brandName;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandId() {
        return this.brandId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModel() {
        return this.modelName;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelId() {
        return this.modelId;
    }

    public String getLeadKey() {
        return this.leadKey;
    }

} // End of class.
