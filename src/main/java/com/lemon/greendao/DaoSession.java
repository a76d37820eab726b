/*
 * Builds the one LogBean DAO for a database session and registers it with the greenDAO session, so
 * generic entity calls on LogBean objects route to it. Calling clear empties that DAO's identity
 * cache.
 */
package com.lemon.greendao;

import com.lemon.accountagent.ali_log.LogBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig logBeanDaoConfig;

    private final LogBeanDao logBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning the shared config gives this session its own identity scope, so cached entities
        // are not shared between sessions.
        logBeanDaoConfig = daoConfigMap.get(LogBeanDao.class).clone();
        logBeanDaoConfig.initIdentityScope(type);

        logBeanDao = new LogBeanDao(logBeanDaoConfig, this);

        registerDao(LogBean.class, logBeanDao);
    }
    
    public void clear() {
        logBeanDaoConfig.clearIdentityScope();
    }

    public LogBeanDao getLogBeanDao() {
        return logBeanDao;
    }

}
