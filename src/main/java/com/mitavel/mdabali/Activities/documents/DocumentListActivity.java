/*
 * Shows the list of documents for the signed-in user. On creation the screen binds its views, sets
 * the empty-state texts and sends one asynchronous request for the list. The request body is a
 * JSON object of cooperative id, mobile number, device value and language code; AppFunction turns
 * it into a JWT, and base64EncodeNtimes then runs on that with a count of 3. The Retrofit callback
 * picks one of two states: a scroll view holding a RecyclerView fed by DocumentAdapter, or the
 * empty layout. Every path dismisses the progress dialog.
 */
package com.mitavel.mdabali.Activities.documents;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.documents.DocumentListResponse.DocumentListResponse;
import com.mitavel.mdabali.Activities.documents.adapter.DocumentAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class DocumentListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.backView)
    LinearLayout backView;
    @BindView(R.id.documentsRecylerView)
    RecyclerView documentsRecylerView;
    @BindView(R.id.emptyLayoutDocumentListActivity)
    View emptyLayout;
    @BindView(R.id.document_list_scrollview)
    ScrollView mScrollView;
    /**
     * Both are set in onCreate before getDocumentsList runs and are read while building the
     * request; selectedLanguage is also handed to DocumentAdapter.
     */
    String imei,selectedLanguage;
    TransparentProgressDialog progressDialog;
    TextView emptyLayoutHeading,emptyLayoutDescription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_list);
        // Binding must come before emptyLayout is used below, because the ButterKnife fields are
        // null until this call.
        ButterKnife.bind(this);
        selectedLanguage=GlobalState.singleton.getPrefsLanguageSelected();
        // The value from getImsiSIM1 is what the request sends under the IMEI key.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        progressDialog=new TransparentProgressDialog(this);
        // The empty-state texts are set once here, so whichever callback branch later reveals
        // emptyLayout shows the no-documents wording.
        emptyLayoutDescription=emptyLayout.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutDescription.setText(R.string.no_documents_desc);
        emptyLayoutHeading=emptyLayout.findViewById(R.id.emptyHeadingTV);
        emptyLayoutHeading.setText(R.string.no_documents);
        initUi();
        getDocumentsList();

    }


    private void getDocumentsList() {

        progressDialog.show();

        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number is not stored on its own; it is read by parsing the saved
            // user-info JSON into RegisterReturn each time.
            dataJson.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            dataJson.put("IMEI", imei);
            // Maps the app language to the server code: "ne" in any letter case gives NP, and
            // every other value gives EN.
            dataJson.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        String bodyEncoded = AppFunction.encodeToJWT(dataJson);
        String base64EncodedData = AppFunction.base64EncodeNtimes(bodyEncoded, 3);

        String documentListAPI="https://cooperative.example/mobilebanking/v2/api/ay123opZmV0Y2hEb2N1bWVudHNMaXN0";
        RestClient.getClient()
                .getDocumentList(documentListAPI, base64EncodedData)
                .enqueue(new Callback<DocumentListResponse>() {
                             @Override
                             public void onResponse(Response<DocumentListResponse> response) {
                                 // A null body or any status other than success falls through to
                                 // the empty state below, the same as an empty data list does.
                                 if (response.body() != null && response.body().getStatus().equals("success")) {
                                     if (response.body().getData().size()>0) {
                                         emptyLayout.setVisibility(View.GONE);
                                         mScrollView.setVisibility(View.VISIBLE);
                                         progressDialog.dismiss();
                                         // A new layout manager and adapter are created for each
                                         // response, and the adapter sorts the returned list in
                                         // place.
                                         LinearLayoutManager mLayoutManager =
                                                 new LinearLayoutManager(DocumentListActivity.this, LinearLayoutManager.VERTICAL, false);
                                         documentsRecylerView.setLayoutManager(mLayoutManager);
                                         DocumentAdapter mAdapter = new DocumentAdapter(DocumentListActivity.this, response.body().getData(),selectedLanguage);
                                         documentsRecylerView.setAdapter(mAdapter);
                                     }
                                     else{
                                         progressDialog.dismiss();
                                         emptyLayout.setVisibility(View.VISIBLE);
                                         mScrollView.setVisibility(View.GONE);
                                     }

                                 } else {
                                     emptyLayout.setVisibility(View.VISIBLE);
                                     mScrollView.setVisibility(View.GONE);
                                     progressDialog.dismiss();
                                 }
                             }

                             @Override
                             public void onFailure(Throwable t) {
                                 emptyLayout.setVisibility(View.VISIBLE);
                                 mScrollView.setVisibility(View.GONE); 
                                 progressDialog.dismiss();
                                 Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                                 new CustomToastNew(DocumentListActivity.this).showErrorToast("Server/Network Issue");

                             }
                         }
                );

    }

    private void getDocuments() {

    }

    private void initUi() {
        backView.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // initUi registers only the back view with this listener, so any other id is ignored.
        if(view.getId()==R.id.backView){
            onBackPressed();
        }
    }
}
