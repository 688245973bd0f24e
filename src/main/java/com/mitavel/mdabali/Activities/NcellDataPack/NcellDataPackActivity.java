/*
 * Lists Ncell packages fetched from the server and lets the user filter them by type with chips.
 * onCreate binds the views, attaches an adapter over an empty list and calls getNcellDataPacks.
 * That method posts a JWT built from the cooperative id and the stored user's mobile number,
 * base64-encoded three times. On a success response, the adapter receives the package list, the
 * chip bar is made visible, and setUpChipGroup adds Data Pack and Voice Pack chips. Checking a
 * chip filters the saved packages by the first word of its label, and unchecking it brings back
 * the full list.
 */
package com.mitavel.mdabali.Activities.NcellDataPack;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.NcellDataPack.NcellDataPackResponse.NcellDataPackResponse;
import com.mitavel.mdabali.Activities.NcellDataPack.NcellDataPackResponse.PackagesItem;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class NcellDataPackActivity extends BaseActivity {
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.ncell_data_pack_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.ncell_data_pack_rv)
    RecyclerView mRv;
    @BindView(R.id.chip_group_ncell_data_pack)
    ChipGroup mChipGroup;

    /**
     * Filled with the SIM1 IMSI reported by TelephonyInfo. It is not read anywhere else in this
     * class.
     */
    String imei;
    /**
     * Starts empty and is handed to the adapter in onCreate. Later data reaches the adapter
     * through updateData, not through this list.
     */
    List<PackagesItem> arrayList = new ArrayList<>();
    TransparentProgressDialog progressDialog;
    private NcellDataPackAdapter ncellDataPackAdapter;
    /**
     * Kept so the chip listener can filter the full package list. It is set only on a success
     * response, before the chips exist.
     */
    NcellDataPackResponse ncellDataPackResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncell_data_pack);
        ButterKnife.bind(this);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        mBackBtn.setOnClickListener((view) -> onBackPressed());
        progressDialog = new TransparentProgressDialog(this);
        ncellDataPackAdapter = new NcellDataPackAdapter(this, arrayList);
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(ncellDataPackAdapter);
        getNcellDataPacks();
    }

    private void getNcellDataPacks() {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // Parses the stored user-info JSON as RegisterReturn and takes its mobile number.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedToJwt = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        // The request is queued asynchronously, so getNcellDataPacks returns at once. The progress
        // dialog stays up until one of the two callbacks dismisses it.
        RestClient.getClient().getNcellDataPacks("https://cooperative.example/mobilebanking/api/v2/getNcellPackageDetails", encodedToJwt).enqueue(new Callback<NcellDataPackResponse>() {
            @Override
            public void onResponse(Response<NcellDataPackResponse> response) {
                Log.d("ncell_response", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                // A null body, or any status other than success, ends in the generic error toast.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    Log.d("success_Response", new Gson().toJson(response.body()));
                    ncellDataPackResponse = response.body();
                    // When the package list is null, the adapter keeps its empty list and no chips
                    // are added.
                    if (response.body().getBills().getPackages() != null) {
                        ncellDataPackAdapter.updateData(response.body().getBills().getPackages());
                        horizontalScrollView.setVisibility(View.VISIBLE);
                        // Each call adds two more chips to the group. Here it runs once per
                        // successful load.
                        setUpChipGroup();
                    }
                } else
                    new CustomToastNew(NcellDataPackActivity.this).showErrorToast("error");
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(NcellDataPackActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    private void setUpChipGroup() {
        // Single selection keeps at most one chip checked. The listener therefore receives that
        // chip's id, or an id that finds no chip once the selection is cleared.
        mChipGroup.setSingleSelection(true);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("Data Pack");
        arrayList.add("Voice Pack");
        for (int i = 0; i < arrayList.size(); i++) {
            Chip chip;
            // The chip is inflated with attachToRoot set to false and added explicitly below, so
            // each chip joins the group once.
            chip = (Chip) getLayoutInflater().inflate(R.layout.access_code_single_chip_layout, mChipGroup, false);
            chip.setText(arrayList.get(i));
            mChipGroup.addView(chip);
        }
        mChipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                Chip chip = group.findViewById(checkedId);

                if (chip != null) {
                    String query = chip.getText().toString();
                    Log.d("chip_text", query);
                    // First word of the chip label is the package type
                    query = query.split(" ")[0];
                    ArrayList<PackagesItem> results = new ArrayList<>();
                    // Example: the label Voice Pack gives the query Voice, which keeps items whose
                    // type is voice in any letter case. Items with a null type are skipped.
                    for (PackagesItem item : ncellDataPackResponse.getBills().getPackages()) {
                        if (item.getType() != null)
                            if (item.getType().equalsIgnoreCase(query))
                                results.add(item);
                    }
                    // When no package matches, the adapter keeps showing its previous list rather
                    // than an empty one.
                    if (results.size() != 0) {
                        ncellDataPackAdapter.updateData(results);
                    }
                } else {
                    // A null chip means the selection was cleared, so the full list from the saved
                    // response is shown again.
                    ncellDataPackAdapter.updateData(ncellDataPackResponse.getBills().getPackages());
                }


            }
        });
    }

}
