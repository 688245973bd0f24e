/*
 * RecyclerView adapter that shows one row per CBS_Branches_Model.Data item from the list given to
 * the constructor. Each bind writes the branch name and a combined location line. It then shows
 * email, municipality name and phone only when they are non-empty and hides each view otherwise.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.Pojo.Receive.CBS_Branches_Model;
import com.mitavel.mdabali.R;

import java.util.List;

public class CBSBranchesAdapter extends RecyclerView.Adapter<CBSBranchesAdapter.MyViewHolder> {
    Context context;
    List<CBS_Branches_Model.Data> dataArrayList;

    public CBSBranchesAdapter(Context context, List<CBS_Branches_Model.Data> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cbs_branches, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CBS_Branches_Model.Data data = dataArrayList.get(position);
        // Joins district, ward number and municipality type into one line: district "A", ward "3"
        // and type "B" give "A, Ward No: 3, VDC/Mun Type: B". Null parts print as the word null.
        holder.districtName.setText(data.getDistrictName() + ", " + "Ward No: " + data.getWardNo() + ", " + "VDC/Mun Type: " + data.getVdcMunType());
        holder.branchName.setText(data.getBrName());
        // isEmpty is called on each optional field, so these getters must return non-null strings;
        // a null throws before the row is drawn.
        if (data.getEmailAddress().isEmpty()){
            // Visibility is set in both branches because a recycled holder keeps the visibility
            // left by its previous item.
            holder.mEmail.setVisibility(View.GONE);
        }else {
            holder.mEmail.setVisibility(View.VISIBLE);
            holder.mEmail.setText(data.getEmailAddress());
        }
        if (data.getVdcMunName().isEmpty()){
            // The placeholder goes into a view that is hidden in the next step, so a row with an
            // empty name shows nothing there.
            holder.mVDCMunName.setText("N/A");
            holder.mVDCMunName.setVisibility(View.GONE);
        }else {
            holder.mVDCMunName.setVisibility(View.VISIBLE);
            holder.mVDCMunName.setText(data.getVdcMunName());
        }
        if (data.getPhoneNo().isEmpty()){
            // Same pattern as the municipality name: the placeholder text is hidden with the view,
            // and a non-empty phone makes the view visible again.
            holder.phoneNo.setText("N/A");
            holder.phoneNo.setVisibility(View.GONE);
        }else {
            holder.phoneNo.setVisibility(View.VISIBLE);
            holder.phoneNo.setText(data.getPhoneNo());
        }

    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }

    /**
     * ButterKnife fills these fields in the constructor, so each id must be present in
     * item_cbs_branches.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cbs_branches_branch_name)
        TextView branchName;
        @BindView(R.id.item_cbs_branches_district_name)
        TextView districtName;
        @BindView(R.id.item_cbs_branches_vdcmunname)
        TextView mVDCMunName;
        @BindView(R.id.item_cbs_branches_email)
        TextView mEmail;
        @BindView(R.id.item_cbs_branches_phone_no)
        TextView phoneNo;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
