/*
 * Builds one bottom sheet for two histories and picks the mode from which argument is present. A
 * "wallet_list" string list selects wallet mode; otherwise a JSON "bank_list" fills a bank spinner
 * and the transaction-type spinner is shown. The submit handler maps spinner positions after the
 * leading "All" back into walletList or bankList, turns blank or "All" choices into "0", then
 * calls passIBFTData and dismisses. The radio group is always hidden and the account field always
 * shown. Create the sheet with newInstanceIBFT or newInstanceWallet, and set the callback before
 * submit can be pressed.
 */
package com.mitavel.mdabali.Activities.TransactionHistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.FilterDates;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.DataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet filtering the bank-transfer or wallet history by a date range and by a bank, an
 * account number and a transaction type (bank transfers), or by a wallet and its account (wallet
 * history). The choice goes back through passIBFTData; "0" stands for all banks, all wallets,
 * every account and every transaction type.
 */
public class IBFTWalletFilterFragment extends BottomSheetDialogFragment {
    String type;
    callBackIBFTWalletHistory mCallBack;
    /**
     * Filled from JSON in bank mode. It becomes null if the JSON was "null", which the option loop
     * checks for.
     */
    List<DataItem> bankList = new ArrayList<>();
    /**
     * Replaced by the bundle's own list in wallet mode. Both the spinner and the submit mapping
     * index into it.
     */
    ArrayList<String> walletList = new ArrayList<>();
    String dateType;
    /** The transaction types offered, as REQUEST_TYPE has them; "0" is all. */
    static final String[] TRAN_TYPES = {"0", "DR", "CR"};

    public IBFTWalletFilterFragment() {
    }

    public IBFTWalletFilterFragment(String type) {
        this.type = type;
    }

    public static IBFTWalletFilterFragment newInstanceIBFT(String type, List<DataItem> banks) {
        IBFTWalletFilterFragment fragment = new IBFTWalletFilterFragment(type);
        Bundle bundle = new Bundle();
        // Only "bank_list" is set, so onCreateView builds bank mode.
        bundle.putString("bank_list", new Gson().toJson(banks));
        fragment.setArguments(bundle);
        return fragment;
    }

    public static IBFTWalletFilterFragment newInstanceWallet(String type, ArrayList<String> wallets) {
        IBFTWalletFilterFragment fragment = new IBFTWalletFilterFragment(type);
        Bundle bundle = new Bundle();
        // Only "wallet_list" is set, which onCreateView treats as wallet mode. A null list here
        // leaves the key unreadable as a list, and the sheet falls back to bank mode with no
        // banks.
        bundle.putStringArrayList("wallet_list", wallets);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setmCallBack(callBackIBFTWalletHistory mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_filter_history, container, false);
        TextView title = view.findViewById(R.id.tv_filter_option);
        Spinner spOption = view.findViewById(R.id.sp_filter_option);
        EditText etFromDate = view.findViewById(R.id.et_filter_fromDate);
        EditText etToDate = view.findViewById(R.id.et_filter_toDate);
        view.findViewById(R.id.rg_filter_history_type).setVisibility(View.GONE);
        view.findViewById(R.id.ll_filter_account).setVisibility(View.VISIBLE);
        TextView accountTitle = view.findViewById(R.id.tv_filter_account);
        EditText etAccount = view.findViewById(R.id.et_filter_account);
        Spinner spTranType = view.findViewById(R.id.sp_filter_tran_type);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.getString("bank_list") != null) {
            bankList = new Gson().fromJson(bundle.getString("bank_list"), new TypeToken<List<DataItem>>() {
            }.getType());
        }
        if (bundle != null && bundle.getStringArrayList("wallet_list") != null) {
            walletList = bundle.getStringArrayList("wallet_list");
        }
        // The mode depends only on the argument, not on type. An empty wallet list still counts as
        // wallet mode.
        boolean isWallet = bundle != null && bundle.getStringArrayList("wallet_list") != null;

        ArrayList<String> options = new ArrayList<>();
        options.add("All");
        if (isWallet) {
            title.setText("Wallet");
            accountTitle.setText("Wallet account");
            options.addAll(walletList);
        } else {
            title.setText("Bank");
            accountTitle.setText("Account number");
            view.findViewById(R.id.ll_filter_tran_type).setVisibility(View.VISIBLE);
            // These labels are fixed here and matched by position to TRAN_TYPES at submit.
            ArrayAdapter<String> tranTypes = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, new String[] {"All", "DR", "CR"});
            tranTypes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spTranType.setAdapter(tranTypes);
            if (bankList != null) {
                for (DataItem bank : bankList) {
                    options.add(bank.getBANKNAME());
                }
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, options);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spOption.setAdapter(adapter);

        // Captured once when the view is built. Only bank mode sends it.
        dateType = FilterDates.setUp(getActivity(), etFromDate, etToDate);

        ImageView ivCancel = view.findViewById(R.id.iv_filter_cancel);
        ivCancel.setOnClickListener(v -> dismiss());
        Button btnClear = view.findViewById(R.id.btn_filter_clear);
        // Clear resets every field, including the account and the transaction type, but keeps the
        // sheet open.
        btnClear.setOnClickListener(v -> {
            etFromDate.setText("");
            etToDate.setText("");
            spOption.setSelection(0);
            etAccount.setText("");
            spTranType.setSelection(0);
        });
        Button btnSubmit = view.findViewById(R.id.btn_filter_submit);
        btnSubmit.setOnClickListener(v -> {
            if (etFromDate.getText().toString().isEmpty() || etToDate.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
                return;
            }
            // For example, banks X with code 11 and Y with code 22: position 2 sends 22, the code
            // rather than the name shown in the spinner.
            int position = spOption.getSelectedItemPosition();
            String choice;
            if (position == 0) {
                choice = "0";
            } else if (isWallet) {
                // Wallet mode sends the wallet text itself, exactly as the spinner shows it.
                choice = walletList.get(position - 1);
            } else {
                choice = bankList.get(position - 1).getBANKCODE();
            }
            // Surrounding spaces are trimmed. A blank account becomes "0", meaning every account.
            String account = etAccount.getText().toString().trim();
            if (account.isEmpty()) {
                account = "0";
            }
            if (isWallet) {
                // Wallet history reads: from, to, wallet, wallet account, bank code, transaction type.
                mCallBack.passIBFTData(etFromDate.getText().toString(), etToDate.getText().toString(), choice, account, "0", "0");
            } else {
                // Bank-transfer history reads: from, to, bank code, bank account, date type,
                // transaction type.
                mCallBack.passIBFTData(etFromDate.getText().toString(), etToDate.getText().toString(), choice, account, dateType,
                        TRAN_TYPES[spTranType.getSelectedItemPosition()]);
            }
            dismiss();
        });
        return view;
    }

    /**
     * Receives the chosen filter; see passIBFTData's two readings above.
     */
    public interface callBackIBFTWalletHistory {
        void passIBFTData(String fromDate, String toDate, String bankCode, String bankAcc, String dateType, String tranType);
    }
}
