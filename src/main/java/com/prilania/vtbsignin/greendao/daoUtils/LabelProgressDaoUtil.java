/*
 * Reads and writes the per-date progress row for a label.
 */
package com.prilania.vtbsignin.greendao.daoUtils;

import android.content.Context;

import com.prilania.vtbsignin.entitys.LabelProgressEntity;
import com.prilania.vtbsignin.greendao.gen.LabelProgressEntityDao;

public class LabelProgressDaoUtil {

    private final LabelProgressEntityDao dao;

    public LabelProgressDaoUtil(Context context) {
        dao = DaoManager.getSession(context).getLabelProgressEntityDao();
    }

    /** null when the label was never counted on that date. */
    public LabelProgressEntity getLabel(Long labelId, String time) {
        // unique() returns null when no row matches and throws if more than one matches, so there
        // must be at most one row for each label and date.
        return dao.queryBuilder().where(LabelProgressEntityDao.Properties.LabelId.eq(labelId),
                LabelProgressEntityDao.Properties.Time.eq(time)).unique();
    }

    public void saveLabel(LabelProgressEntity entity) {
        // A null _id inserts a row and sets _id on the entity; a set _id replaces that row. Saving
        // the same object repeatedly therefore keeps a single row.
        dao.insertOrReplace(entity);
    }
}
