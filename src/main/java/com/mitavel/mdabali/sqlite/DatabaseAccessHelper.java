/*
 * SQLite store built on SQLiteOpenHelper, with five independent tables, one per kind of saved
 * entry. Each insert method maps an object's getters onto columns, and the matching read method
 * pulls the same columns back, by position, into a new object. Each table's autoincrement id is
 * used only for ordering. The database is opened through getWritableDatabase or
 * getReadableDatabase on every call, and nothing here closes it.
 */
package com.mitavel.mdabali.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mitavel.mdabali.Pojo.BankTransferParameters;
import com.mitavel.mdabali.Pojo.TopUpParameters;
import com.mitavel.mdabali.Pojo.UtilityParameters;
import com.mitavel.mdabali.ui.utilities.NEA.nea_offline_transaction.NEAOfflineTransactionModel;
import com.mitavel.mdabali.ui.utilities.khanepani.khanepani_offline_transaction.KhanepaniOfflineTransactionModel;

import java.util.ArrayList;

/**
 * The app's local database of past entries the user can load again: top-ups, utility payments,
 * bank transfer beneficiaries, NEA and Khanepani customers. Lists come newest first.
 */
public class DatabaseAccessHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "mdabali.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, and onUpgrade
     * drops every table, so a schema change and a version bump go together.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * onUpgrade drops tables by these current names. Renaming a constant on an installed database
     * therefore leaves the table under the old name in place.
     */
    private static final String TABLE_TOPUP = "topup_transaction";
    private static final String TABLE_UTILITY = "utility_transaction";
    private static final String TABLE_BANK_TRANSFER = "bank_transfer_transaction";
    private static final String TABLE_NEA = "nea_transaction";
    private static final String TABLE_KHANEPANI = "khanepani_transaction";

    public DatabaseAccessHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs when the database file does not exist yet, and again from onUpgrade. Every value is
     * TEXT except bank_spinner_pos, so amounts come back exactly as they were written, with no
     * numeric check.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_TOPUP + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " beneficiary TEXT, mobile TEXT, amount TEXT, service_type TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_UTILITY + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " customer_id TEXT, mobile TEXT, amount TEXT, network_type TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_BANK_TRANSFER + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " bank_name TEXT, receiver_name TEXT, receiver_account_number TEXT, bank_spinner_pos INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_NEA + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " counter TEXT, consumer_id TEXT, sc_no TEXT, office_code TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_KHANEPANI + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " counter TEXT, customer_code TEXT, counter_id TEXT, gateway_id TEXT, provider TEXT)");
    }

    /**
     * Drops and rebuilds all five tables whatever oldVersion and newVersion are, so every saved
     * entry is lost on any version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TOPUP);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_UTILITY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BANK_TRANSFER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEA);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_KHANEPANI);
        // Must come after the drops; without it the later inserts and queries would fail on
        // missing tables.
        onCreate(db);
    }

    /**
     * Every insert adds a new row even when identical values are already stored. Saving the same
     * beneficiary twice therefore lists it twice.
     */
    public void insertbanktransfertransaction(BankTransferParameters bankTransferParameters) {
        ContentValues values = new ContentValues();
        values.put("bank_name", bankTransferParameters.getBankname());
        values.put("receiver_name", bankTransferParameters.getReceiverName());
        values.put("receiver_account_number", bankTransferParameters.getReceiverAccountNumber());
        values.put("bank_spinner_pos", bankTransferParameters.getBankSpinnerPos());
        // SQLiteDatabase.insert reports a failure by returning -1 rather than throwing. Nothing
        // here reads that value, so callers get no sign of a failed save.
        getWritableDatabase().insert(TABLE_BANK_TRANSFER, null, values);
    }

    /**
     * The beneficiary number goes into the first column, and getTopUpDetails passes it back as the
     * first constructor argument.
     */
    public void inserttopuptransaction(TopUpParameters topUpParameters) {
        ContentValues values = new ContentValues();
        values.put("beneficiary", topUpParameters.getBeneficaryNumber());
        values.put("mobile", topUpParameters.getMobile());
        values.put("amount", topUpParameters.getAmount());
        values.put("service_type", topUpParameters.getServiceType());
        getWritableDatabase().insert(TABLE_TOPUP, null, values);
    }

    /**
     * customer_id takes getID(), and getspecificsutility passes it back as the second constructor
     * argument.
     */
    public void insertutilitytransaction(UtilityParameters utilityParameters) {
        ContentValues values = new ContentValues();
        values.put("customer_id", utilityParameters.getID());
        values.put("mobile", utilityParameters.getMobile());
        values.put("amount", utilityParameters.getAmount());
        values.put("network_type", utilityParameters.getNetworkType());
        getWritableDatabase().insert(TABLE_UTILITY, null, values);
    }

    /**
     * The four columns are written in the same order in which getneaDetails reads them back.
     */
    public void insertneatransaction(NEAOfflineTransactionModel neaOfflineTransactionModel) {
        ContentValues values = new ContentValues();
        values.put("counter", neaOfflineTransactionModel.getCounter());
        values.put("consumer_id", neaOfflineTransactionModel.getConsumer_id());
        values.put("sc_no", neaOfflineTransactionModel.getSc_no());
        values.put("office_code", neaOfflineTransactionModel.getOffice_code());
        getWritableDatabase().insert(TABLE_NEA, null, values);
    }

    /**
     * provider is the fifth column, and getKhanepaniDetails reads it at index 4.
     */
    public void insertkhanepanitransaction(KhanepaniOfflineTransactionModel khanepaniOfflineTransactionModel) {
        ContentValues values = new ContentValues();
        values.put("counter", khanepaniOfflineTransactionModel.getCounter());
        values.put("customer_code", khanepaniOfflineTransactionModel.getCustomer_code());
        values.put("counter_id", khanepaniOfflineTransactionModel.getCounter_id());
        values.put("gateway_id", khanepaniOfflineTransactionModel.getGateway_id());
        values.put("provider", khanepaniOfflineTransactionModel.getProvider());
        getWritableDatabase().insert(TABLE_KHANEPANI, null, values);
    }

    /**
     * The cursor is read by index, so each index must follow the order of the projection array.
     * Inserting a column in the middle of that array shifts every later index.
     */
    public ArrayList<BankTransferParameters> getBankTransferDetails() {
        ArrayList<BankTransferParameters> list = new ArrayList<>();
        // Null selection, grouping and having return every row. Ordering by id DESC works because
        // autoincrement ids only grow, so the largest id is the latest insert.
        Cursor cursor = getReadableDatabase().query(TABLE_BANK_TRANSFER,
                new String[]{"bank_name", "receiver_name", "receiver_account_number", "bank_spinner_pos"},
                null, null, null, null, "id DESC");
        while (cursor.moveToNext()) {
            list.add(new BankTransferParameters(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
        }
        // Closing frees the cursor; the database itself stays open for the next call.
        cursor.close();
        return list;
    }

    /**
     * Only four values are stored, so the rest of the TopUpParameters is null.
     */
    public ArrayList<TopUpParameters> getTopUpDetails() {
        ArrayList<TopUpParameters> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_TOPUP,
                new String[]{"beneficiary", "mobile", "amount", "service_type"},
                null, null, null, null, "id DESC");
        while (cursor.moveToNext()) {
            // The argument order is beneficiary, mobile, null, amount, service_type, null, null,
            // null. The amount is the fourth argument, and the third and sixth to eighth are null.
            list.add(new TopUpParameters(cursor.getString(0), cursor.getString(1), null, cursor.getString(2),
                    cursor.getString(3), null, null, null));
        }
        cursor.close();
        return list;
    }

    /**
     * The latest saved utility payment, or null when there is none.
     */
    public UtilityParameters getspecificsutility() {
        // Stays null when the table is empty, which is how a caller tells that nothing has been
        // saved.
        UtilityParameters utilityParameters = null;
        Cursor cursor = getReadableDatabase().query(TABLE_UTILITY,
                new String[]{"customer_id", "mobile", "amount", "network_type"},
                null, null, null, null, "id DESC", "1");
        // moveToFirst returns false on an empty result, so the null from above is returned.
        if (cursor.moveToFirst()) {
            // The four columns fill the second, third, fifth and sixth arguments, and the other
            // four stay null.
            utilityParameters = new UtilityParameters(null, cursor.getString(0), cursor.getString(1), null,
                    cursor.getString(2), cursor.getString(3), null, null);
        }
        cursor.close();
        return utilityParameters;
    }

    /**
     * The four columns map one to one onto the constructor arguments, in projection order.
     */
    public ArrayList<NEAOfflineTransactionModel> getneaDetails() {
        ArrayList<NEAOfflineTransactionModel> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_NEA,
                new String[]{"counter", "consumer_id", "sc_no", "office_code"},
                null, null, null, null, "id DESC");
        while (cursor.moveToNext()) {
            list.add(new NEAOfflineTransactionModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        return list;
    }

    /**
     * Five columns, passed to the constructor in projection order from index 0 to 4.
     */
    public ArrayList<KhanepaniOfflineTransactionModel> getKhanepaniDetails() {
        ArrayList<KhanepaniOfflineTransactionModel> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_KHANEPANI,
                new String[]{"counter", "customer_code", "counter_id", "gateway_id", "provider"},
                null, null, null, null, "id DESC");
        while (cursor.moveToNext()) {
            list.add(new KhanepaniOfflineTransactionModel(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
        return list;
    }
}
