/*
 * Label queries and inserts over the shared session.
 */
package com.prilania.vtbsignin.greendao.daoUtils;

import android.content.Context;

import com.prilania.vtbsignin.entitys.LabelEntity;
import com.prilania.vtbsignin.greendao.gen.LabelEntityDao;

import java.util.List;

public class LabelDaoUtil {

    private final LabelEntityDao dao;

    public LabelDaoUtil(Context context) {
        dao = DaoManager.getSession(context).getLabelEntityDao();
    }

    /**
     * Matches labels whose repeat contains either pattern as a substring. The patterns are
     * inserted raw, so % and _ in them act as SQL wildcards. For example, ("周一", ",15,") matches
     * ",周一,15,".
     */
    public List<LabelEntity> queryLikeRepeat(String weekPattern, String dayPattern) {
        return dao.queryBuilder().whereOr(LabelEntityDao.Properties.Repeat.like("%" + weekPattern + "%"),
                LabelEntityDao.Properties.Repeat.like("%" + dayPattern + "%")).list();
    }

    /**
     * Returns the new row id, which is also set on the entity.
     */
    public long insertLabel(LabelEntity entity) {
        return dao.insert(entity);
    }
}
