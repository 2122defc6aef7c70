/*
 * Plain data holder with one field per value of an order-detail reply. String fields start empty
 * and int fields start at zero, so an unset numeric flag reads the same as a stored 0. There is no
 * shared instance: each new OrderDetail starts with these defaults. Its setters store values
 * without any check.
 */
package model;

/**
 * Model of a laptop order's details: filled by OrderDetailsCallback, read by LaptopFragment.
 * The issue, scratch, bill and charger flags are 0/1; getMobileNo() is the customer's mobile number.
 */
public class OrderDetail {

    /**
     * Kept as text, so comparisons are by characters, not by numeric value.
     */
    String statusCode = "";
    int id;
    String message = "";
    String orderNumber = "";
    String status = "";
    String orderType = "";
    String customerId = "";
    String customerName = "";
    String custMobileNo = "";
    String custEmail = "";
    String brandName = "";
    String seriesName = "";
    String processorName = "";
    /**
     * Prices are ints, so only whole amounts fit. Because 0 is both the default and a possible
     * real value, zero cannot mark a missing price.
     */
    int telveroUptoPrice;
    int finalPrice;
    String remarks = "";
    String address = "";
    String zipCode = "";
    String createdOn = "";
    /**
     * Ids and names sit in separate fields, so setting an id does not update the matching name,
     * nor the reverse.
     */
    String brandId = "";
    String seriesId = "";
    String processorId = "";
    /**
     * These flags are ints here but strings in LaptopOrderData, so copying between the two needs a
     * conversion such as String.valueOf.
     */
    int batteryIssue;
    int dvdDriveIssue;
    int keyboardIssue;
    int screenIssue;
    int speakerIssue;
    int touchpadIssue;
    int wifiIssue;
    /**
     * age stays text, unlike the numeric flags around it.
     */
    String age = "";
    int small;
    int big;
    int spot;
    int damage;
    int noBill;
    int noCharger;

    /**
     * Setters assign without checks: a string setter can store null although string fields start
     * empty, and an int setter accepts any value.
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns 0 when setId was never called, the same as a real id of 0.
     */
    public int getId() {
        return this.id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return this.orderNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public void setCustMobileNo(String custMobileNo) {
        this.custMobileNo = custMobileNo;
    }

    public String getCustMobileNo() {
        return this.custMobileNo;
    }

    /**
     * Returns the same field as getCustMobileNo, so a change to custMobileNo shows through either
     * getter.
     */
    public String getMobileNo() {
        return this.custMobileNo;
    }

    public void setCustEmail(String custEmail) {
        this.custEmail = custEmail;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSeriesName() {
        return this.seriesName;
    }

    public void setProcessorName(String processorName) {
        this.processorName = processorName;
    }

    public String getProcessorName() {
        return this.processorName;
    }

    public void setTelveroUptoPrice(int telveroUptoPrice) {
        this.telveroUptoPrice = telveroUptoPrice;
    }

    /**
     * Nothing here rounds, so a reply price with decimals must be converted to an int by the
     * caller before this call.
     */
    public void setFinalPrice(int finalPrice) {
        this.finalPrice = finalPrice;
    }

    public int getFinalPrice() {
        return this.finalPrice;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return this.address;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandId() {
        return this.brandId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesId() {
        return this.seriesId;
    }

    public void setProcessorId(String processorId) {
        this.processorId = processorId;
    }

    public String getProcessorId() {
        return this.processorId;
    }

    /**
     * Each flag setter and getter passes the int through unchanged, so a reply value of 2 or -1 is
     * stored and returned as is.
     */
    public void setBatteryIssue(int batteryIssue) {
        this.batteryIssue = batteryIssue;
    }

    public int getBatteryIssue() {
        return this.batteryIssue;
    }

    public void setDvdDriveIssue(int dvdDriveIssue) {
        this.dvdDriveIssue = dvdDriveIssue;
    }

    public int getDvdDriveIssue() {
        return this.dvdDriveIssue;
    }

    public void setKeyboardIssue(int keyboardIssue) {
        this.keyboardIssue = keyboardIssue;
    }

    public int getKeyboardIssue() {
        return this.keyboardIssue;
    }

    public void setScreenIssue(int screenIssue) {
        this.screenIssue = screenIssue;
    }

    public int getScreenIssue() {
        return this.screenIssue;
    }

    public void setSpeakerIssue(int speakerIssue) {
        this.speakerIssue = speakerIssue;
    }

    public int getSpeakerIssue() {
        return this.speakerIssue;
    }

    public void setTouchpadIssue(int touchpadIssue) {
        this.touchpadIssue = touchpadIssue;
    }

    public int getTouchpadIssue() {
        return this.touchpadIssue;
    }

    public void setWifiIssue(int wifiIssue) {
        this.wifiIssue = wifiIssue;
    }

    public int getWifiIssue() {
        return this.wifiIssue;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return this.age;
    }

    public void setSmall(int small) {
        this.small = small;
    }

    public int getSmall() {
        return this.small;
    }

    public void setBig(int big) {
        this.big = big;
    }

    public int getBig() {
        return this.big;
    }

    public void setSpot(int spot) {
        this.spot = spot;
    }

    public int getSpot() {
        return this.spot;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }

    public int getDamage() {
        return this.damage;
    }

    public void setNoBill(int noBill) {
        this.noBill = noBill;
    }

    public int getNoBill() {
        return this.noBill;
    }

    public void setNoCharger(int noCharger) {
        this.noCharger = noCharger;
    }

    public int getNoCharger() {
        return this.noCharger;
    }

} // End of class.
