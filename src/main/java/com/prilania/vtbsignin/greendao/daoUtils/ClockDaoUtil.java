/*
 * Thin CRUD wrapper over ClockEntityDao, taken from the shared DaoManager session. Each call runs
 * synchronously on the calling thread.
 */
package com.prilania.vtbsignin.greendao.daoUtils;

import android.content.Context;

import com.prilania.vtbsignin.entitys.ClockEntity;
import com.prilania.vtbsignin.greendao.gen.ClockEntityDao;

import java.util.List;

public class ClockDaoUtil {

    private final ClockEntityDao dao;

    public ClockDaoUtil(Context context) {
        dao = DaoManager.getSession(context).getClockEntityDao();
    }

    public List<ClockEntity> getClockAll() {
        return dao.loadAll();
    }

    public void insertClock(ClockEntity entity) {
        // greenDAO sets the new autoincrement key on the entity after insert.
        dao.insert(entity);
    }

    public void updateClock(ClockEntity entity) {
        // The row is found by _id, so the entity must have come from a load or an earlier insert.
        dao.update(entity);
    }

    public void deleteClock(ClockEntity entity) {
        dao.delete(entity);
    }
}
