package com.prilania.vtbsignin.entitys;

/**
 * Persisted count of how often a label was done on one date, keyed by labelId and time.
 * ProgressActivity loads or creates this row and increments it.
 */
public class LabelProgressEntity {

    private Long _id;
    private Long labelId;
    private String time;
    /**
     * A new entity starts at 0; ProgressActivity adds 1 for each click.
     */
    private int count;

    public Long get_id() { return _id; }
    public void set_id(Long _id) { this._id = _id; }
    public Long getLabelId() { return labelId; }
    public void setLabelId(Long labelId) { this.labelId = labelId; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
}
