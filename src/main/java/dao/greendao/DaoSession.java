/*
 * Holds the greenDAO session for the one PhotoText entity. The constructor clones that DAO's
 * config from the supplied map, sets its identity scope, builds PhotoTextDao and registers it for
 * PhotoText. clear() empties the cached entities.
 */
package dao.greendao;

import dao.PhotoText;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * FileName: DaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final PhotoTextDao photoTextDao;
    private final DaoConfig photoTextDaoConfig;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The map must contain a PhotoTextDao entry; cloning gives this session its own config and
        // identity cache, separate from other sessions built from the same map.
        photoTextDaoConfig = daoConfigMap.get(PhotoTextDao.class).clone();
        photoTextDaoConfig.initIdentityScope(type);

        this.photoTextDao = new PhotoTextDao(this.photoTextDaoConfig, this);

        registerDao(PhotoText.class, this.photoTextDao);
    }

    public void clear() {
        // Only cached entity objects are dropped; rows in the database stay untouched.
        this.photoTextDaoConfig.clearIdentityScope();
    }

    public PhotoTextDao getPhotoTextDao() {
        return this.photoTextDao;
    }
}
