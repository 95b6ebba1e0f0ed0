/*
 * Lazily creates one DaoManager and, on demand, one session over the database file named by
 * DB_NAME at DB_VERSION; both are then reused.
 */
package com.obvario.xiangzhi.bean.dao;

import com.obvario.xiangzhi.ThisApplication;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Holds the app's greenDAO session over its local database. The session is opened on the first
 * getDaoSession() call (the welcome screen makes it) and kept for the whole process.
 */
public class DaoManager {

    public static final String DB_NAME = "xiangzhi.db";
    public static final int DB_VERSION = 1;

    public static DaoManager instance;

    public AbstractDaoSession daoSession;

    /**
     * synchronized, so two concurrent first calls cannot create two managers.
     */
    public static synchronized DaoManager getInstance() {
        if (instance == null) {
            instance = new DaoManager();
        }
        return instance;
    }

    public synchronized AbstractDaoSession getDaoSession() {
        if (daoSession == null) {
            // Uses the Application instance, so this must run after ThisApplication.onCreate has
            // set it.
            DatabaseOpenHelper helper = new DatabaseOpenHelper(ThisApplication.getInstance(), DB_NAME, DB_VERSION) {
            };
            // getWritableDb opens the database file, creating it when it does not exist yet.
            daoSession = new AbstractDaoSession(helper.getWritableDb());
        }
        return daoSession;
    }
}
