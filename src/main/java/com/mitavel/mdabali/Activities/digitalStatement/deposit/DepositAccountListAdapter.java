/*
 * Lists deposit accounts as checkbox rows with formatted balances and keeps the checked rows in
 * selectedItems. Each checkbox change runs getSelectedTotal, which rebuilds the selected total and
 * the account-number list and pushes both, along with the selection, to the
 * DepositAccountListInterface given to the constructor. selectAll and unselectall switch
 * isSelectedAll and rebind every row. Binding then sets each box, which runs that same checkbox
 * listener.
 */
package com.mitavel.mdabali.Activities.digitalStatement.deposit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.digitalStatement.deposit.depositAccountListResponse.DepositAccountListDataItem;
import com.mitavel.mdabali.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DepositAccountListAdapter extends RecyclerView.Adapter<DepositAccountListAdapter.GeneralViewHolder> {

    private Context mContext;
    private List<DepositAccountListDataItem> arrayList;
    private DepositAccountListInterface depositAccountListInterface;

    /**
     * Rows currently ticked. The listener receives this very list, not a copy, so later adds,
     * removes and clears also change what it holds.
     */
    private ArrayList<DepositAccountListDataItem> selectedItems = new ArrayList<>();
    private Double selectedTotalAmount = 0.0;
    /**
     * Recomputed on every bind as the sum of all rows in the list; selectAll and unselectall
     * reset it to zero.
     */
    Double totalAmount = 0.0;

    /**
     * Account numbers of selectedItems, rebuilt in getSelectedTotal and handed to the listener as
     * this same list object.
     */
    ArrayList<String> accNumberList = new ArrayList<>();

    private Boolean isSelectedAll = false;

    public DepositAccountListAdapter(Context context, List<DepositAccountListDataItem> listData, DepositAccountListInterface depositAccountListInterface) {
        this.mContext = context;
        this.arrayList = listData;
        this.depositAccountListInterface = depositAccountListInterface;
    }

    @Override
    public GeneralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_digital_statement_deposit, parent, false);
        return new GeneralViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final GeneralViewHolder holder, final int position) {
        final DepositAccountListDataItem singlePenaltyData = arrayList.get(position);
        holder.checkBoxAccountNumber.setText(singlePenaltyData.getAccountNumber());
        holder.textAmount.setText(formatDecimal(singlePenaltyData.getTotalBalance()));


        // Only odd rows get the list_background colour. Because getItemViewType gives each
        // position its own type, a holder is reused only at the same position, so that colour
        // stays on its own row.
        if (isOdd(position)) {
            holder.mParent.setBackgroundColor(mContext.getResources().getColor(R.color.list_background));
        }


        // The listener is attached before setChecked below, so the programmatic check also runs
        // it: checking adds this item, unchecking removes it, and both then call getSelectedTotal.
        // Setting a box to the state it already has fires nothing.
        holder.checkBoxAccountNumber.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedItems.add(singlePenaltyData);
            } else {
                selectedItems.remove(singlePenaltyData);
            }

            getSelectedTotal();
        });

        // Sums every row, not just the selected ones. For example, balances 100.0 and 250.5 give
        // 350.5.
        totalAmount = 0.0;
        for (DepositAccountListDataItem item : arrayList) {
            totalAmount = totalAmount + item.getTotalBalance();
        }

        // In select-all mode each bind ticks its box and reports totalAmount, the sum of all rows.
        if (isSelectedAll) {
            holder.checkBoxAccountNumber.setChecked(true);
            depositAccountListInterface.getSelectedTOtalAmount(totalAmount, accNumberList);
        } else {
            // Outside select-all mode the box reflects whether the row is already selected.
            holder.checkBoxAccountNumber.setChecked(selectedItems.contains(singlePenaltyData));
        }

    }


    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return arrayList.size();
    }

    /**
     * DecimalFormat applies only the last grouping size, which is three digits, so 1234567.5
     * formats as 1,234,567.50 and -42 as -42.00.
     */
    public String formatDecimal(double number) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        String output = formatter.format(number);
        return output;
    }


    public interface DepositAccountListInterface {
        public void getSelectedTOtalAmount(Double penaltyAmountTotal, ArrayList<String> accNumberList);

        public void setSelectedItems(ArrayList<DepositAccountListDataItem> selectedItems);

        public void changeCheckbox(boolean isSelectedAll);
    }

    /**
     * Recomputes from scratch each time. Selected balances 100.0 and 250.5 give 350.5 and a
     * two-entry number list; with nothing selected it reports 0.0 and an empty list.
     */
    private void getSelectedTotal() {
        selectedTotalAmount = 0.0;
        accNumberList.clear();

        for (int i = 0; i < selectedItems.size(); i++) {
            selectedTotalAmount = selectedTotalAmount + selectedItems.get(i).getTotalBalance();
            accNumberList.add(selectedItems.get(i).getAccountNumber());
        }

        depositAccountListInterface.getSelectedTOtalAmount(selectedTotalAmount, accNumberList);

        depositAccountListInterface.setSelectedItems(selectedItems);
    }

    /**
     * Leaves selectedItems as it is. The rebind then ticks each bound box and reports the all-rows
     * total.
     */
    public void selectAll() {
        totalAmount = 0.0;
        selectedTotalAmount = 0.0;
        isSelectedAll = true;
        notifyDataSetChanged();
    }

    /**
     * Clears selectedItems before the rebind, so every bound box is set unchecked. A box that was
     * checked fires its listener, which reports 0.0 and an empty list.
     */
    public void unselectall() {
        totalAmount = 0.0;
        selectedTotalAmount = 0.0;
        isSelectedAll = false;
        selectedItems.clear();

        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    class GeneralViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBoxAccountNumber;
        TextView textAmount;
        LinearLayout mParent;

        public GeneralViewHolder(View view) {
            super(view);
            checkBoxAccountNumber = (CheckBox) view.findViewById(R.id.checkboxAccountNumber);
            textAmount = (TextView) view.findViewById(R.id.textAmount);
            mParent = (LinearLayout) view.findViewById(R.id.parent);

        }
    }

    /**
     * The id of a row is simply its position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Any nonzero remainder counts as odd, so 3 and -3 give true and 4 gives false.
     */
    boolean isOdd(int value) {
        return value % 2 != 0;
    }

}
