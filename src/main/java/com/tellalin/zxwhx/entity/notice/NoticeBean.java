/*
 * Plain holder with two fields and their accessors: title holds the line's text and id identifies
 * the notice.
 */
package com.tellalin.zxwhx.entity.notice;

/**
 * One line of a notice strip.
 */
public class NoticeBean {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
