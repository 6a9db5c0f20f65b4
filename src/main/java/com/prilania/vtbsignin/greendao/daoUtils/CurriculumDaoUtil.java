/*
 * Course persistence over the shared session. Bulk insert runs on a greenDAO async session, while
 * queries and deletes run synchronously on the calling thread.
 */
package com.prilania.vtbsignin.greendao.daoUtils;

import android.content.Context;

import com.prilania.vtbsignin.entitys.CurriculumEntity;
import com.prilania.vtbsignin.greendao.gen.CurriculumEntityDao;
import com.prilania.vtbsignin.greendao.gen.DaoSession;

import org.greenrobot.greendao.async.AsyncSession;

import java.util.List;

public class CurriculumDaoUtil {

    /**
     * Kept so that startAsyncSession can be called for each bulk insert.
     */
    private final DaoSession session;
    private final CurriculumEntityDao dao;

    public CurriculumDaoUtil(Context context) {
        session = DaoManager.getSession(context);
        dao = session.getCurriculumEntityDao();
    }

    /** Inserts off the main thread; the answer waits on the main thread for the caller's listener. */
    public AsyncSession insertCurriculumAll(List<CurriculumEntity> list) {
        AsyncSession asyncSession = session.startAsyncSession();
        // A listener that does nothing is installed first; the returned session lets the caller
        // install its own.
        asyncSession.setListenerMainThread(operation -> { });
        // All rows are inserted in one transaction on the async session's worker, so either all of
        // them are written or none.
        asyncSession.insertInTx(CurriculumEntity.class, list);
        return asyncSession;
    }

    public List<CurriculumEntity> getCurriculumList(int section) {
        // Returns the courses of this section across all weeks, in no stated order.
        return dao.queryBuilder().where(CurriculumEntityDao.Properties.Section.eq(section)).list();
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void deleteCurriculum(CurriculumEntity entity) {
        dao.delete(entity);
    }
}
