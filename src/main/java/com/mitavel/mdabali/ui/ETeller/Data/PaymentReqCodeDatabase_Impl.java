/*
 * Opens the SQLite file named in the configuration through a RoomOpenHelper delegate. New files
 * get both code tables plus the master row that holds the identity hash. On every open, each table
 * is compared column by column with the expected layout. Opening also records the database and
 * starts the invalidation tracker, which watches the two tables so that observing queries learn of
 * writes. clearAllTables empties both tables in one transaction and then compacts the file, and
 * the DAO is made once, lazily, and shared.
 */
package com.mitavel.mdabali.ui.ETeller.Data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Implementation of PaymentReqCodeDatabase in room-compiler 2.2's form: creates and checks the two
 * code tables (schema version 3) and hands out PaymentReqCodeDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentReqCodeDatabase_Impl extends PaymentReqCodeDatabase {
  // volatile, so a DAO published under the lock in paymentReqCodeDao is seen fully built by
  // threads that read it without locking.
  private volatile PaymentReqCodeDao _paymentReqCodeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 3 is the schema version that the stored file's version is checked against when it is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The code string is the primary key and NOT NULL. All other columns are nullable TEXT,
        // matching the String fields of the entity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `payment_request_codes_table` (`payment_request_code` TEXT NOT NULL, `beneficiary_name` TEXT, `beneficiary_num` TEXT, `date` TEXT, `amount` TEXT, `acc_num` TEXT, `expiry_days` TEXT, `expiry_date` TEXT, PRIMARY KEY(`payment_request_code`))");
        // Same shape as the first table, plus transaction_type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `e_teller_codes_table` (`e_teller_code` TEXT NOT NULL, `beneficiary_name` TEXT, `beneficiary_num` TEXT, `date` TEXT, `amount` TEXT, `acc_num` TEXT, `expiry_days` TEXT, `expiry_date` TEXT, `transaction_type` TEXT, PRIMARY KEY(`e_teller_code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps a single row, replaced on each create. The same hash string is
        // passed to RoomOpenHelper below, which compares the two on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '388cb10100fb5b85c3e7319b7a6f268c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the app tables are dropped. room_master_table stays, and createAllTables overwrites
        // its row.
        _db.execSQL("DROP TABLE IF EXISTS `payment_request_codes_table`");
        _db.execSQL("DROP TABLE IF EXISTS `e_teller_codes_table`");
        // Each registered callback is told, in registration order, that data was dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set first, so the tracker setup and the user callbacks that follow find the open
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Triggers used to sync FTS tables are dropped before migrating. This database declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout. On the key column, true is its NOT NULL flag and 1 is its primary-key
        // position. false and 0 mark ordinary nullable columns, and no defaults, foreign keys or
        // indices are expected.
        final HashMap<String, TableInfo.Column> _columnsPaymentRequestCodesTable = new HashMap<String, TableInfo.Column>(8);
        _columnsPaymentRequestCodesTable.put("payment_request_code", new TableInfo.Column("payment_request_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentRequestCodesTable.put("beneficiary_name", new TableInfo.Column("beneficiary_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentRequestCodesTable.put("beneficiary_num", new TableInfo.Column("beneficiary_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentRequestCodesTable.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentRequestCodesTable.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentRequestCodesTable.put("acc_num", new TableInfo.Column("acc_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentRequestCodesTable.put("expiry_days", new TableInfo.Column("expiry_days", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentRequestCodesTable.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentRequestCodesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentRequestCodesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentRequestCodesTable = new TableInfo("payment_request_codes_table", _columnsPaymentRequestCodesTable, _foreignKeysPaymentRequestCodesTable, _indicesPaymentRequestCodesTable);
        // Reads the live layout from SQLite. Equality compares the columns as well as the name, so
        // any added, removed or retyped column fails validation.
        final TableInfo _existingPaymentRequestCodesTable = TableInfo.read(_db, "payment_request_codes_table");
        if (! _infoPaymentRequestCodesTable.equals(_existingPaymentRequestCodesTable)) {
          // A false result carries both layouts as text, so the failure message shows the
          // difference.
          return new RoomOpenHelper.ValidationResult(false, "payment_request_codes_table(com.mitavel.mdabali.ui.ETeller.Data.PaymentRequestCodeModel).\n"
                  + " Expected:\n" + _infoPaymentRequestCodesTable + "\n"
                  + " Found:\n" + _existingPaymentRequestCodesTable);
        }
        final HashMap<String, TableInfo.Column> _columnsETellerCodesTable = new HashMap<String, TableInfo.Column>(9);
        _columnsETellerCodesTable.put("e_teller_code", new TableInfo.Column("e_teller_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsETellerCodesTable.put("beneficiary_name", new TableInfo.Column("beneficiary_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsETellerCodesTable.put("beneficiary_num", new TableInfo.Column("beneficiary_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsETellerCodesTable.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsETellerCodesTable.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsETellerCodesTable.put("acc_num", new TableInfo.Column("acc_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsETellerCodesTable.put("expiry_days", new TableInfo.Column("expiry_days", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsETellerCodesTable.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsETellerCodesTable.put("transaction_type", new TableInfo.Column("transaction_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysETellerCodesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesETellerCodesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoETellerCodesTable = new TableInfo("e_teller_codes_table", _columnsETellerCodesTable, _foreignKeysETellerCodesTable, _indicesETellerCodesTable);
        final TableInfo _existingETellerCodesTable = TableInfo.read(_db, "e_teller_codes_table");
        if (! _infoETellerCodesTable.equals(_existingETellerCodesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "e_teller_codes_table(com.mitavel.mdabali.ui.ETeller.Data.ETellerCodeModel).\n"
                  + " Expected:\n" + _infoETellerCodesTable + "\n"
                  + " Found:\n" + _existingETellerCodesTable);
        }
        // Reached only when both tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "388cb10100fb5b85c3e7319b7a6f268c", "388cb10100fb5b85c3e7319b7a6f268c");
    // The helper opens the configured file with the callback above, so creation, validation and
    // opening all go through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and the tracker watches
    // only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "payment_request_codes_table","e_teller_codes_table");
  }

  @Override
  public void clearAllTables() {
    // Rejects the main thread unless the builder allowed main-thread queries, since the deletes
    // run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `payment_request_codes_table`");
      _db.execSQL("DELETE FROM `e_teller_codes_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full WAL checkpoint moves the writes into the main file.
      // VACUUM then rebuilds the file to reclaim space, but only when no outer transaction is
      // still open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PaymentReqCodeDao paymentReqCodeDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
    // check under the lock stops two threads from each creating one.
    if (_paymentReqCodeDao != null) {
      return _paymentReqCodeDao;
    } else {
      synchronized(this) {
        if(_paymentReqCodeDao == null) {
          _paymentReqCodeDao = new PaymentReqCodeDao_Impl(this);
        }
        return _paymentReqCodeDao;
      }
    }
  }
}
