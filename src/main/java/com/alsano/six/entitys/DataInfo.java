package com.alsano.six.entitys;

/**
 * A review entry or one of its rows: an entry has a title, a code and a cover; a row of an entry
 * has a charter and a detail text, or a ".jpg" cover.
 */
public class DataInfo {
    private int id;
    private String title;
    private String code;
    private String cover;
    private String detail;
    private String charter;

    public DataInfo(int id, String title, String code, String cover, String detail, String charter) {
        this.id = id;
        this.title = title;
        this.code = code;
        this.cover = cover;
        this.detail = detail;
        this.charter = charter;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getCover() {
        return cover;
    }

    public String getDetail() {
        return detail;
    }

    public String getCharter() {
        return charter;
    }

    @Override
    public String toString() {
        return "DataInfo{id=" + id + ", title='" + title + "', code='" + code + "', cover='" + cover
                + "', detail='" + detail + "', charter='" + charter + "'}";
    }
}
