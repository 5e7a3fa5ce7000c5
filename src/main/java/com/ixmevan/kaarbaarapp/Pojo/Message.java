package com.ixmevan.kaarbaarapp.Pojo;

/**
 * A message or notification: its id, text, sender and host names, image, distance, and its time,
 * which for notifications is a marker ("time_kk", "time_ll") of where a tap leads.
 */
public class Message {
    private String id;
    private String msg;
    private String name;
    private String name_host;
    private String time;
    private String distancenew;
    private String image;

    public Message(String id, String msg, String name, String name_host, String time, String distancenew, String image) {
        this.id = id;
        this.msg = msg;
        this.name = name;
        this.name_host = name_host;
        this.time = time;
        this.distancenew = distancenew;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getName_host() {
        return name_host;
    }

    public String getTime() {
        return time;
    }

    public String getDistancenew() {
        return distancenew;
    }

    public String getImage() {
        return image;
    }
}
