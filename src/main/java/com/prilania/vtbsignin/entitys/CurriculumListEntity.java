package com.prilania.vtbsignin.entitys;

/**
 * One timetable row as shown by CurriculumAdapter: a section number plus seven course slots. cOne
 * to cSeven fill cells tv_one to tv_seven in that order. An empty slot is null and shows as a
 * blank, transparent cell. This class has no DAO; it only groups loaded courses.
 */
public class CurriculumListEntity {

    /**
     * Shown as text in the row's tv_section cell.
     */
    private int section;
    /**
     * First column; a null value here means there is no course in that cell.
     */
    private CurriculumEntity cOne;
    private CurriculumEntity cTwo;
    private CurriculumEntity cThree;
    private CurriculumEntity cFour;
    private CurriculumEntity cFive;
    private CurriculumEntity cSix;
    private CurriculumEntity cSeven;

    public int getSection() { return section; }
    public void setSection(int section) { this.section = section; }
    public CurriculumEntity getcOne() { return cOne; }
    public void setcOne(CurriculumEntity cOne) { this.cOne = cOne; }
    public CurriculumEntity getcTwo() { return cTwo; }
    public void setcTwo(CurriculumEntity cTwo) { this.cTwo = cTwo; }
    public CurriculumEntity getcThree() { return cThree; }
    public void setcThree(CurriculumEntity cThree) { this.cThree = cThree; }
    public CurriculumEntity getcFour() { return cFour; }
    public void setcFour(CurriculumEntity cFour) { this.cFour = cFour; }
    public CurriculumEntity getcFive() { return cFive; }
    public void setcFive(CurriculumEntity cFive) { this.cFive = cFive; }
    public CurriculumEntity getcSix() { return cSix; }
    public void setcSix(CurriculumEntity cSix) { this.cSix = cSix; }
    public CurriculumEntity getcSeven() { return cSeven; }
    public void setcSeven(CurriculumEntity cSeven) { this.cSeven = cSeven; }
}
