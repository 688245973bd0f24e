/*
 * Bottom sheet that fills an account spinner from whichever list a factory handed it. On submit it
 * passes the typed dates and the chosen account number straight to the activity that opened it.
 * newInstance is used for deposits and newInstanceLoan for loans; each sets only its own list and
 * leaves the other null. statementType picks the callback, so the activity hosting the sheet must
 * be the one that type expects, or the cast fails.
 */
package com.mitavel.mdabali.Activities.DepositStatement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.Loan.LoanStatement.LoanStatementActivity;
import com.mitavel.mdabali.Activities.Loan.LoanStatement.Model.LoanStatementData;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

/**
 * Filter sheet of the deposit and loan statement screens: a date range (BS, year/month/day) and one
 * of the customer's accounts. Submit hands them to the screen that opened it ("Deposit_Statement"
 * or "Loan_Statement"), which fetches the statement again and closes the sheet.
 */
public class DepositStatementBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private String statementType;
    private ArrayList<DepositAccountListModel.Data> accountList;
    private ArrayList<LoanStatementData> loanAccountList;

    public DepositStatementBottomSheetDialogFragment(String statementType) {
        this.statementType = statementType;
    }

    /**
     * The empty constructor lets the framework recreate the sheet; it leaves statementType and
     * both lists unset.
     */
    public DepositStatementBottomSheetDialogFragment() {
    }

    public static DepositStatementBottomSheetDialogFragment newInstance(String statementType, ArrayList<DepositAccountListModel.Data> accountList) {
        DepositStatementBottomSheetDialogFragment fragment = new DepositStatementBottomSheetDialogFragment(statementType);
        // The list is kept by reference, not copied.
        fragment.accountList = accountList;
        return fragment;
    }

    public static DepositStatementBottomSheetDialogFragment newInstanceLoan(String statementType, ArrayList<LoanStatementData> loanAccountList) {
        DepositStatementBottomSheetDialogFragment fragment = new DepositStatementBottomSheetDialogFragment(statementType);
        fragment.loanAccountList = loanAccountList;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.deposit_statement_bottom_sheet, container, false);
        EditText fromDate = view.findViewById(R.id.statement_from_date);
        EditText toDate = view.findViewById(R.id.statement_to_date);
        Spinner accountSpinner = view.findViewById(R.id.statement_account_spinner);
        Button submit = view.findViewById(R.id.statement_filter_submit);

        // Both lists are read if present, so a sheet given both would show deposit numbers first,
        // then loan numbers. With neither list, the spinner is empty.
        ArrayList<String> accountNumbers = new ArrayList<>();
        if (accountList != null) {
            for (DepositAccountListModel.Data account : accountList) {
                accountNumbers.add(account.getAccountNumber());
            }
        }
        if (loanAccountList != null) {
            // The loan screen passes on the account items it was started with, so each item is
            // read through its JSON, where both kinds of item keep the number as accountNumber.
            for (Object account : loanAccountList) {
                accountNumbers.add(new Gson().toJsonTree(account).getAsJsonObject().get("accountNumber").getAsString());
            }
        }
        // Rows show plain account number strings, in list order.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_item_layout, accountNumbers);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        accountSpinner.setAdapter(adapter);

        // Nothing is validated here: empty date fields are passed on as empty strings.
        submit.setOnClickListener(v -> {
            // String.valueOf turns a missing selection, as with an empty list, into the text
            // "null" rather than throwing.
            String accountNumber = String.valueOf(accountSpinner.getSelectedItem());
            // For loans, the third argument is fixed to All. Any type other than Loan_Statement
            // goes to the deposit screen.
            if (statementType.equals("Loan_Statement")) {
                ((LoanStatementActivity) requireActivity()).filterLoanData(fromDate.getText().toString(), toDate.getText().toString(), "All", accountNumber);
            } else {
                ((DepositStatementActivity) requireActivity()).filterData(fromDate.getText().toString(), toDate.getText().toString(), accountNumber);
            }
        });
        return view;
    }
}
