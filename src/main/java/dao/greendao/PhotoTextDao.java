/*
 * Maps PhotoText objects to rows of the PHOTO_TEXT table for greenDAO. The column order id, PATH,
 * TEXT is shared by the Properties indexes, both bind methods and the cursor readers. AbstractDao
 * calls bindValues to fill insert and update statements, readEntity and readKey to turn query rows
 * back into objects, and updateKeyAfterInsert to copy a new row id into the entity.
 */
package dao.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import dao.PhotoText;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PHOTO_TEXT".
 */
public class PhotoTextDao extends AbstractDao<PhotoText, Long> {

    public static final String TABLENAME = "PHOTO_TEXT";

    /**
     * Properties of entity PhotoText.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 is the primary key and lives in the column _id. These indexes must match the
         * offsets used when reading cursors.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
    }

    public PhotoTextDao(DaoConfig config) {
        super(config);
    }

    public PhotoTextDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhotoText entity) {
        // Bindings are cleared first because statements are reused. A null field is then simply
        // left unbound, which SQLite treats as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Statement parameters count from 1 while cursor columns count from the offset, so id
            // is parameter 1 but cursor column offset + 0.
            stmt.bindLong(1, id);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoText entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the same reader work when these columns start partway through a wider
        // row. With offset 0, the key is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PhotoText readEntity(Cursor cursor, int offset) {
        return new PhotoText(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, PhotoText entity, int offset) {
        // Refills an existing object in place. Each field becomes null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(PhotoText entity, long rowId) {
        // Called after an insert. The new row id becomes the entity's key, so a PhotoText inserted
        // with a null id gets its id set.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PhotoText entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhotoText entity) {
        // Unlike getKey, this does not accept a null entity: calling getId on null throws a
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
