/*
 * Shows the loan accounts as check boxes with their formatted balances and keeps the chosen items
 * in selectedItems without duplicates. Every change, whether by tap, selectAll or unselectall,
 * recomputes the selected total and account numbers. Both are passed, followed by the live
 * selection list, to the host's LoanAccountListInterface.
 */
package com.mitavel.mdabali.Activities.digitalStatement.loan;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.digitalStatement.loan.loanAccountListResponse.LoanAccountListDataItem;
import com.mitavel.mdabali.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The customer's loan accounts, each with a check box; every change of the selection reports the
 * selected total and account numbers through LoanAccountListInterface.
 */
public class LoanAccountListAdapter extends RecyclerView.Adapter<LoanAccountListAdapter.GeneralViewHolder> {

    private Activity mContext;
    private List<LoanAccountListDataItem> arrayList;
    private LoanAccountListInterface loanAccountListInterface;
    /**
     * Survives rebinding, so each row's check state is read from here rather than kept in the
     * views.
     */
    private ArrayList<LoanAccountListDataItem> selectedItems = new ArrayList<>();

    public LoanAccountListAdapter(Activity context, List<LoanAccountListDataItem> listData, LoanAccountListInterface loanAccountListInterface) {
        this.mContext = context;
        this.arrayList = listData;
        this.loanAccountListInterface = loanAccountListInterface;
    }

    @Override
    public GeneralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_digital_statement_deposit, parent, false);
        return new GeneralViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final GeneralViewHolder holder, final int position) {
        final LoanAccountListDataItem item = arrayList.get(position);
        // The old listener is removed before setChecked. Otherwise, restoring a recycled row's
        // state would fire the listener for the row it showed before.
        holder.checkBoxAccountNumber.setOnCheckedChangeListener(null);
        holder.checkBoxAccountNumber.setText(item.getAccountNumber());
        holder.textAmount.setText(formatDecimal(item.getTotalBalance()));
        holder.checkBoxAccountNumber.setChecked(selectedItems.contains(item));
        holder.checkBoxAccountNumber.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The contains check keeps each item only once, which the all-selected test below
                // relies on.
                if (!selectedItems.contains(item)) selectedItems.add(item);
            } else {
                selectedItems.remove(item);
            }
            getSelectedTotal();
            // True only when every account is selected: with 3 accounts, checking the third
            // reports true, and unchecking any of them reports false.
            loanAccountListInterface.changeCheckbox(selectedItems.size() == arrayList.size());
        });
    }

    @Override
    public int getItemCount() {
        // Expects a non-null list.
        return arrayList.size();
    }

    public String formatDecimal(double number) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(number);
    }

    /**
     * Host callbacks: the selected total with the account numbers, the live selection list, and
     * whether all rows are checked.
     */
    public interface LoanAccountListInterface {
        void getSelectedTOtalAmount(Double totalAmount, ArrayList<String> selectedAccNumber);

        void setSelectedItems(ArrayList<LoanAccountListDataItem> selectedItems);

        void changeCheckbox(boolean isChecked);
    }

    /**
     * Sums the selected accounts' balances and lists their numbers, then reports both.
     */
    private void getSelectedTotal() {
        // Starts from zero each time, so an empty selection reports 0.0 and an empty list.
        // Selected balances of 100 and 50.25 report 150.25.
        Double selectedTotalAmount = 0.0;
        ArrayList<String> accNumberList = new ArrayList<>();
        for (LoanAccountListDataItem item : selectedItems) {
            selectedTotalAmount = selectedTotalAmount + item.getTotalBalance();
            accNumberList.add(item.getAccountNumber());
        }
        loanAccountListInterface.getSelectedTOtalAmount(selectedTotalAmount, accNumberList);
        // The list passed here is the adapter's own, so the host sees any later changes to it.
        loanAccountListInterface.setSelectedItems(selectedItems);
    }

    /**
     * Selects every account in list order and rebinds all rows so they show it. Unlike a tap, it
     * does not call changeCheckbox.
     */
    public void selectAll() {
        selectedItems.clear();
        selectedItems.addAll(arrayList);
        getSelectedTotal();
        notifyDataSetChanged();
    }

    /**
     * Empties the selection, reports a zero total and unchecks every row on rebind.
     */
    public void unselectall() {
        selectedItems.clear();
        getSelectedTotal();
        notifyDataSetChanged();
    }

    class GeneralViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBoxAccountNumber;
        TextView textAmount;
        LinearLayout mParent;

        public GeneralViewHolder(View view) {
            super(view);
            checkBoxAccountNumber = view.findViewById(R.id.checkboxAccountNumber);
            textAmount = view.findViewById(R.id.textAmount);
            mParent = view.findViewById(R.id.parent);
        }
    }
}
