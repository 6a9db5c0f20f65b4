/*
 * Persisted record with _id, title, note and time. It is Serializable so it can travel as the
 * "clock" Intent extra. ClockNewActivity writes time as "yyyy-MM-dd HH:mm".
 */
package com.prilania.vtbsignin.entitys;

import java.io.Serializable;

public class ClockEntity implements Serializable {

    /**
     * Stays null until insert, which fills in the autoincrement key.
     */
    private Long _id;
    private String title;
    private String note;
    private String time;

    public Long get_id() { return _id; }
    public void set_id(Long _id) { this._id = _id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}
