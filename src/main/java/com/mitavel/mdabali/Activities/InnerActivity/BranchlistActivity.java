/*
 * Loads the cooperative's branches from a remote endpoint and shows them in a RecyclerView.
 * onCreate binds views, then declarations() builds the presenter and progress dialog; if
 * ConnectionDetector reports a connection it calls getBranchLists(), otherwise it shows only a
 * toast. The request holds the cooperative ID as JSON, which is turned into a token,
 * Base64-encoded three times and sent through Retrofit's enqueue, so the result arrives in a
 * callback. The class also implements IbranchListView: a presenter-driven path fills a ListView of
 * BranchInfo rows whose clicks open BranchDetailActivity, and its progress and error callbacks act
 * on the BRANCH_LIST case alone.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.mitavel.mdabali.Adapter.BranchListAdaptor;
import com.mitavel.mdabali.Adapter.CBSBranchesAdapter;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.BranchInfo;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.Receive.CBS_Branches_Model;
import com.mitavel.mdabali.Pojo.User;
import com.mitavel.mdabali.Presenter.BranchListPresenter;
import com.mitavel.mdabali.PresenterImpl.BranchListPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.View.IbranchListView;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class BranchlistActivity extends AppCompatActivity implements IbranchListView, AdapterView.OnItemClickListener {


    BranchListPresenter branchListPresenter;
    List<BranchInfo> branchInfos;
    ListView branchListview;
    BranchListAdaptor branchListAdaptor;

    ConnectionDetector connectionDetector;
    String imei;
    User user;

    TransparentProgressDialog mProgressDialog;


    @BindView(R.id.activity_branchlist_recyclerview)
    RecyclerView mRecyclerview;
    List<CBS_Branches_Model.Data> cbsBranchesModelList;
    CBSBranchesAdapter cbsBranchesAdapter;
    @BindView(R.id.materialToolbar)
    MaterialToolbar materialToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branchlist);
        ButterKnife.bind(this);
        // declarations() makes the plain Toolbar the action bar first; the next line then replaces
        // it with materialToolbar, so the bound toolbar is the one that carries the up arrow.
        declarations();
        setSupportActionBar(materialToolbar);
        // Enabling the up arrow produces android.R.id.home clicks, which onOptionsItemSelected
        // maps to back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    private void declarations() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        branchListPresenter = new BranchListPresenterImpl(this);
        branchListview = (ListView) findViewById(R.id.branchlist);

        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
        // Created before the connectivity check, because getBranchLists shows this dialog as its
        // first step.
        mProgressDialog = new TransparentProgressDialog(this);
        imei = telephonyInfo.getImsiSIM1();

        Gson gson = new Gson();

        GlobalState globalState = GlobalState.singleton;

        connectionDetector = new ConnectionDetector(this);
        // With no connection, no request is made and the list stays empty; there is no retry.
        if (connectionDetector.isConnected()) {
            getBranchLists();
        } else {
            Toast.makeText(globalState, "Sorry, No Internet Connection", Toast.LENGTH_SHORT).show();
        }


    }

    private void getBranchLists() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException here is only printed, and the request still goes out with whatever
            // the object holds.
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON becomes a token, and that token is Base64-encoded three times in a row; the
        // final string is the only data sent with the request.
        String encodeData = AppFunction.encodeToJWT(jsonObject);
        String data = AppFunction.base64EncodeNtimes(encodeData, 3);


        // enqueue runs the call asynchronously, and every outcome must reach onResponse or
        // onFailure, which both dismiss the dialog.
        RestClient.getClient().getCBSBranches("https://cooperative.example/mobilebanking/api/v2/fetchBranchInformation", data).enqueue(new Callback<CBS_Branches_Model>() {
            @Override
            public void onResponse(Response<CBS_Branches_Model> response) {

                // Any exception in the block, such as from a null body when the server returns an
                // error status, lands in the catch, which shows a generic network toast.
                try {
                    Log.d("responseeeee", new Gson().toJson(response));
                    // The status must equal "success" exactly, case included; any other value
                    // shows the server's message and leaves the list as it was.
                    if (response.body().getStatus().equals("success")) {
                        mProgressDialog.dismiss();
                        Log.d("Success_Response", new Gson().toJson(response.body()));
                        Toast.makeText(BranchlistActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        cbsBranchesModelList = response.body().getData();
                        // Each successful response sets a fresh layout manager and a new adapter
                        // over the returned data, replacing what was shown before.
                        mRecyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        cbsBranchesAdapter = new CBSBranchesAdapter(BranchlistActivity.this, cbsBranchesModelList);
                        mRecyclerview.setAdapter(cbsBranchesAdapter);

                    } else {
                        mProgressDialog.dismiss();
                        Toast.makeText(BranchlistActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    mProgressDialog.dismiss();
                    Toast.makeText(BranchlistActivity.this, "Server/Network Issue", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Covers transport or conversion failures; the toast shows the throwable's
                // localized message, which may be empty.
                mProgressDialog.dismiss();
                Toast.makeText(BranchlistActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes branchInfos, which onSuccessBranchList sets before it attaches this
        // listener, so clicks only arrive once that list exists.
        BranchInfo branchDetail = branchInfos.get(position);
        Intent intent = new Intent(this, BranchDetailActivity.class);
        // BranchInfo goes into the intent as an extra, so it has to be Serializable or Parcelable
        // for putExtra to accept it.
        intent.putExtra("branchinfo", branchDetail);
        startActivity(intent);
    }

    @Override
    public void onSuccessBranchList(List<BranchInfo> Response) {
        branchInfos = Response;
        branchListAdaptor = new BranchListAdaptor(this, branchInfos);
        branchListview.setAdapter(branchListAdaptor);
        // The adapter is new at this point, so the notify only makes the ListView redraw with the
        // supplied rows.
        branchListAdaptor.notifyDataSetChanged();
        branchListview.setOnItemClickListener(this);
    }

    @Override
    public void onInvalidResponseFromBranchList(MessageAndStatus status) {
        Toast.makeText(this, status.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(GlobalServiceCase gsc) {
        switch (gsc) {
            case BRANCH_LIST:
                mProgressDialog.show();
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase gsc) {
        switch (gsc) {
            case BRANCH_LIST:
                // Guards against the dialog being absent when the presenter reports completion.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onScreenPause() {
        // Passes the pause on to the presenter so it can deal with any work it has in flight.
        branchListPresenter.onScreenPause();
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase gsc) {
        switch (gsc) {
            case BRANCH_LIST:
                Toast.makeText(this, "Server/Network Issue", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
