/*
 * The screen first gets a token, then fills the account spinner, then loads setup data: sources of
 * funds, and document types with size limits. Each step starts in the callback of the one before,
 * so setupData stays null until all three finish, and both image picking and submit are refused
 * before then. Picked images are checked against the selected document type's KB limit, kept in
 * images and shown in the list. Submit builds a WithdrawDepositModel from the selections and the
 * encoded images. On success, the returned code is shown and stored with an expiry VALID_MINUTES
 * later.
 */
package com.mitavel.mdabali.ui.ETeller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.ui.ETeller.Adapter.ETellerImageListAdapter;
import com.mitavel.mdabali.ui.ETeller.Data.ETellerCodeModel;
import com.mitavel.mdabali.ui.ETeller.Data.PaymentReqCodeRepository;
import com.mitavel.mdabali.ui.ETeller.Model.AcListModel;
import com.mitavel.mdabali.ui.ETeller.Model.CustomerCodeModel;
import com.mitavel.mdabali.ui.ETeller.Model.DepositFilesItem;
import com.mitavel.mdabali.ui.ETeller.Model.ETellerImageModel;
import com.mitavel.mdabali.ui.ETeller.Model.PaymentRequestResponse;
import com.mitavel.mdabali.ui.ETeller.Model.SetupDataModel;
import com.mitavel.mdabali.ui.ETeller.Model.WithdrawDepositModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * E-teller screen of the branch whose QR was scanned; it gets the QR's branch details as JSON in
 * the extra "teller_qr_data". The customer asks for a withdrawal or deposit at that branch from one
 * of their accounts, with the source of the funds and pictures of documents; the code the server
 * answers is shown and saved with its expiry, for the branch's teller.
 */
public class ETellerActivity extends BaseActivity {
    /** How long an e-teller code stays valid. */
    static final int VALID_MINUTES = 30;
    /**
     * Matches the gallery pick to its result in onActivityResult. Results with any other code are
     * ignored.
     */
    private static final int PICK_IMAGE_CODE = 301;

    ETellerQrModel eTellerQrModel;
    RegisterReturn registerReturn;
    ETellerApi eTellerApi;
    Spinner accountSpinner, sourceOfFundSpinner, docTypeSpinner;
    RadioGroup tranOptionGroup;
    EditText amountEdt;
    TextView codeTv;
    List<AcListModel.Data> accounts = new ArrayList<>();
    SetupDataModel.Data setupData;
    List<ETellerImageModel> images = new ArrayList<>();
    ETellerImageListAdapter imageListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_teller);
        LinearLayout backBtn = findViewById(R.id.e_teller_back_btn);
        TextView branchName = findViewById(R.id.e_teller_branch_name);
        TextView branchAddress = findViewById(R.id.e_teller_branch_address);
        backBtn.setOnClickListener(v -> onBackPressed());

        // The extra is required: the branch name, the address and the branch id sent on submit all
        // come from this object.
        eTellerQrModel = new Gson().fromJson(getIntent().getStringExtra("teller_qr_data"), ETellerQrModel.class);
        branchName.setText(eTellerQrModel.getBranch_name());
        branchAddress.setText(eTellerQrModel.getBranch_address());

        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        accountSpinner = findViewById(R.id.account_spinner);
        sourceOfFundSpinner = findViewById(R.id.source_of_fund_spinner);
        docTypeSpinner = findViewById(R.id.doc_type_spinner);
        tranOptionGroup = findViewById(R.id.tran_option_group);
        amountEdt = findViewById(R.id.amount_edt);
        codeTv = findViewById(R.id.e_teller_code_tv);
        RecyclerView imageRv = findViewById(R.id.image_rv);
        imageRv.setLayoutManager(new LinearLayoutManager(this));
        imageListAdapter = new ETellerImageListAdapter(this, images);
        imageRv.setAdapter(imageListAdapter);
        findViewById(R.id.add_image_btn).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE_CODE);
        });
        findViewById(R.id.submit_btn).setOnClickListener(v -> submit());

        eTellerApi = new ETellerApi(this);
        // accounts must be filled here before submit can look up an entry by spinner position.
        eTellerApi.getToken(() -> eTellerApi.showAccounts(registerReturn.getCustomercode(), accountSpinner, accounts, this::getSetupData));
    }

    private void getSetupData() {
        CustomerCodeModel customerCodeModel = new CustomerCodeModel();
        customerCodeModel.setCustomerCode(registerReturn.getCustomercode());
        eTellerApi.call(RestClient.RetroApiInterface::getSetupData, customerCodeModel, SetupDataModel.class, setupDataModel -> {
            setupData = setupDataModel.getData();
            List<String> sources = new ArrayList<>();
            // The placeholder at position 0 shifts every real source by one. Submit therefore maps
            // a position p > 0 to getSourceOfFundTypes().get(p - 1) and sends an empty id for 0.
            sources.add("No source of fund");
            for (SetupDataModel.Data.SourceOfFundTypes source : setupData.getSourceOfFundTypes()) {
                sources.add(source.getSourceFundName());
            }
            sourceOfFundSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, sources));
            List<String> docTypes = new ArrayList<>();
            for (SetupDataModel.Data.DocTypeList docType : setupData.getDocTypeList()) {
                // Labels have no placeholder, so a spinner position is directly an index into
                // getDocTypeList(). For example, a type named X with limit 500 shows as "X (max
                // 500 KB)".
                docTypes.add(docType.getDocTypeName() + " (max " + docType.getMaxFileSizeInKB() + " KB)");
            }
            docTypeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, docTypes));
        });
    }

    /** The picture as JPEG. */
    private static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The size check and the upload both call this, so both work on JPEG at quality 75 rather
        // than on the original file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
        return out.toByteArray();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, cancelled picks and picks made before setup data has loaded,
        // since the document type list is needed below.
        if (requestCode != PICK_IMAGE_CODE || resultCode != RESULT_OK || data == null || setupData == null) {
            return;
        }
        // Each image takes the type selected in docTypeSpinner when the picture comes back, so the
        // type must be chosen before adding.
        SetupDataModel.Data.DocTypeList docType = setupData.getDocTypeList().get(docTypeSpinner.getSelectedItemPosition());
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            // Rounds up to whole KB: 1025 bytes gives (1025 + 1023) / 1024 = 2, and exactly 1024
            // bytes gives 1.
            long sizeInKB = (jpeg(bitmap).length + 1023) / 1024;
            // The limit string must parse as a long. A size equal to the limit is accepted, e.g.
            // 500 KB against a 500 KB limit.
            if (sizeInKB > Long.parseLong(docType.getMaxFileSizeInKB())) {
                new CustomToastNew(this).showErrorToast(docType.getDocTypeName() + " must be at most " + docType.getMaxFileSizeInKB() + " KB");
                return;
            }
            // The image number is the 1-based position at the time of adding, e.g. "3" for the
            // third picture. The content URI is kept as text beside the decoded bitmap, which
            // submit re-encodes.
            images.add(new ETellerImageModel(docType.getDocTypeName(), String.valueOf(images.size() + 1), String.valueOf(sizeInKB),
                    data.getData().toString(), docType.getDocCode(), bitmap));
            imageListAdapter.updateData(images);
        } catch (IOException e) {
            new CustomToastNew(this).showErrorToast("Could not read the picture");
        }
    }

    private void submit() {
        String amount = amountEdt.getText().toString().trim();
        // getSelectedItemPosition is -1 when nothing is selected, and that is rejected here. The
        // amount is only checked for being non-blank.
        if (setupData == null || amount.isEmpty() || accounts.isEmpty() || accountSpinner.getSelectedItemPosition() < 0) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
            return;
        }
        AcListModel.Data account = accounts.get(accountSpinner.getSelectedItemPosition());
        int source = sourceOfFundSpinner.getSelectedItemPosition();
        List<DepositFilesItem> depositFiles = new ArrayList<>();
        for (ETellerImageModel image : images) {
            // Each picture is sent as a data URI: JPEG bytes in base64 without line breaks.
            depositFiles.add(new DepositFilesItem(image.getDocCode(), "data:image/jpeg;base64," + Base64.encodeToString(jpeg(image.getImageBmp()), Base64.NO_WRAP),
                    image.getImageName(), image.getImageNumber()));
        }
        WithdrawDepositModel withdrawDepositModel = new WithdrawDepositModel();
        withdrawDepositModel.setBrCode(eTellerQrModel.getBranch_id());
        withdrawDepositModel.setCustomerCode(registerReturn.getCustomercode());
        withdrawDepositModel.setAccountNo(account.getAccountNo());
        // Only the deposit radio button gives "D". Any other checked button, or none checked (-1),
        // gives "W".
        withdrawDepositModel.setTranOption(tranOptionGroup.getCheckedRadioButtonId() == R.id.deposit_rb ? "D" : "W");
        withdrawDepositModel.setAmount(amount);
        // The same number also goes into the saved row's expiry_days column.
        withdrawDepositModel.setValideMinutes(String.valueOf(VALID_MINUTES));
        withdrawDepositModel.setSourceOfFund(source > 0 ? setupData.getSourceOfFundTypes().get(source - 1).getId() : "");
        withdrawDepositModel.setDepositFiles(depositFiles);
        eTellerApi.call(RestClient.RetroApiInterface::withdrawDepositRequest, withdrawDepositModel, PaymentRequestResponse.class, response -> {
            codeTv.setText("E-teller code: " + response.getData());
            codeTv.setVisibility(View.VISIBLE);
            // hh is the 12-hour hour and a is the AM/PM marker. Formatting uses the device's
            // default locale and time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd hh:mm a");
            Calendar expiry = Calendar.getInstance();
            // The creation time is formatted before expiry is moved on, so the two stored strings
            // differ by exactly VALID_MINUTES, e.g. 10:45 AM and 11:15 AM.
            String date = format.format(expiry.getTime());
            expiry.add(Calendar.MINUTE, VALID_MINUTES);
            // A new repository is made on each success, and the row is written later on the write
            // executor. The arguments run: code, user name, mobile, date, amount, account,
            // minutes, expiry time, option.
            new PaymentReqCodeRepository(getApplication()).insertETellerCode(new ETellerCodeModel(response.getData(), registerReturn.getUsername(),
                    registerReturn.getMobile(), date, amount, account.getAccountNo(), String.valueOf(VALID_MINUTES), format.format(expiry.getTime()),
                    withdrawDepositModel.getTranOption()));
            new CustomToastNew(this).showSuccessToast(response.getMessage());
        });
    }
}
