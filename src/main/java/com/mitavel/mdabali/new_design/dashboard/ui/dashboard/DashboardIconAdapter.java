/*
 * Turns a list of dashboard entries into icon buttons. Each row's key picks a fixed title string,
 * an icon drawable and a click action; the item's name, logo and type fields are not read here. A
 * click does one of three things: it starts an activity, opens one of three bottom sheets through
 * the host's fragment manager, or calls MissedCallBankingInterface. While the expanded flag is
 * false, at most four rows are shown. updateData swaps the list and the flag together and redraws
 * every row.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.dashboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.ChooseDataPackActivity;
import com.mitavel.mdabali.Activities.EsewaRemit.ChooseRemittanceTypeActivity;
import com.mitavel.mdabali.Activities.InnerActivity.FlightNew.FlightNewActivity;
import com.mitavel.mdabali.Activities.LoanPayment.LoanPaymentActivity;
import com.mitavel.mdabali.Activities.SchoolPayment.SchoolPaymentActivity;
import com.mitavel.mdabali.Activities.Wallet.WalletActivity;
import com.mitavel.mdabali.Activities.digitalStatement.DigitalStatementActivity;
import com.mitavel.mdabali.Activities.documents.DocumentListActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.ETellerBottomSheet.ETellerChooserBottomSheet;
import com.mitavel.mdabali.Utils.FundTransferBottomSheet.FundTransferBottomSheet;
import com.mitavel.mdabali.Utils.SpotBankingBottomSheet.SpotBankingBottomSheet;
import com.mitavel.mdabali.databinding.DashboardIconSingleItemBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.dashboard.dynamicDashboardResponse.DynamicDashboardDataItem;
import com.mitavel.mdabali.ui.BankFundTransfer.BankFundTransferNewActivity;

import java.util.List;

public class DashboardIconAdapter extends RecyclerView.Adapter<DashboardIconAdapter.ViewHolder> {

    /**
     * Used for resources, for starting activities and as the owner of the bottom sheets. For the
     * fund-transfer, e-teller and spot-banking keys it is cast to FragmentActivity, so the host
     * must be one.
     */
    private Activity context;
    /**
     * These three fields hold only the sheet shown last. Each click builds a new instance, and
     * nothing here reads them again.
     */
    FundTransferBottomSheet fundTransferBottomSheet;
    ETellerChooserBottomSheet eTellerChooserBottomSheet;
    SpotBankingBottomSheet spotBankingBottomSheet;
    /**
     * May be null. getItemCount then reports zero rows, so onBindViewHolder is never reached with
     * a null list.
     */
    List<DynamicDashboardDataItem> arrayList;
    /**
     * Called only by the missed-call-banking row. The host supplies the dialog itself.
     */
    MissedCallBankingInterface missedCallBankingInterface;
    /**
     * When false, a list longer than four is cut to its first four entries (see getItemCount).
     */
    boolean expanded;

    public DashboardIconAdapter(Activity context, List<DynamicDashboardDataItem> arrayList, boolean expanded, MissedCallBankingInterface missedCallBankingInterface) {
        this.context = context;
        this.arrayList = arrayList;
        this.expanded = expanded;
        this.missedCallBankingInterface = missedCallBankingInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        DashboardIconSingleItemBinding view = DashboardIconSingleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewHolder mviewHolder = new ViewHolder(view);
        return mviewHolder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Keys are compared with equals, so matching is exact and case-sensitive, and the first
        // branch that matches wins. A key that matches no branch sets no title, icon or listener
        // on the holder.
        if (arrayList.get(position).getKey().equals("fund-transfer")) {
            holder.binding.title.setText(context.getResources().getString(R.string.fund_transfer));
            holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_ft_dashboard));
            // Each click builds a new sheet bound to the activity. It is shown on the activity's
            // support fragment manager, using the sheet's own tag.
            holder.binding.button.setOnClickListener(view -> {
                fundTransferBottomSheet = new FundTransferBottomSheet(context);
                fundTransferBottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), fundTransferBottomSheet.getTag());
            });
        } else if (arrayList.get(position).getKey().equals("bank-fund-transfer")) {
            holder.binding.title.setText(context.getResources().getString(R.string.bank_fund_ntransfer));
            holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_bank_transfer_24px));
            // The activity-launching branches pass no extras, so each target screen starts from
            // its own defaults.
            holder.binding.button.setOnClickListener(view -> context.startActivity(new Intent(context, BankFundTransferNewActivity.class)));
        } else if (arrayList.get(position).getKey().equals("load-wallet")) {
            holder.binding.title.setText(context.getResources().getString(R.string.load_wallet));
            holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_wallet));
            holder.binding.button.setOnClickListener(view -> context.startActivity(new Intent(context, WalletActivity.class)));
        } else if (arrayList.get(position).getKey().equals("e-teller")) {
            holder.binding.title.setText(context.getResources().getString(R.string.e_teller));
            holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_e_teller));
            holder.binding.button.setOnClickListener(view -> {
                eTellerChooserBottomSheet = new ETellerChooserBottomSheet(context);
                eTellerChooserBottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), eTellerChooserBottomSheet.getTag());
            });
        } else if (arrayList.get(position).getKey().equals("spot-banking")) {
            holder.binding.title.setText(context.getResources().getString(R.string.spot_banking));
            holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_spot_banking));
            holder.binding.button.setOnClickListener(view -> {
                spotBankingBottomSheet = new SpotBankingBottomSheet(context);
                spotBankingBottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), spotBankingBottomSheet.getTag());
            });
        } else if (arrayList.get(position).getKey().equals("remittance")) {
            holder.binding.title.setText(context.getResources().getString(R.string.remittance));
            holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.remittane_new_icon));
            holder.binding.button.setOnClickListener(view -> context.startActivity(new Intent(context, ChooseRemittanceTypeActivity.class)));
        } else if (arrayList.get(position).getKey().equals("digital-statement")) {
            holder.binding.title.setText(context.getResources().getString(R.string.digital_statement2));
            holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_digital_statement));
            holder.binding.button.setOnClickListener(view -> context.startActivity(new Intent(context, DigitalStatementActivity.class)));
        } else if (arrayList.get(position).getKey().equals("flight")) {
            holder.binding.title.setText(context.getResources().getString(R.string.flight));
            holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_flight_24_v2));
            holder.binding.button.setOnClickListener(view -> context.startActivity(new Intent(context, FlightNewActivity.class)));
        } else if (arrayList.get(position).getKey().equals("school-payment")) {
            holder.binding.title.setText(context.getResources().getString(R.string.school_payment));
            holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_school_24));
            holder.binding.button.setOnClickListener(view -> context.startActivity(new Intent(context, SchoolPaymentActivity.class)));
        } else if (arrayList.get(position).getKey().equals("view-documents")) {
            holder.binding.title.setText(context.getResources().getString(R.string.view_ndocuments));
            holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_document));
            holder.binding.button.setOnClickListener(view -> context.startActivity(new Intent(context, DocumentListActivity.class)));
        } else if (arrayList.get(position).getKey().equals("loan-payment")) {
            holder.binding.title.setText(context.getResources().getString(R.string.loan_payment));
            holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_loan_payment));
            holder.binding.button.setOnClickListener(view -> context.startActivity(new Intent(context, LoanPaymentActivity.class)));
        } else if (arrayList.get(position).getKey().equals("data-pack")) {
            holder.binding.title.setText(context.getResources().getString(R.string.data_pack));
            holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.ic_datapack));
            holder.binding.button.setOnClickListener(view -> context.startActivity(new Intent(context, ChooseDataPackActivity.class)));
        } else if (arrayList.get(position).getKey().equals("missed-call-banking")) {
            holder.binding.title.setText(context.getResources().getString(R.string.missed_call_banking2));
            holder.binding.button.setIcon(context.getResources().getDrawable(R.drawable.missed_call_icon));
            // Only this branch sets an icon tint, so its icon is red while the others keep the
            // layout's tint.
            holder.binding.button.setIconTintResource(R.color.colorRed);
            // The adapter shows no dialog itself; the click is passed to the interface given in
            // the constructor.
            holder.binding.button.setOnClickListener(view -> missedCallBankingInterface.showMissedCallBankingDialog());
        }
    }

    @Override
    public int getItemCount() {
        // Example: with 7 entries, the count is 4 while collapsed and 7 while expanded. With 3
        // entries it is 3 either way, and with a null list it is 0.
        if (arrayList != null) {
            if (arrayList.size() > 4) {
                if (expanded) {
                    return arrayList.size();
                } else {
                    return 4;
                }
            } else {
                return arrayList.size();
            }
        }

        return 0;
    }

    /**
     * Both values are replaced before notifyDataSetChanged, so the redraw and the new count use
     * the same list and flag. Passing null empties the dashboard.
     */
    public void updateData(List<DynamicDashboardDataItem> arrayList, boolean expanded) {
        this.arrayList = arrayList;
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the host to open the missed-call banking dialog when that row is clicked.
     */
    public interface MissedCallBankingInterface {
        void showMissedCallBankingDialog();
    }

    /**
     * Each position is its own view type. RecyclerView pools holders by view type, so a holder is
     * reused only at the position it was made for, never at another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * The id is simply the row's position, so it changes when entries move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Wraps the generated view binding so onBindViewHolder can reach the title and button
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        DashboardIconSingleItemBinding binding;

        public ViewHolder(DashboardIconSingleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
