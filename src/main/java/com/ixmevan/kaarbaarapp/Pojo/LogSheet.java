package com.ixmevan.kaarbaarapp.Pojo;

/**
 * A log sheet entry: its id, the person's name and picture path, the service, its time and status.
 */
public class LogSheet {
    private String id;
    private String name;
    private String time;
    private String status;
    private String service;
    private String path;

    public LogSheet(String id, String name, String time, String status, String service, String path) {
        this.id = id;
        this.name = name;
        this.time = time;
        this.status = status;
        this.service = service;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getService() {
        return service;
    }

    public String getPath() {
        return path;
    }
}
