/*
 * Shows one row per loan due item, each with a checkbox, and tracks which rows are selected and
 * what they add up to, reporting through LoanPaymentInterface. onBindViewHolder fills a row and
 * wires its checkbox to add or remove the item in selectedItems. It also sums the due amounts of
 * all rows and reports that total. getSelectedTotal rebuilds the selected sum and the
 * LoanDueAccount list from selectedItems and passes both, plus the items, to the host. selectAll
 * and unselectall flip isSelectedAll and call notifyDataSetChanged, so the rows that are bound
 * again apply the new state.
 */
package com.mitavel.mdabali.Activities.LoanPayment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.Activities.LoanPayment.LoanDepositDueListResponse.LoanDepositDataItem;
import com.mitavel.mdabali.Activities.LoanPayment.model.LoanDueAccount;
import com.mitavel.mdabali.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LoanPaymentAdapter extends RecyclerView.Adapter<LoanPaymentAdapter.ViewHolder> {
  private Activity context;
  private Boolean isSelectedAll = false;
  /**
   * Both fields start at 0.00: the initializer of totalAmount first assigns 0.00 to
   * selectedTotalAmount.
   */
  Double selectedTotalAmount, totalAmount = selectedTotalAmount = 0.00;
  LoanPaymentInterface loanPaymentInterface;
  /**
   * selectedItems keeps the checked items in the order they were checked. loanDueAccounts holds an
   * account number and type for each of them and is rebuilt only in getSelectedTotal.
   */
  ArrayList<LoanDepositDataItem> selectedItems = new ArrayList<>();
  ArrayList<LoanDueAccount> loanDueAccounts=new ArrayList<>();
  List<LoanDepositDataItem> dataArrayList;

  public LoanPaymentAdapter(
      Activity context,
      List<LoanDepositDataItem> dataArrayList,
      LoanPaymentInterface loanPaymentInterface) {
    this.context = context;
    this.dataArrayList = dataArrayList;
    this.loanPaymentInterface = loanPaymentInterface;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.loan_payment_single_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.setData(dataArrayList.get(position), position);
    LoanDepositDataItem item = dataArrayList.get(position);
    holder.mCheckBox.setText(item.getAccType() + "");
    holder.mAlias.setText(item.getAcGroupCode());
    holder.mAcNo.setText(item.getAccountNumber() + "");
    // Amounts are displayed as absolute values, so a due of -250.5 shows as "250.50", while both
    // totals add the signed getDueAmount values.
    holder.mOutstandingAmt.setText(formatDecimal(Math.abs(item.getOutstandingAmount())));
    holder.mDueAmt.setText(formatDecimal(Math.abs(item.getDueAmount())));
    // Positions 1, 3, 5 and so on get the list background color, which alternates the row shading.
    if (isOdd(position)) {
      holder.mParent.setBackgroundColor(context.getResources().getColor(R.color.list_background));
    }
    // The listener is replaced before setChecked runs further down. On a recycled holder this
    // keeps the previous row's listener from reacting, and setChecked can fire the new one, which
    // updates the selection for this item.
    holder.mCheckBox.setOnCheckedChangeListener(
        (buttonView, isChecked) -> {
          if (isChecked) {

            // An item already in selectedItems is not added again.
            if (!selectedItems.contains(item)) selectedItems.add(item);
          } else selectedItems.remove(item);
          getSelectedTotal();
        });

    // Tapping the account number opens LoanScheduleNewActivity, passing the account number and
    // type as string extras.
    holder.mAcNo.setOnClickListener(
        view -> {
          Intent intent = new Intent(context, LoanScheduleNewActivity.class);
          intent.putExtra("loan_ac_no", String.valueOf(item.getAccountNumber()));
          intent.putExtra("loan_deposit_ac_type", String.valueOf(item.getAccType()));
            context.startActivity(intent);
        });
    // The total is the sum of the due amounts of all rows, recomputed on each bind.
    totalAmount = 0.00;
    // For dues of 100.0 and 250.5 this gives 350.5, which is reported through getTotalAmount at
    // the end of this bind.
    for (LoanDepositDataItem d : dataArrayList) totalAmount = totalAmount + d.getDueAmount();
    if (isSelectedAll) {
      // If the box was unchecked, this fires the listener above, which adds the item too; the
      // contains check keeps the item from being added twice.
      holder.mCheckBox.setChecked(true);
      // With select-all on, the bound row joins selectedItems and the selected sum and
      // loanDueAccounts are rebuilt from it.
      if (!selectedItems.contains(item)) selectedItems.add(item);
      getSelectedTotal();
    } else {
      // The row shows whether it is in selectedItems; unselectall empties the selection.
      holder.mCheckBox.setChecked(selectedItems.contains(item));
    }
    // This runs on every bind, so the host receives the same total once for each row bound.
    loanPaymentInterface.getTotalAmount(totalAmount);
  }

  /**
   * Example: with two selected items due 100.0 and 50.0, selectedTotalAmount becomes 150.0 and
   * loanDueAccounts holds two entries. The same list objects are passed on each call, because
   * loanDueAccounts is cleared and refilled rather than replaced.
   */
  private void getSelectedTotal() {
    selectedTotalAmount=0.00;
    loanDueAccounts.clear();
    for (int i = 0; i < selectedItems.size(); i++){
      selectedTotalAmount = selectedTotalAmount + selectedItems.get(i).getDueAmount();
      loanDueAccounts.add(new LoanDueAccount(selectedItems.get(i).getAccountNumber(),selectedItems.get(i).getAccType()));
    }
    loanPaymentInterface.getSelectedTOtalAmount(selectedTotalAmount,loanDueAccounts);
    loanPaymentInterface.setSelectedItems(selectedItems);
  }

  @Override
  public int getItemCount() {
    // A null list is treated as having no rows.
    return dataArrayList != null ? dataArrayList.size() : 0;
  }

  public void refresh() {
    notifyDataSetChanged();
  }

  public void selectAll() {
    // The totals are reset before notifyDataSetChanged; the rebinds that follow recompute them.
    totalAmount = selectedTotalAmount = 0.00;
    // Only rows that are bound after this point join selectedItems; the flag adds them one at a
    // time in onBindViewHolder.
    isSelectedAll = true;
    notifyDataSetChanged();
  }

  public void unselectall() {
    totalAmount = selectedTotalAmount = 0.00;
    // The selection is emptied before rebinding, so every rebound row takes the else branch and is
    // set unchecked.
    selectedItems.clear();
    isSelectedAll = false;
    notifyDataSetChanged();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.loan_payment_single_ac_no)
    TextView mAcNo;

    @BindView(R.id.loan_payment_single_checkbox)
    CheckBox mCheckBox;

    @BindView(R.id.loan_payment_single_outstanding_amt)
    TextView mOutstandingAmt;

    @BindView(R.id.loan_payment_single_due_amt)
    TextView mDueAmt;

    @BindView(R.id.loan_payment_single_alias)
    TextView mAlias;

    @BindView(R.id.loan_payment_single_parent)
    LinearLayout mParent;

    public ViewHolder(View v) {
      super(v);
      // Fills the @BindView fields of this holder from the inflated row view.
      ButterKnife.bind(this, v);
    }

    public void setData(LoanDepositDataItem item, int pos) {}
  }

  public String formatDecimal(double value) {
    // Java uses the last grouping interval in the pattern, which here is three digits. So
    // 1234567.5 formats as "1,234,567.50", and 0 as "0.00".
    DecimalFormat decimalFormat = new DecimalFormat("#,##,##,##,##,##0.00");
    return decimalFormat.format(value);
  }

  boolean isOdd(int num) {
    // A set lowest bit means odd; this also holds for negative values, for example -3 & 1 is 1.
    return ((num & 0x01) != 0);
  }

  public interface LoanPaymentInterface {
    void changeCheckbox(boolean isChecked);

    void getSelectedTOtalAmount(Double amount,ArrayList<LoanDueAccount> loanDueAccounts);

    void getTotalAmount(Double totalAmount);

    void setSelectedItems(ArrayList<LoanDepositDataItem> selectedItems);
  }
}
