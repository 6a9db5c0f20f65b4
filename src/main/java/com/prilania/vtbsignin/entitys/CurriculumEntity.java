/*
 * Persisted course with name, week and section. CurriculumDaoUtil queries it by section, and
 * CurriculumAdapter shows it in a timetable cell.
 */
package com.prilania.vtbsignin.entitys;

/**
 * week 1 (Monday) to 7, section 1 to 12; colorId is not saved.
 */
public class CurriculumEntity {

    private Long _id;
    private String name;
    private int week;
    private int section;
    /**
     * CurriculumAdapter passes this straight to setBackgroundColor, so it must hold an ARGB colour
     * value, not a resource id.
     */
    private int colorId;

    public Long get_id() { return _id; }
    public void set_id(Long _id) { this._id = _id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getWeek() { return week; }
    public void setWeek(int week) { this.week = week; }
    public int getSection() { return section; }
    public void setSection(int section) { this.section = section; }
    public int getColorId() { return colorId; }
    public void setColorId(int colorId) { this.colorId = colorId; }
}
