/*
 * Persisted label that repeats on chosen weekdays and month days between a start and end date. It
 * is Serializable so it can be sent as the "label" extra to ProgressActivity. The fields that are
 * not saved are filled in at runtime and read by HomeLabelAdapter and ProgressActivity.
 */
package com.prilania.vtbsignin.entitys;

import java.io.Serializable;

/** repeat is e.g. ",周一,15,"; progress, beOverdue and nowTime are not saved. */
public class LabelEntity implements Serializable {

    /**
     * null until LabelDaoUtil.insertLabel stores it. ProgressActivity uses it as the key for
     * progress rows.
     */
    private Long _id;
    private String name;
    private int startYear;
    /**
     * NewlyAddedActivity stores months as 1 to 12, adding 1 to Calendar.MONTH; days come from
     * DAY_OF_MONTH.
     */
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;
    /**
     * Every entry is followed by a comma and the string starts with one. A pattern such as ",1,"
     * therefore matches only a whole entry and not the 1 in ",15,".
     */
    private String repeat;
    /**
     * Shown as the count in HomeLabelAdapter.
     */
    private int progress;
    /**
     * When true, HomeLabelAdapter shows tv_overdue.
     */
    private boolean beOverdue;
    /**
     * ProgressActivity uses this as the date key for the progress lookup, so it must be set before
     * the label is sent there.
     */
    private String nowTime;

    public Long get_id() { return _id; }
    public void set_id(Long _id) { this._id = _id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getStartYear() { return startYear; }
    public void setStartYear(int startYear) { this.startYear = startYear; }
    public int getStartMonth() { return startMonth; }
    public void setStartMonth(int startMonth) { this.startMonth = startMonth; }
    public int getStartDay() { return startDay; }
    public void setStartDay(int startDay) { this.startDay = startDay; }
    public int getEndYear() { return endYear; }
    public void setEndYear(int endYear) { this.endYear = endYear; }
    public int getEndMonth() { return endMonth; }
    public void setEndMonth(int endMonth) { this.endMonth = endMonth; }
    public int getEndDay() { return endDay; }
    public void setEndDay(int endDay) { this.endDay = endDay; }
    public String getRepeat() { return repeat; }
    public void setRepeat(String repeat) { this.repeat = repeat; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public boolean isBeOverdue() { return beOverdue; }
    public void setBeOverdue(boolean beOverdue) { this.beOverdue = beOverdue; }
    public String getNowTime() { return nowTime; }
    public void setNowTime(String nowTime) { this.nowTime = nowTime; }
}
