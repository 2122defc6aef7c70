/*
 * Holds one order item's contact and address data as plain String properties with paired getters
 * and setters. Values are stored exactly as passed, with no trimming, format checks or links
 * between fields, and any field not set reads as null. Equality comes from Object, so two items
 * with the same values are still unequal.
 */
package data;

/**
 * Model of order item
 */

public class OrderItem {

    /**
     * All twenty-nine fields are package-private Strings, so classes in the data package can reach
     * them directly; dates such as birthday are kept as text and never parsed.
     */
    String
            email, phone, fullName, street, city, zip, country, mobile, fax, website,
            company, department, position, nickname, birthday, gender, firstName, lastName, middleName,
            prefix, suffix, region, postCode, state, notes, language, timezone, photo, ringtone;

    /**
     * mobile and phone are separate fields; setting one leaves the other unchanged.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * fullName is not built from the name parts: after setFirstName("A") and setLastName("B"),
     * getFullName() still returns null unless setFullName was called.
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * department has a setter but no getter, so from outside the package it can be written but not
     * read back.
     */
    public void setDepartment(String department) {
        this.department = department;
    }

    public String getLanguage() {
        return language;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLastName() {
        return lastName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFax() {
        return fax;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * postCode and zip are independent: setZip("123") leaves getPostCode() returning its previous
     * value.
     */
    public String getPostCode() {
        return postCode;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getStreet() {
        return street;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * region and state are stored separately, with no check that they agree.
     */
    public String getRegion() {
        return region;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPosition() {
        return position;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRingtone() {
        return ringtone;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setRingtone(String ringtone) {
        this.ringtone = ringtone;
    }

    /**
     * The email address is stored as given, so an empty or malformed value is accepted.
     */
    public String getEmail() {
        return email;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getZip() {
        return zip;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNotes() {
        return notes;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getFullName() {
        return fullName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getMiddleName() {
        return middleName;
    }

    /**
     * Like department, country has only a setter; its value can be reached only through the field
     * inside the package.
     */
    public void setCountry(String country) {
        this.country = country;
    }
}// end of class.
