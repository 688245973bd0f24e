/*
 * Carries out PaymentReqCodeDao's queries on SQLite through Room for the payment-request and
 * e-teller tables. The constructor prepares two insertion adapters and two reusable delete
 * statements, all tied to one database. Writes copy a model's getters into numbered placeholders
 * and run inside a transaction that commits only if the statement returns normally. Reads return
 * LiveData whose callable maps each cursor row back into a model. The invalidation tracker re-runs
 * that callable after writes to the named table, so an insert or delete here pushes a fresh list
 * to observers of that table.
 */
package com.mitavel.mdabali.ui.ETeller.Data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentReqCodeDao_Impl implements PaymentReqCodeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PaymentRequestCodeModel> __insertionAdapterOfPaymentRequestCodeModel;

  private final EntityInsertionAdapter<ETellerCodeModel> __insertionAdapterOfETellerCodeModel;

  // Compiled DELETE statements reused across calls. Each use acquires the statement, binds the
  // code, runs it and releases it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleETellerCode;

  public PaymentReqCodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentRequestCodeModel = new EntityInsertionAdapter<PaymentRequestCodeModel>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder numbers used in bind below. A new model field
        // needs both a column here and a matching bind index. OR ABORT turns a duplicate
        // payment_request_code into a constraint error instead of a replacement.
        return "INSERT OR ABORT INTO `payment_request_codes_table` (`payment_request_code`,`beneficiary_name`,`beneficiary_num`,`date`,`amount`,`acc_num`,`expiry_days`,`expiry_date`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentRequestCodeModel value) {
        // Null fields are bound as SQL NULL because bindString rejects a null value. The same
        // check repeats for all eight placeholders, which are numbered from 1 in column order.
        if (value.getPayment_request_code() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPayment_request_code());
        }
        if (value.getBeneficiary_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBeneficiary_name());
        }
        if (value.getBeneficiary_num() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBeneficiary_num());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAmount());
        }
        if (value.getAcc_num() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAcc_num());
        }
        if (value.getExpiry_days() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExpiry_days());
        }
        if (value.getExpiry_date() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpiry_date());
        }
      }
    };
    this.__insertionAdapterOfETellerCodeModel = new EntityInsertionAdapter<ETellerCodeModel>(__db) {
      @Override
      public String createQuery() {
        // Same layout as the payment-request insert, with transaction_type added as placeholder 9.
        return "INSERT OR ABORT INTO `e_teller_codes_table` (`e_teller_code`,`beneficiary_name`,`beneficiary_num`,`date`,`amount`,`acc_num`,`expiry_days`,`expiry_date`,`transaction_type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ETellerCodeModel value) {
        // The key column is NOT NULL, so if this branch binds NULL the insert fails with a
        // constraint error.
        if (value.getE_teller_code() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getE_teller_code());
        }
        if (value.getBeneficiary_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBeneficiary_name());
        }
        if (value.getBeneficiary_num() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBeneficiary_num());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAmount());
        }
        if (value.getAcc_num() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAcc_num());
        }
        if (value.getExpiry_days() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExpiry_days());
        }
        if (value.getExpiry_date() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpiry_date());
        }
        // transaction_type is the ninth placeholder. It is the only column this table has beyond
        // the payment-request table's eight.
        if (value.getTransaction_type() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTransaction_type());
        }
      }
    };
    this.__preparedStmtOfDeleteSingle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single ? takes the code that deleteSingle binds at index 1.
        final String _query = "DELETE FROM payment_request_codes_table WHERE payment_request_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSingleETellerCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM e_teller_codes_table WHERE e_teller_code = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(PaymentRequestCodeModel paymentRequestCode) {
    // The builder does not allow main-thread queries, so Room rejects this call on the UI thread.
    // Callers need a background thread, such as PaymentReqCodeDatabase.databaseWriteExecutor.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, for example on a duplicate key, setTransactionSuccessful is skipped.
      // endTransaction in finally then rolls the insert back, and the exception reaches the
      // caller.
      __insertionAdapterOfPaymentRequestCodeModel.insert(paymentRequestCode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertETellerCode(ETellerCodeModel eTellerCodeModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same commit-or-rollback pattern as insert. A duplicate e_teller_code leaves the table
      // unchanged and throws to the caller.
      __insertionAdapterOfETellerCodeModel.insert(eTellerCodeModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSingle(String code) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in finally after the transaction ends.
    // Because release happens even when the delete throws, the next call can reuse the statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingle.acquire();
    int _argIndex = 1;
    // A null code binds NULL. In SQL, "= NULL" is never true, so no row matches and nothing is
    // deleted.
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned here but not kept, so a caller cannot tell whether
      // the code existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingle.release(_stmt);
    }
  }

  @Override
  public void deleteSingleETellerCode(String code) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release sequence as deleteSingle, aimed at
    // e_teller_codes_table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleETellerCode.acquire();
    int _argIndex = 1;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleETellerCode.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PaymentRequestCodeModel>> getPaymentRequestCodes() {
    final String _sql = "SELECT * FROM payment_request_codes_table";
    // The query has no placeholders, hence zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing the table name registers this LiveData with the invalidation tracker, which re-runs
    // the callable after committed writes to payment_request_codes_table. The false argument means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"payment_request_codes_table"}, false, new Callable<List<PaymentRequestCodeModel>>() {
      @Override
      public List<PaymentRequestCodeModel> call() throws Exception {
        // The false and null arguments return the cursor as is, not copied into memory, and with
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are found by name once, before the loop. getColumnIndexOrThrow throws
          // if a column is missing from the result, so the query fails rather than reading the
          // wrong column.
          final int _cursorIndexOfPaymentRequestCode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_request_code");
          final int _cursorIndexOfBeneficiaryName = CursorUtil.getColumnIndexOrThrow(_cursor, "beneficiary_name");
          final int _cursorIndexOfBeneficiaryNum = CursorUtil.getColumnIndexOrThrow(_cursor, "beneficiary_num");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfAccNum = CursorUtil.getColumnIndexOrThrow(_cursor, "acc_num");
          final int _cursorIndexOfExpiryDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_days");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          // The list is sized to the row count. An empty table yields an empty list, never null.
          final List<PaymentRequestCodeModel> _result = new ArrayList<PaymentRequestCodeModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentRequestCodeModel _item;
            final String _tmpPayment_request_code;
            // getString returns null for a NULL column, so rows inserted with null fields come
            // back as models with null fields.
            _tmpPayment_request_code = _cursor.getString(_cursorIndexOfPaymentRequestCode);
            final String _tmpBeneficiary_name;
            _tmpBeneficiary_name = _cursor.getString(_cursorIndexOfBeneficiaryName);
            final String _tmpBeneficiary_num;
            _tmpBeneficiary_num = _cursor.getString(_cursorIndexOfBeneficiaryNum);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpAmount;
            _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            final String _tmpAcc_num;
            _tmpAcc_num = _cursor.getString(_cursorIndexOfAccNum);
            final String _tmpExpiry_days;
            _tmpExpiry_days = _cursor.getString(_cursorIndexOfExpiryDays);
            final String _tmpExpiry_date;
            _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            // Builds the model through its eight-argument constructor, in the same order as the
            // columns read above.
            _item = new PaymentRequestCodeModel(_tmpPayment_request_code,_tmpBeneficiary_name,_tmpBeneficiary_num,_tmpDate,_tmpAmount,_tmpAcc_num,_tmpExpiry_days,_tmpExpiry_date);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on both normal return and exception, so each re-run frees its
          // resources.
          _cursor.close();
        }
      }

      // The same query object serves every re-run of call, so it is returned to Room's pool only
      // when this callable is garbage collected, not after the first query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ETellerCodeModel>> getETellerCodes() {
    final String _sql = "SELECT * FROM e_teller_codes_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes e_teller_codes_table only, so writes to the payment-request table do not trigger a
    // reload of this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"e_teller_codes_table"}, false, new Callable<List<ETellerCodeModel>>() {
      @Override
      public List<ETellerCodeModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfETellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "e_teller_code");
          final int _cursorIndexOfBeneficiaryName = CursorUtil.getColumnIndexOrThrow(_cursor, "beneficiary_name");
          final int _cursorIndexOfBeneficiaryNum = CursorUtil.getColumnIndexOrThrow(_cursor, "beneficiary_num");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfAccNum = CursorUtil.getColumnIndexOrThrow(_cursor, "acc_num");
          final int _cursorIndexOfExpiryDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_days");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          // transaction_type is the one extra column read for e-teller rows. Its index is resolved
          // with the other eight before any row is read.
          final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_type");
          final List<ETellerCodeModel> _result = new ArrayList<ETellerCodeModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ETellerCodeModel _item;
            final String _tmpE_teller_code;
            _tmpE_teller_code = _cursor.getString(_cursorIndexOfETellerCode);
            final String _tmpBeneficiary_name;
            _tmpBeneficiary_name = _cursor.getString(_cursorIndexOfBeneficiaryName);
            final String _tmpBeneficiary_num;
            _tmpBeneficiary_num = _cursor.getString(_cursorIndexOfBeneficiaryNum);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpAmount;
            _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            final String _tmpAcc_num;
            _tmpAcc_num = _cursor.getString(_cursorIndexOfAccNum);
            final String _tmpExpiry_days;
            _tmpExpiry_days = _cursor.getString(_cursorIndexOfExpiryDays);
            final String _tmpExpiry_date;
            _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            final String _tmpTransaction_type;
            _tmpTransaction_type = _cursor.getString(_cursorIndexOfTransactionType);
            // The nine values go into the constructor in the order ETellerCodeModel declares its
            // parameters.
            _item = new ETellerCodeModel(_tmpE_teller_code,_tmpBeneficiary_name,_tmpBeneficiary_num,_tmpDate,_tmpAmount,_tmpAcc_num,_tmpExpiry_days,_tmpExpiry_date,_tmpTransaction_type);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released here for the same reason as in getPaymentRequestCodes: the query is reused on
        // every re-run until the callable is discarded.
        _statement.release();
      }
    });
  }
}
