/*
 * Opens "vtbsignin.db" through DevOpenHelper and caches one DaoSession, which every DAO utility
 * shares. Access is synchronized, so concurrent first calls open the database only once.
 */
package com.prilania.vtbsignin.greendao.daoUtils;

import android.content.Context;

import com.prilania.vtbsignin.greendao.gen.DaoMaster;
import com.prilania.vtbsignin.greendao.gen.DaoSession;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** One session per application, with no entity cache. */
public class DaoManager {

    private static Context application;
    private static DaoSession session;

    public static synchronized DaoSession getSession(Context context) {
        // The session is rebuilt on the first call (application is null) or when a different
        // application context arrives; otherwise the cached session is returned.
        if (application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            // getWritableDb opens the database synchronously on the calling thread. DevOpenHelper
            // drops and recreates all tables when the schema version rises.
            session = new DaoMaster(new DaoMaster.DevOpenHelper(application, "vtbsignin.db").getWritableDb())
                    .newSession(IdentityScopeType.None);
        }
        return session;
    }
}
