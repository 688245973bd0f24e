/*
 * Declares the Room operations on the two code tables: observable reads of every row, inserts that
 * abort on a duplicate key, and deletes of one row by its code.
 */
package com.mitavel.mdabali.ui.ETeller.Data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PaymentReqCodeDao {
    @Query("SELECT * FROM payment_request_codes_table")
    LiveData<List<PaymentRequestCodeModel>> getPaymentRequestCodes();

    @Query("SELECT * FROM e_teller_codes_table")
    LiveData<List<ETellerCodeModel>> getETellerCodes();

    /**
     * ABORT makes an insert of an existing payment_request_code throw and leaves the stored row
     * unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(PaymentRequestCodeModel paymentRequestCode);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertETellerCode(ETellerCodeModel eTellerCodeModel);

    /**
     * A code with no matching row deletes nothing and raises no error.
     */
    @Query("DELETE FROM payment_request_codes_table WHERE payment_request_code = :code")
    void deleteSingle(String code);

    @Query("DELETE FROM e_teller_codes_table WHERE e_teller_code = :code")
    void deleteSingleETellerCode(String code);

}
