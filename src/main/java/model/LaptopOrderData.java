/*
 * Keeps one laptop order's values as strings in a single lazily created object that every caller
 * in the process shares. Screens write fields through setters and later screens read them through
 * getters, so the order of calls across screens decides what a reader sees. Nothing here
 * validates, converts or clears values. A field keeps its last written value until another setter
 * call or the end of the process.
 */
package model;

/**
 * The laptop order being closed: one shared instance. LaptopFragment fills it when the price is
 * fetched (setComment takes that price, read back as getFinalLaptopPrice()); LaptopDocumentActivity
 * adds the proof and signature paths and submits it. Every field starts as "".
 */
public class LaptopOrderData {

    /**
     * Null until the first getInstance call, then fixed for the rest of the process; no method
     * here replaces or clears it.
     */
    private static LaptopOrderData instance;

    /**
     * Check-then-create with no locking, so the single-instance rule holds when first use happens
     * on one thread. After that, each call returns the same object with its current field values.
     */
    public static LaptopOrderData getInstance() {
        if (instance == null) {
            instance = new LaptopOrderData();
        }
        return instance;
    }

    /**
     * Fields have package access, so other classes in the model package can read or write them
     * directly, skipping the setters.
     */
    String customerId = "";
    String address = "";
    String orderNumber = "";
    /**
     * Ids are kept as text exactly as the caller supplies them. Nothing is parsed here, so a
     * non-numeric id is stored without error.
     */
    String brandId = "";
    String seriesId = "";
    String processorId = "";
    String finalLaptopPrice = "";
    /**
     * The issue, charger, bill and condition fields are free text with no flag type. Any string
     * the caller passes, including an empty one, is stored unchanged.
     */
    String screenIssue = "";
    String touchpadIssue = "";
    String keyboardIssue = "";
    String dvdDriveIssue = "";
    String speakerIssue = "";
    String wifiIssue = "";
    String batteryIssue = "";
    String noCharger = "";
    String noBill = "";
    String age = "";
    String smallScratches = "";
    String bigScratches = "";
    String spot = "";
    String damage = "";
    /**
     * Stored as text, not a number, so a caller doing arithmetic on it must parse it and handle a
     * parse failure.
     */
    String healthScore = "";
    /**
     * Each proof has a name field and a path field, set by separate calls. One can be filled while
     * the other is still empty, so a reader should check both.
     */
    String idProof = "";
    String idProofPath = "";
    String addressProof = "";
    String addressProofPath = "";
    String signaturePath = "";
    String billPath = "";

    /**
     * Like every setter here, stores the reference as given, null included. A getter can therefore
     * return null even though every field starts as an empty string.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Like every getter here, returns the stored String; strings are immutable, so callers cannot
     * change the stored value through it.
     */
    public String getCustomerId() {
        return this.customerId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return this.address;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return this.orderNumber;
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
     * There is no separate comment field, so any text passed here, a remark included, replaces the
     * price that getFinalLaptopPrice returns.
     */
    public void setComment(String finalLaptopPrice) {
        this.finalLaptopPrice = finalLaptopPrice;
    }

    public String getFinalLaptopPrice() {
        return this.finalLaptopPrice;
    }

    public void setScreenIssue(String screenIssue) {
        this.screenIssue = screenIssue;
    }

    public String getScreenIssue() {
        return this.screenIssue;
    }

    public void setTouchpadIssue(String touchpadIssue) {
        this.touchpadIssue = touchpadIssue;
    }

    public String getTouchpadIssue() {
        return this.touchpadIssue;
    }

    public void setKeyboardIssue(String keyboardIssue) {
        this.keyboardIssue = keyboardIssue;
    }

    public String getKeyboardIssue() {
        return this.keyboardIssue;
    }

    public void setDvdDriveIssue(String dvdDriveIssue) {
        this.dvdDriveIssue = dvdDriveIssue;
    }

    public String getDvdDriveIssue() {
        return this.dvdDriveIssue;
    }

    public void setSpeakerIssue(String speakerIssue) {
        this.speakerIssue = speakerIssue;
    }

    public String getSpeakerIssue() {
        return this.speakerIssue;
    }

    public void setWifiIssue(String wifiIssue) {
        this.wifiIssue = wifiIssue;
    }

    public String getWifiIssue() {
        return this.wifiIssue;
    }

    public void setBatteryIssue(String batteryIssue) {
        this.batteryIssue = batteryIssue;
    }

    public String getBatteryIssue() {
        return this.batteryIssue;
    }

    public void setNoCharger(String noCharger) {
        this.noCharger = noCharger;
    }

    public String getNoCharger() {
        return this.noCharger;
    }

    public void setNoBill(String noBill) {
        this.noBill = noBill;
    }

    public String getNoBill() {
        return this.noBill;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return this.age;
    }

    public void setSmallScratches(String smallScratches) {
        this.smallScratches = smallScratches;
    }

    public String getSmallScratches() {
        return this.smallScratches;
    }

    public void setBigScratches(String bigScratches) {
        this.bigScratches = bigScratches;
    }

    public String getBigScratches() {
        return this.bigScratches;
    }

    public void setSpot(String spot) {
        this.spot = spot;
    }

    public String getSpot() {
        return this.spot;
    }

    public void setDamage(String damage) {
        this.damage = damage;
    }

    public String getDamage() {
        return this.damage;
    }

    public void setHealthScore(String healthScore) {
        this.healthScore = healthScore;
    }

    public String getHealthScore() {
        return this.healthScore;
    }

    public void setIdProof(String idProof) {
        this.idProof = idProof;
    }

    public String getIdProof() {
        return this.idProof;
    }

    public void setIdProofPath(String idProofPath) {
        this.idProofPath = idProofPath;
    }

    public String getIdProofPath() {
        return this.idProofPath;
    }

    public void setAddressProof(String addressProof) {
        this.addressProof = addressProof;
    }

    public String getAddressProof() {
        return this.addressProof;
    }

    public void setAddressProofPath(String addressProofPath) {
        this.addressProofPath = addressProofPath;
    }

    public String getAddressProofPath() {
        return this.addressProofPath;
    }

    public void setSignaturePath(String signaturePath) {
        this.signaturePath = signaturePath;
    }

    public String getSignaturePath() {
        return this.signaturePath;
    }

    public void setBillPath(String billPath) {
        this.billPath = billPath;
    }

    public String getBillPath() {
        return this.billPath;
    }

} // End of class.
