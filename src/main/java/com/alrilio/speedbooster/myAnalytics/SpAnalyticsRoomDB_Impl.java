/*
 * Implements the Room database for the single speed_analytics table, whose rows hold a JSON text,
 * a time integer and an auto-increment id. Room calls createOpenHelper to build the SQLite helper,
 * and the helper's delegate creates the schema on first open. On a version change the delegate
 * checks the file against the expected columns, and on every open it hands the database to the
 * invalidation tracker, which watches speed_analytics. The DAO is created lazily and then shared,
 * and clearAllTables empties the table and then compacts the file.
 */
package com.alrilio.speedbooster.myAnalytics;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.SpAnalyticsDao_Impl;
import unnamed.SpeedAnalyticsDao;

public final class SpAnalyticsRoomDB_Impl extends SpAnalyticsRoomDB {
    /**
     * Cached DAO instance; it is volatile so the unlocked null check in speedAnalyticsDao sees an
     * instance that another thread published.
     */
    public volatile SpeedAnalyticsDao _speedAnalyticsDao;

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so the tracker maps change notifications only
        // to the one named table.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "speed_analytics");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Deleting rows through the writable database is blocking work, so Room rejects this call
        // from the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `speed_analytics`");
            super.setTransactionSuccessful();
            // The transaction must end before the checkpoint and VACUUM below, because SQLite
            // refuses VACUUM inside a transaction; the inTransaction check skips VACUUM when an
            // outer transaction is still open.
            super.endTransaction();
            // A full WAL checkpoint moves logged pages into the main file, so the VACUUM that
            // follows can shrink it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        } catch (Throwable th) {
            // On failure the same cleanup runs, but the transaction ends without being marked
            // successful, so the delete is rolled back; the error is then rethrown.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
            throw th;
        }
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 21 is the schema version, and opening a file with a lower version makes Room look for
        // migrations.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `speed_analytics` (`spJson` TEXT NOT NULL, `spTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash written here is the same string passed to RoomOpenHelper
                // below; Room compares the stored value on open to catch a schema that changed
                // without a version change.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15d483ca4eff3e7632efb4731b9ca9d2')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `speed_analytics`");
                // Callbacks are told of the destructive migration after the table is dropped, once
                // for each registered callback, in list order.
                if (SpAnalyticsRoomDB_Impl.this.mCallbacks != null) {
                    int size = SpAnalyticsRoomDB_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < size; _i++) {
                        SpAnalyticsRoomDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                if (SpAnalyticsRoomDB_Impl.this.mCallbacks != null) {
                    int size = SpAnalyticsRoomDB_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < size; _i++) {
                        SpAnalyticsRoomDB_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database reference and the invalidation tracker are set before any callback
                // runs, so a callback's onOpen can already rely on them.
                SpAnalyticsRoomDB_Impl.this.mDatabase = _db;
                SpAnalyticsRoomDB_Impl.this.internalInitInvalidationTracker(_db);
                if (SpAnalyticsRoomDB_Impl.this.mCallbacks != null) {
                    int size = SpAnalyticsRoomDB_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < size; _i++) {
                        SpAnalyticsRoomDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room's FTS sync triggers are removed before any migration runs; this schema
                // declares no FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // This is the expected schema: each Column takes the name, type, not-null flag,
                // primary-key position (0 when the column is not in the key, 1 for id) and default
                // value.
                HashMap<String, TableInfo.Column> _columnsSpeedAnalytics = new HashMap<>(3);
                _columnsSpeedAnalytics.put("spJson", new TableInfo.Column("spJson", "TEXT", true, 0, null, 1));
                _columnsSpeedAnalytics.put("spTime", new TableInfo.Column("spTime", "INTEGER", true, 0, null, 1));
                _columnsSpeedAnalytics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysSpeedAnalytics = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesSpeedAnalytics = new HashSet<>(0);
                TableInfo _infoSpeedAnalytics = new TableInfo("speed_analytics", _columnsSpeedAnalytics, _foreignKeysSpeedAnalytics, _indicesSpeedAnalytics);
                // The live schema is read from the opened file; if it equals the expected
                // TableInfo, validation passes, and otherwise the returned message lists both so
                // the migration error shows the difference.
                TableInfo _existingSpeedAnalytics = TableInfo.read(_db, "speed_analytics");
                if (_infoSpeedAnalytics.equals(_existingSpeedAnalytics)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "speed_analytics(com.alrilio.speedbooster.myAnalytics.SpAnalyticsRoomBean).\n Expected:\n" + _infoSpeedAnalytics + "\n Found:\n" + _existingSpeedAnalytics);
            }
        }, "15d483ca4eff3e7632efb4731b9ca9d2", "113287ffef46e10bb27cff3cb528e699");
        // The Room helper is installed as the SQLite callback, so the framework's create, upgrade
        // and open events reach the delegate above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so both this list and the set of required specs are
        // empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO's converters are keyed by the DAO interface so that Room can check they were
        // supplied.
        _typeConvertersMap.put(SpeedAnalyticsDao.class, SpAnalyticsDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // com.alrilio.speedbooster.myAnalytics.SpAnalyticsRoomDB
    public SpeedAnalyticsDao speedAnalyticsDao() {
        SpeedAnalyticsDao _speedAnalyticsDao;
        // This is double-checked locking: once the DAO is set, the fast path returns without
        // locking, and the second check under the lock stops two threads from each creating an
        // instance.
        if (this._speedAnalyticsDao != null) {
            return this._speedAnalyticsDao;
        }
        synchronized (this) {
            if (this._speedAnalyticsDao == null) {
                this._speedAnalyticsDao = new SpAnalyticsDao_Impl(this);
            }
            _speedAnalyticsDao = this._speedAnalyticsDao;
        }
        return _speedAnalyticsDao;
    }
}
