/*
 * Holds one service or rental provider as string properties set through setters, plus two public
 * lists, comments and images. Both lists start empty and are filled in place by whoever holds the
 * object. No constructor is declared, so every string field starts null. Setters store values as
 * given with no checks, and numbers, coordinates and distances stay text for callers to parse.
 */
package com.ixmevan.kaarbaarapp.Pojo;
import java.util.ArrayList;
import java.util.List;

/**
 * A service or rental provider, as the provider lists parse it from the server.
 */
public class Person {
    /**
     * Public and initialised once, so it is never null. getComments returns this same list, so
     * adding to the result changes the Person.
     */
    public List<String> comments = new ArrayList<>();
    /**
     * images works the same way: getImages hands out the live list, and code can also reach it
     * through the public field.
     */
    public List<String> images = new ArrayList<>();
    private String aadharstatus;
    private String banneruls;
    private String capacity;
    /**
     * comments1 and commentString are separate from the comments list, and the class never keeps
     * the three in step.
     */
    private String comments1;
    private String commentString;
    private String deals1;
    private String desc;
    private String experince;
    private String hour;
    private String id;
    /**
     * kilometer and km are two separate fields; setKilometer does not change what getKm returns.
     */
    private String kilometer;
    private String km;
    private String kmlimitperday;
    private String language;
    /**
     * Coordinates are text; parse them before any distance maths and expect null when unset.
     */
    private String latitude;
    private String longitude;
    private String min;
    private String mobile_w;
    /**
     * Read through getmobileNo, with a lower-case m, while the setter is setMobileNo.
     */
    private String mobileNo;
    private String morningdrtarrif;
    private String name;
    private String name_provider;
    private String nightdrtarrif;
    private String online;
    private String path;
    private String personaladdredd;
    private String popularity;
    private String premiumlabel;
    private String ratings1;
    private String request1;
    private String service;
    private String servicelocation;
    private String servicePhoto;
    /**
     * Read through gettoken_id_new and written through setToken_id_new.
     */
    private String token_id_new;
    private String topbannersid;
    private String unitLabel1;
    private String unitLabel2;
    private String vehiclemake;
    private String vehiclemodel;
    private String vehicleno;
    private String visit;

    /**
     * Raw status text; no allowed set of values is enforced.
     */
    public String getAadharstatus() {
        return aadharstatus;
    }

    public void setAadharstatus(String aadharstatus) {
        this.aadharstatus = aadharstatus;
    }

    public void setBanneruls(String banneruls) {
        this.banneruls = banneruls;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    /**
     * Returns the live list, not a copy, so clearing the result empties this Person's comments.
     */
    public List<String> getComments() {
        return comments;
    }

    public String getComments1() {
        return comments1;
    }

    public void setComments1(String comments1) {
        this.comments1 = comments1;
    }

    public String getCommentString() {
        return commentString;
    }

    public void setCommentString(String commentString) {
        this.commentString = commentString;
    }

    public String getDeals1() {
        return deals1;
    }

    public void setDeals1(String deals1) {
        this.deals1 = deals1;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExperince() {
        return experince;
    }

    public void setExperince(String experince) {
        this.experince = experince;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Also the live list; a caller that must not affect this Person should copy it first.
     */
    public List<String> getImages() {
        return images;
    }

    public void setKilometer(String kilometer) {
        this.kilometer = kilometer;
    }

    /**
     * Returns km only; the value given to setKilometer is held in a different field.
     */
    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    /**
     * Text as set. Parse before comparing with a distance, since "90" sorts after "150" as text.
     */
    public String getKmlimitperday() {
        return kmlimitperday;
    }

    public void setKmlimitperday(String kmlimitperday) {
        this.kmlimitperday = kmlimitperday;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Raw string, for example "12.97"; Double.parseDouble throws NullPointerException on null.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMobile_w() {
        return mobile_w;
    }

    public void setMobile_w(String mobile_w) {
        this.mobile_w = mobile_w;
    }

    /**
     * Distinct from getMobile_w; neither is derived from the other.
     */
    public String getmobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * Morning and night values are independent strings; the class picks neither by time of day.
     */
    public String getMorningdrtarrif() {
        return morningdrtarrif;
    }

    public void setMorningdrtarrif(String morningdrtarrif) {
        this.morningdrtarrif = morningdrtarrif;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_provider() {
        return name_provider;
    }

    public void setName_provider(String name_provider) {
        this.name_provider = name_provider;
    }

    public String getNightdrtarrif() {
        return nightdrtarrif;
    }

    public void setNightdrtarrif(String nightdrtarrif) {
        this.nightdrtarrif = nightdrtarrif;
    }

    /**
     * Status text as set; the class gives no meaning to its values.
     */
    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPersonaladdredd() {
        return personaladdredd;
    }

    public void setPersonaladdredd(String personaladdredd) {
        this.personaladdredd = personaladdredd;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    /**
     * Text as set; null when unset.
     */
    public String getPremiumlabel() {
        return premiumlabel;
    }

    public void setPremiumlabel(String premiumlabel) {
        this.premiumlabel = premiumlabel;
    }

    /**
     * Text as set; averaging or sorting needs parsing first.
     */
    public String getRatings1() {
        return ratings1;
    }

    public void setRatings1(String ratings1) {
        this.ratings1 = ratings1;
    }

    public String getRequest1() {
        return request1;
    }

    public void setRequest1(String request1) {
        this.request1 = request1;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getServicelocation() {
        return servicelocation;
    }

    public void setServicelocation(String servicelocation) {
        this.servicelocation = servicelocation;
    }

    public String getServicePhoto() {
        return servicePhoto;
    }

    public void setServicePhoto(String servicePhoto) {
        this.servicePhoto = servicePhoto;
    }

    /**
     * Returns null until setToken_id_new is called.
     */
    public String gettoken_id_new() {
        return token_id_new;
    }

    public void setToken_id_new(String token_id_new) {
        this.token_id_new = token_id_new;
    }

    public void setTopbannersid(String topbannersid) {
        this.topbannersid = topbannersid;
    }

    public String getUnitLabel1() {
        return unitLabel1;
    }

    public void setUnitLabel1(String unitLabel1) {
        this.unitLabel1 = unitLabel1;
    }

    public String getUnitLabel2() {
        return unitLabel2;
    }

    public void setUnitLabel2(String unitLabel2) {
        this.unitLabel2 = unitLabel2;
    }

    public String getVehiclemake() {
        return vehiclemake;
    }

    public void setVehiclemake(String vehiclemake) {
        this.vehiclemake = vehiclemake;
    }

    public String getVehiclemodel() {
        return vehiclemodel;
    }

    public void setVehiclemodel(String vehiclemodel) {
        this.vehiclemodel = vehiclemodel;
    }

    /**
     * As set, with no trimming or case change.
     */
    public String getVehicleno() {
        return vehicleno;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }

    /**
     * As with every field here, its setter changes exactly this one field.
     */
    public String getVisit() {
        return visit;
    }

    public void setVisit(String visit) {
        this.visit = visit;
    }
}
