/*
 * Holds one classified or banner listing as plain string properties, set one by one through
 * setters after creation and read back through getters. No constructor is declared, so a new Item
 * starts with every field null. No setter checks or converts its input, and numbers, coordinates
 * and flags all stay text. Any arithmetic or ordering on them needs parsing by the caller, and
 * equals is not overridden, so two Items with equal fields are still distinct.
 */
package com.ixmevan.kaarbaarapp.Pojo;

/**
 * A classified or banner listing, as the classifieds screens parse it from the server.
 */
public class Item {
    /**
     * Enable/disable and show flags are kept as the raw strings given; the class attaches no
     * meaning to any value.
     */
    private String addressEnableDisable;
    private String approval_status;
    private String areameasure;
    /**
     * The address text is kept apart from classi_latitude and classi_longitude; none of the three
     * is derived from or checked against the others.
     */
    private String classi_address;
    private String classi_description;
    private String classi_host;
    /**
     * Coordinates are strings, so distance code must parse them, for example
     * Double.parseDouble("12.97"), and handle null or non-numeric text itself.
     */
    private String classi_latitude;
    /**
     * Each link slot pairs by number with link_name1 or link_name2, but the pairs are independent,
     * so a link can be set without a name.
     */
    private String classi_link1;
    private String classi_link2;
    private String classi_longitude;
    private String classi_mobileno;
    private String classi_tag1;
    private String classi_tag2;
    private String classi_title;
    private String classi_type;
    private String classi_whatsappno;
    /**
     * Used as text; it is not checked for uniqueness or trimmed, so " 42" and "42" are different
     * ids.
     */
    private String classiID;
    private String contactNumber;
    private String date_status;
    /**
     * Distance is stored as the text given and is never computed here from the coordinates.
     */
    private String distanceval;
    private String emailEnableDisable;
    private String events_subcategory;
    private String favID;
    private String featured_image;
    /**
     * image_array and list_banner_images each hold one string; any list they encode must be split
     * by the reader.
     */
    private String image_array;
    /**
     * Min/max pairs are independent strings, and nothing keeps min at or below max. Compared as
     * text, "9" sorts after "10", so parse before comparing.
     */
    private String job_agemax;
    private String job_agemin;
    private String job_expmax;
    private String job_expmin;
    private String job_gender;
    private String job_qualification;
    private String job_role;
    private String job_salmax;
    private String job_salmin;
    private String job_type;
    private String link_name1;
    private String link_name2;
    private String list_banner_images;
    private String list_bannerid;
    private String mobileNumberEnableDisable;
    private String offer_subcategory;
    private String payment_gateway_info;
    private String payment_status;
    private String paymentgateEnableDisable;
    private String pintopEnableDisable;
    private String pricemeasure;
    private String property_areamax;
    private String property_areamin;
    private String property_category;
    private String property_postedby;
    /**
     * The same holds for the property price and area pairs. pricemeasure and areameasure sit in
     * their own fields.
     */
    private String property_pricemax;
    private String property_pricemin;
    private String property_type;
    /**
     * Stored as text like every other field; the class never generates it.
     */
    private String random_no;
    private String shareEnableDisable;
    private String showAddress;
    private String showEmail;
    private String showphone;
    private String showWeb;
    private String showWhatsapp;
    private String trendingEnableDisable;
    private String weburlEnableDisable;
    private String whatsupNumberEnableDisable;

    /**
     * Every setter assigns the reference as given, including null or empty strings, and touches
     * only its own field.
     */
    public void setAddressEnableDisable(String addressEnableDisable) {
        this.addressEnableDisable = addressEnableDisable;
    }

    /**
     * Returns null if the setter was never called, so compare it with a constant on the left of
     * equals.
     */
    public String getApproval_status() {
        return approval_status;
    }

    public void setApproval_status(String approval_status) {
        this.approval_status = approval_status;
    }

    public String getAreameasure() {
        return areameasure;
    }

    public void setAreameasure(String areameasure) {
        this.areameasure = areameasure;
    }

    public String getClassi_address() {
        return classi_address;
    }

    public void setClassi_address(String classi_address) {
        this.classi_address = classi_address;
    }

    public String getClassi_description() {
        return classi_description;
    }

    public void setClassi_description(String classi_description) {
        this.classi_description = classi_description;
    }

    public String getClassi_host() {
        return classi_host;
    }

    public void setClassi_host(String classi_host) {
        this.classi_host = classi_host;
    }

    /**
     * Returns the text as set; nothing is parsed, so an unset coordinate comes back null rather
     * than 0.
     */
    public String getClassi_latitude() {
        return classi_latitude;
    }

    public void setClassi_latitude(String classi_latitude) {
        this.classi_latitude = classi_latitude;
    }

    public String getClassi_link1() {
        return classi_link1;
    }

    public void setClassi_link1(String classi_link1) {
        this.classi_link1 = classi_link1;
    }

    public String getClassi_link2() {
        return classi_link2;
    }

    public void setClassi_link2(String classi_link2) {
        this.classi_link2 = classi_link2;
    }

    public String getClassi_longitude() {
        return classi_longitude;
    }

    public void setClassi_longitude(String classi_longitude) {
        this.classi_longitude = classi_longitude;
    }

    public String getClassi_mobileno() {
        return classi_mobileno;
    }

    public void setClassi_mobileno(String classi_mobileno) {
        this.classi_mobileno = classi_mobileno;
    }

    public void setClassi_tag1(String classi_tag1) {
        this.classi_tag1 = classi_tag1;
    }

    public void setClassi_tag2(String classi_tag2) {
        this.classi_tag2 = classi_tag2;
    }

    /**
     * May be null for an Item whose setter was skipped.
     */
    public String getClassi_title() {
        return classi_title;
    }

    public void setClassi_title(String classi_title) {
        this.classi_title = classi_title;
    }

    public String getClassi_type() {
        return classi_type;
    }

    public void setClassi_type(String classi_type) {
        this.classi_type = classi_type;
    }

    public String getClassi_whatsappno() {
        return classi_whatsappno;
    }

    public void setClassi_whatsappno(String classi_whatsappno) {
        this.classi_whatsappno = classi_whatsappno;
    }

    /**
     * The string exactly as set, with no trimming or case change.
     */
    public String getClassiID() {
        return classiID;
    }

    public void setClassiID(String classiID) {
        this.classiID = classiID;
    }

    /**
     * Kept apart from classi_mobileno and classi_whatsappno; no setter copies one number into
     * another.
     */
    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    /**
     * Status text as stored; the class does not compute it from any date.
     */
    public String getDate_status() {
        return date_status;
    }

    public void setDate_status(String date_status) {
        this.date_status = date_status;
    }

    /**
     * Returns the stored text untouched, with no unit added.
     */
    public String getDistanceval() {
        return distanceval;
    }

    public void setDistanceval(String distanceval) {
        this.distanceval = distanceval;
    }

    public void setEmailEnableDisable(String emailEnableDisable) {
        this.emailEnableDisable = emailEnableDisable;
    }

    public String getEvents_subcategory() {
        return events_subcategory;
    }

    public void setEvents_subcategory(String events_subcategory) {
        this.events_subcategory = events_subcategory;
    }

    public void setFavID(String favID) {
        this.favID = favID;
    }

    public String getFeatured_image() {
        return featured_image;
    }

    public void setFeatured_image(String featured_image) {
        this.featured_image = featured_image;
    }

    /**
     * Returns the whole string; callers split it themselves.
     */
    public String getImage_array() {
        return image_array;
    }

    public void setImage_array(String image_array) {
        this.image_array = image_array;
    }

    /**
     * Text as set, for example "35". Integer.parseInt throws NumberFormatException on it for
     * non-digits or null.
     */
    public String getJob_agemax() {
        return job_agemax;
    }

    public void setJob_agemax(String job_agemax) {
        this.job_agemax = job_agemax;
    }

    public String getJob_agemin() {
        return job_agemin;
    }

    public void setJob_agemin(String job_agemin) {
        this.job_agemin = job_agemin;
    }

    public String getJob_expmax() {
        return job_expmax;
    }

    public void setJob_expmax(String job_expmax) {
        this.job_expmax = job_expmax;
    }

    public String getJob_expmin() {
        return job_expmin;
    }

    public void setJob_expmin(String job_expmin) {
        this.job_expmin = job_expmin;
    }

    /**
     * Raw text as set; no fixed set of values is enforced.
     */
    public String getJob_gender() {
        return job_gender;
    }

    public void setJob_gender(String job_gender) {
        this.job_gender = job_gender;
    }

    public String getJob_qualification() {
        return job_qualification;
    }

    public void setJob_qualification(String job_qualification) {
        this.job_qualification = job_qualification;
    }

    public String getJob_role() {
        return job_role;
    }

    public void setJob_role(String job_role) {
        this.job_role = job_role;
    }

    /**
     * Salary bounds come back as text. Integer.parseInt rejects values above 2147483647 with
     * NumberFormatException, so wide values need Long.parseLong.
     */
    public String getJob_salmax() {
        return job_salmax;
    }

    public void setJob_salmax(String job_salmax) {
        this.job_salmax = job_salmax;
    }

    public String getJob_salmin() {
        return job_salmin;
    }

    public void setJob_salmin(String job_salmin) {
        this.job_salmin = job_salmin;
    }

    public String getJob_type() {
        return job_type;
    }

    public void setJob_type(String job_type) {
        this.job_type = job_type;
    }

    /**
     * Read together with getClassi_link1 as a pair; either one may be null on its own.
     */
    public String getLink_name1() {
        return link_name1;
    }

    public void setLink_name1(String link_name1) {
        this.link_name1 = link_name1;
    }

    public String getLink_name2() {
        return link_name2;
    }

    public void setLink_name2(String link_name2) {
        this.link_name2 = link_name2;
    }

    /**
     * One string for the whole image set, returned as stored.
     */
    public String getList_banner_images() {
        return list_banner_images;
    }

    public void setList_banner_images(String list_banner_images) {
        this.list_banner_images = list_banner_images;
    }

    public void setList_bannerid(String list_bannerid) {
        this.list_bannerid = list_bannerid;
    }

    public void setMobileNumberEnableDisable(String mobileNumberEnableDisable) {
        this.mobileNumberEnableDisable = mobileNumberEnableDisable;
    }

    public String getOffer_subcategory() {
        return offer_subcategory;
    }

    public void setOffer_subcategory(String offer_subcategory) {
        this.offer_subcategory = offer_subcategory;
    }

    public String getPayment_gateway_info() {
        return payment_gateway_info;
    }

    public void setPayment_gateway_info(String payment_gateway_info) {
        this.payment_gateway_info = payment_gateway_info;
    }

    /**
     * Raw status text; the class defines no set of allowed values.
     */
    public String getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    /**
     * Flag text as set; null when never set.
     */
    public String getPaymentgateEnableDisable() {
        return paymentgateEnableDisable;
    }

    public void setPaymentgateEnableDisable(String paymentgateEnableDisable) {
        this.paymentgateEnableDisable = paymentgateEnableDisable;
    }

    public void setPintopEnableDisable(String pintopEnableDisable) {
        this.pintopEnableDisable = pintopEnableDisable;
    }

    public String getPricemeasure() {
        return pricemeasure;
    }

    public void setPricemeasure(String pricemeasure) {
        this.pricemeasure = pricemeasure;
    }

    public String getProperty_areamax() {
        return property_areamax;
    }

    public void setProperty_areamax(String property_areamax) {
        this.property_areamax = property_areamax;
    }

    public String getProperty_areamin() {
        return property_areamin;
    }

    public void setProperty_areamin(String property_areamin) {
        this.property_areamin = property_areamin;
    }

    public String getProperty_category() {
        return property_category;
    }

    public void setProperty_category(String property_category) {
        this.property_category = property_category;
    }

    public String getProperty_postedby() {
        return property_postedby;
    }

    public void setProperty_postedby(String property_postedby) {
        this.property_postedby = property_postedby;
    }

    /**
     * Text as set; it is never checked against getProperty_pricemin.
     */
    public String getProperty_pricemax() {
        return property_pricemax;
    }

    public void setProperty_pricemax(String property_pricemax) {
        this.property_pricemax = property_pricemax;
    }

    public String getProperty_pricemin() {
        return property_pricemin;
    }

    public void setProperty_pricemin(String property_pricemin) {
        this.property_pricemin = property_pricemin;
    }

    public String getProperty_type() {
        return property_type;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    public String getRandom_no() {
        return random_no;
    }

    public void setRandom_no(String random_no) {
        this.random_no = random_no;
    }

    /**
     * Flag text as given; null when unset.
     */
    public String getShareEnableDisable() {
        return shareEnableDisable;
    }

    public void setShareEnableDisable(String shareEnableDisable) {
        this.shareEnableDisable = shareEnableDisable;
    }

    /**
     * The show fields are independent of the matching EnableDisable fields, so setting one never
     * changes the other.
     */
    public String getShowAddress() {
        return showAddress;
    }

    public void setShowAddress(String showAddress) {
        this.showAddress = showAddress;
    }

    public String getShowEmail() {
        return showEmail;
    }

    public void setShowEmail(String showEmail) {
        this.showEmail = showEmail;
    }

    public String getShowphone() {
        return showphone;
    }

    public void setShowphone(String showphone) {
        this.showphone = showphone;
    }

    public String getShowWeb() {
        return showWeb;
    }

    public void setShowWeb(String showWeb) {
        this.showWeb = showWeb;
    }

    public String getShowWhatsapp() {
        return showWhatsapp;
    }

    public void setShowWhatsapp(String showWhatsapp) {
        this.showWhatsapp = showWhatsapp;
    }

    public void setTrendingEnableDisable(String trendingEnableDisable) {
        this.trendingEnableDisable = trendingEnableDisable;
    }

    public void setWeburlEnableDisable(String weburlEnableDisable) {
        this.weburlEnableDisable = weburlEnableDisable;
    }

    /**
     * As with every setter here, it touches one field only, so a listing is built by calling each
     * setter for the data at hand.
     */
    public void setWhatsupNumberEnableDisable(String whatsupNumberEnableDisable) {
        this.whatsupNumberEnableDisable = whatsupNumberEnableDisable;
    }
}
