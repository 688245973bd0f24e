/*
 * Provides one Room database for the payment-request and e-teller code tables, plus a four-thread
 * pool for writes. getDatabase builds the instance on its first call and returns that same
 * instance afterwards.
 */
package com.mitavel.mdabali.ui.ETeller.Data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Database(entities = {PaymentRequestCodeModel.class, ETellerCodeModel.class}, version = 3, exportSchema = false)
public abstract class PaymentReqCodeDatabase extends RoomDatabase {
    public abstract PaymentReqCodeDao paymentReqCodeDao();
    private static volatile PaymentReqCodeDatabase INSTANCE;
    private static final int NUMBER_OF_THREADS = 4;
    static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    static PaymentReqCodeDatabase getDatabase(final Context context){
        // The check is repeated inside the lock, so two threads passing the first check together
        // still build only one instance. The volatile field makes the finished instance visible to
        // every thread.
        if(INSTANCE == null){
            synchronized (PaymentReqCodeDatabase.class){
                if(INSTANCE == null){
                    // Using the application context keeps the database from holding on to an
                    // Activity. With destructive fallback, a version change that has no migration
                    // drops and recreates the tables, which loses every stored code.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), PaymentReqCodeDatabase.class,
                            "payment_request_codes_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
