/*
 * Runs the agent fund settlement screen: it looks up the agent, loads the settlement account,
 * balance and institution bank accounts, collects a document image and the agent's bank details,
 * and submits a settlement request after a PIN check. Startup chains two calls: fetchAgentData
 * stores agentId, then fetchAgentSettlementData fills the form and sets institutionBankAcNoId.
 * Submit runs dataValidated, then the PIN dialog, then callVerifyPinApi, and only a successful PIN
 * check reaches agentFundSettlement. Every request builds a JSONObject, passes it through
 * AppFunction.encodeToJWT and then base64EncodeNtimes with 3 rounds, and posts it through
 * RestClient. Fields carry state between steps: agentId, institutionBankAcNoId, base64image and
 * image_extension from the picker, and latitude/longitude from the last known location.
 */
package com.mitavel.mdabali.ui.AgentModule;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mitavel.mdabali.Activities.ValidatePin.ValidatePinModel;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityAgentSettlementBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.AccountNumberDialog;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;
import com.mitavel.mdabali.ui.AgentModule.Model.AgentFundSettlementResponse.AgentFundSettlementResponse;
import com.mitavel.mdabali.ui.AgentModule.Model.AgentResponse.AgentResponse;
import com.mitavel.mdabali.ui.AgentModule.Model.AgentSettlementResponse.AgentSettlementResponse;
import com.mitavel.mdabali.ui.AgentModule.Model.AgentSettlementResponse.InstituteBankAccountsItem;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * The two interfaces are how the dialogs answer: PinOnlyFragment calls onPinEntered with the typed
 * PIN, and AccountNumberDialog calls passData with a chosen account.
 */
public class AgentSettlementActivity extends BaseActivity implements PinOnlyFragment.PinDialogCallback, AccountNumberDialog.AccountNumberCallback {
    private ActivityAgentSettlementBinding binding;
    /**
     * Set to the loaded settlement account balance as text. The request itself sends the amount
     * typed in settlementAmountEdit.
     */
    private String settlementAmount;
    private SettlementRequestBottomSheet settlementRequestBottomSheet;
    private TransparentProgressDialog progressDialog;
    /**
     * agentId stays null until fetchAgentData succeeds. institutionBankAcNoId holds the bank id of
     * the selected institution account, first from the loaded data and then from the spinner.
     */
    private String imei, agentId, institutionBankAcNoId;
    /**
     * These defaults are sent unchanged when no location is obtained, such as when permission is
     * missing or no last location is cached.
     */
    private String latitude = "0.00";
    private String longitude = "0.00";
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Parsed once from the stored user info here. The request builders parse the same preference
     * again each time they need the mobile number.
     */
    private RegisterReturn registerReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAgentSettlementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // The value from getImsiSIM1 is sent under the IMEI key in every request, and again as
        // agentImei in the settlement request.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        progressDialog = new TransparentProgressDialog(this);
        // This must come after imei and progressDialog are assigned, because fetchAgentData shows
        // the dialog and puts imei into the request.
        fetchAgentData();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Needs fusedLocationClient assigned first. If permission is missing this only asks for
        // it, and the location is read later in onRequestPermissionsResult under code 123.
        fetchLastLocation();
        binding.settlementBackBtn.setOnClickListener(view -> {
            onBackPressed();
        });

        binding.uploadLayout.setOnClickListener(v -> {
            showImageImportDialog();
        });

        binding.settlementBottomCard.setOnClickListener(view -> {
            settlementRequestBottomSheet = new SettlementRequestBottomSheet();
            settlementRequestBottomSheet.show(getSupportFragmentManager(), settlementRequestBottomSheet.getTag());

        });

        binding.submitBtn.setOnClickListener(view -> {

            // dataValidated marks every empty field before returning, so the PIN dialog opens only
            // when all checks pass.
            if (dataValidated()) {
                showPinDialog();
            }
        });

        // Resetting base64image to an empty string makes dataValidated reject submission until a
        // new document is cropped. The upload prompt views come back in place of the close button.
        binding.closeBtn.setOnClickListener(v -> {
            binding.uploadedImage.setImageDrawable(null);
            base64image = "";
            binding.reqMobileBankingUploadBtn.setVisibility(View.VISIBLE);
            binding.textUploadDocument.setVisibility(View.VISIBLE);
            binding.closeBtn.setVisibility(View.GONE);
        });

        binding.buttonSettlementHistory.setOnClickListener(view -> {
            Intent intent = new Intent(this, AgentSettlementHistoryActivity.class);
            startActivity(intent);
        });

        // When the field loses focus, its text is rewritten to two decimals. For example "12.5"
        // becomes "12.50", while an empty field or unparsable text such as "abc" becomes "0.00".
        binding.settlementAmountEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String inputValue = binding.settlementAmountEdit.getText().toString();
                String formattedValue;
                try {
                    formattedValue = TextUtils.isEmpty(inputValue) ? "0.00" : String.format(Locale.US, "%.2f", Float.parseFloat(inputValue));
                } catch (NumberFormatException e) {
                    formattedValue = "0.00";
                }
                binding.settlementAmountEdit.setText(formattedValue);
            }
        });


        // Clearing focus on Done triggers the focus listener above, so the amount is formatted as
        // soon as the keyboard action fires.
        binding.settlementAmountEdit.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Remove focus from the EditText
                binding.settlementAmountEdit.clearFocus();
            }
            return false; // Return false to allow other actions to propagate as well
        });
    }


    /**
     * Sends the user's mobile number as both req_mobile and beneficiary_mobile_no. On a "success"
     * status it keeps the returned agent id and starts fetchAgentSettlementData with it; any other
     * status shows the server message.
     */
    private void fetchAgentData() {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("beneficiary_mobile_no", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The payload is wrapped as a JWT and then Base64-encoded three times in a row. The other
        // requests in this activity use the same two steps.
        String dataRequest = AppFunction.encodeToJWT(jsonObject);
        String encoded = AppFunction.base64EncodeNtimes(dataRequest, 3);


        RestClient.getClient().getAgentData("https://coop-bank.example/mobilebanking/api/v2/getBeneficiaryAccountInfo", encoded)
                .enqueue(new Callback<AgentResponse>() {
                    @Override
                    public void onResponse(Response<AgentResponse> response) {
                        Log.d("agent_data_response", new Gson().toJson(response.body()));
                        // A null body covers responses Retrofit could not turn into an
                        // AgentResponse, for example a non-2xx reply.
                        if (response.body() == null) {
                            new CustomToastNew(AgentSettlementActivity.this).showErrorToast("No response from Server");
                        } else if (response.body().getStatus().equals("success")) {
                            agentId = String.valueOf(response.body().getData().getAgentId());
                            fetchAgentSettlementData(agentId);
                        } else {
                            new CustomToastNew(AgentSettlementActivity.this).showErrorToast(response.body().getMessage());
                        }
                        progressDialog.dismiss();

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Log.d("agent_data_failure", String.valueOf(t.getLocalizedMessage()));
                        new CustomToastNew(AgentSettlementActivity.this).showErrorToast("Server/Network Issue");
                        progressDialog.dismiss();
                    }
                });

    }

    /**
     * Loads the settlement account number and balance plus the institution bank accounts for
     * agentId, and writes them into the form. The first institution account is selected by
     * default.
     */
    private void fetchAgentSettlementData(String agentId) {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);

            jsonObject.put("agentId", agentId);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        String dataRequest = AppFunction.encodeToJWT(jsonObject);
        String encoded = AppFunction.base64EncodeNtimes(dataRequest, 3);


        RestClient.getClient().getAgentSettlementData("https://coop-bank.example/mobilebanking/v2/api/ay123opZmV0Y2hBZ2VudFNldHRsZW1lbnREYXRh", encoded)
                .enqueue(new Callback<AgentSettlementResponse>() {
                    @Override
                    public void onResponse(Response<AgentSettlementResponse> response) {
                        Log.d("agent_settle_response", new Gson().toJson(response.body()));
                        if (response.body() == null) {
                            new CustomToastNew(AgentSettlementActivity.this).showErrorToast("No response from Server");
                        } else if (response.body().getStatus().equals("success")) {
                            binding.settlementAcSpinner.setText(response.body().getData().getSettlementAcNo());

                            // A balance below zero is shown with the suffix " DR", and zero or
                            // above with " CR", after the number as returned.
                            if (response.body().getData().getSettlementAcBalance() < 0) {
                                binding.settlementAcBalanceEdit.setText(response.body().getData().getSettlementAcBalance() + " DR");
                            } else {
                                binding.settlementAcBalanceEdit.setText(response.body().getData().getSettlementAcBalance() + " CR");
                            }
                            // The spinner gets the full list, and its listener updates the account
                            // field and bank id whenever the selection changes.
                            setSpinnerData(response.body().getData().getInstituteBankAccounts());

                            // The first account is also written directly and its bank id kept
                            // below, so institutionBankAcNoId is set even if the spinner listener
                            // never fires. This expects a non-empty list, since get(0) on an empty
                            // list throws.
                            binding.institutionalBankAcEdit.setText(response.body().getData().getInstituteBankAccounts().get(0).getAccountNumber());

                            settlementAmount = response.body().getData().getSettlementAcBalance() + "";
                            institutionBankAcNoId = response.body().getData().getInstituteBankAccounts().get(0).getBankId() + "";
                        } else {
                            new CustomToastNew(AgentSettlementActivity.this).showErrorToast(response.body().getMessage());
                        }
                        progressDialog.dismiss();

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Log.d("agent_settle_failure", String.valueOf(t.getLocalizedMessage()));
                        new CustomToastNew(AgentSettlementActivity.this).showErrorToast("Server/Network Issue");
                        progressDialog.dismiss();
                    }
                });

    }

    /**
     * Builds the settlement request from the form, the verified PIN, the location and the attached
     * document, and closes the screen when the server reports "success". The document goes in as a
     * one-element JSON list, Base64-encoded, under requestDocuments.
     */
    private void agentFundSettlement(String pin) {
        progressDialog.show();

        Map<String, Object> documentMap = new HashMap<>();
        // The title is "img-" plus a zero-padded six-digit number, for example "img-004217".
        documentMap.put("DocumentTitle", "img-" + getRandomNumberString());
        documentMap.put("FileExtension", image_extension);
        // The MIME type is built from the three-letter extension taken from the cropped file path,
        // so "jpg" gives "image/jpg".
        documentMap.put("MimeType", "image/" + image_extension);
        documentMap.put("ImageBase64", base64image);

        List<Map<String, Object>> entries = new ArrayList<>();
        entries.add(documentMap);

        // Convert the list to JSON using Gson
        Gson gson = new GsonBuilder().setLenient().create();
        String docList = gson.toJson(entries);

        // Encode the JSON string to Base64
        String encodedDocList = Base64.encodeToString(docList.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        Log.d("encoded_document_list", String.valueOf(encodedDocList));

        Log.d("image_extension", image_extension);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("IMEI", imei);
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("pin", pin);

            jsonObject.put("agentId", agentId);
            jsonObject.put("agentMobileno",new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            // Bank and account are joined with a colon, for example "Bank A:12345" from the two
            // fields.
            jsonObject.put("agentBankDetail", binding.agentBankSpinner.getText().toString().trim() + ":" + binding.agentBankAccEdit.getText().toString().trim());
            jsonObject.put("institutionBankAcNoId", institutionBankAcNoId);
            // This is the text of the amount field, normally already formatted to two decimals by
            // the focus listener.
            jsonObject.put("settlementAmount", binding.settlementAmountEdit.getText().toString().trim());
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);
            jsonObject.put("agentImei", imei);
            jsonObject.put("description", binding.descriptionEdt.getText().toString());
            jsonObject.put("requestDocuments", encodedDocList);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        String dataRequest = AppFunction.encodeToJWT(jsonObject);
        String encoded = AppFunction.base64EncodeNtimes(dataRequest, 3);


        RestClient.getClient().agentFundSettlement("https://coop-bank.example/mobilebanking/v2/api/ay123opYWdlbnRGdW5kU2V0dGxlbWVudFJlcXVlc3Q=", encoded)
                .enqueue(new Callback<AgentFundSettlementResponse>() {
                    @Override
                    public void onResponse(Response<AgentFundSettlementResponse> response) {
                        Log.d("response", new Gson().toJson(response.body()));
                        // The dialog is dismissed before the body is checked, so it closes on
                        // every outcome.
                        progressDialog.dismiss();
                        if (response.body() == null) {
                            new CustomToastNew(AgentSettlementActivity.this).showErrorToast("No response from Server");
                        } else if (response.body().getStatus().equals("success")) {
                            Log.d("settlement_response", new Gson().toJson(response.body()));
                            new CustomToastNew(AgentSettlementActivity.this).showSuccessToast(response.body().getMessage());
                            // On success the screen closes and the user returns to the previous
                            // one.
                            onBackPressed();
                        } else {
                            new CustomToastNew(AgentSettlementActivity.this).showErrorToast(response.body().getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        progressDialog.dismiss();
                        Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                        new CustomToastNew(AgentSettlementActivity.this).showErrorToast("Server/Network Issue");
                    }
                });

    }


    //ProfilePicPick

    private static final int CAMERA_REQUEST_CODE = 200;
    /**
     * The two permission codes route onRequestPermissionsResult, while the two pick codes route
     * onActivityResult to the cropper. Location permission uses the literal 123.
     */
    private static final int STORAGE_REQUEST_CODE = 400;
    private static final int IMAGE_PICK_GALLERY_CODE = 1000;
    private static final int IMAGE_PICK_CAMERA_CODE = 1001;


    /**
     * pickCamera sets this before the capture starts, and onActivityResult reads it back for the
     * camera result to hand the photo to the cropper.
     */
    private Uri image_uri;
    private File file, compressed;

    /**
     * Holds the last three characters of the cropped file path, or stays empty until a crop
     * succeeds.
     */
    String image_extension = "";

    /**
     * Item 0 is Camera and item 1 is Gallery. Each checks its permissions and either opens the
     * picker or asks for them; the grant handler then opens the picker.
     */
    private void showImageImportDialog() {
        String[] items = {"Camera", "Gallery"};
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Select image");
        dialog.setItems(items, (dialogInterface, i) -> {


            if (i == 0) {
                if (!checkCameraPermission()) {
                    requestCameraPermission();
                } else {
                    pickCamera();
                }
            }
            if (i == 1) {
                if (!checkStoragePermission()) {
                    requestStoragePermission();
                } else {
                    pickGallery();
                }
            }
        });
        dialog.create().show();
    }

    private String[] storagePermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void pickGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_PICK_GALLERY_CODE);
    }

    /**
     * Inserts a MediaStore entry first so the camera app writes the full-size photo to image_uri
     * through EXTRA_OUTPUT.
     */
    private void pickCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "settlement_document");
        image_uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, image_uri);
        startActivityForResult(intent, IMAGE_PICK_CAMERA_CODE);
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, storagePermission, STORAGE_REQUEST_CODE);
    }

    private boolean checkStoragePermission() {
        boolean result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return result;

    }

    /**
     * The order matters: onRequestPermissionsResult reads grantResults[0] as camera and
     * grantResults[1] as storage for this request.
     */
    private String[] cameraPermission = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, cameraPermission, CAMERA_REQUEST_CODE);
    }

    /**
     * Both camera and write-storage must be granted for the camera path to open directly.
     */
    private boolean checkCameraPermission() {
        boolean result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean result1 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return result && result1;
    }

    /**
     * Dispatches on the request code: 123 is location, and the other two reopen the camera or
     * gallery picker once access is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // When the first permission is granted and both location permissions hold, the
            // location is read. If it was denied but Android says a rationale should be shown, the
            // request is made again through showPermissionAlert.
            case 123: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        fetchLastLocation();
                    }

                } else if (grantResults.length > 0 && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    showPermissionAlert();

                }
                break;
            }
            // Both results must be granted; otherwise a permission-denied toast is shown and no
            // picker opens.
            case CAMERA_REQUEST_CODE: {
                if (grantResults.length > 0) {
                    boolean camera_accepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean writeStorageaccept = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (camera_accepted && writeStorageaccept) {
                        pickCamera();

                    } else {
                        new CustomToastNew(this).showErrorToast(getString(R.string.permission_denied));

                    }

                }
            }
            break;
            case STORAGE_REQUEST_CODE: {
                if (grantResults.length > 0) {
                    boolean writeStorageaccept = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (writeStorageaccept) {
                        pickGallery();

                    } else {
                        new CustomToastNew(this).showErrorToast(getString(R.string.permission_denied));

                    }
                }
            }
            break;

        }
    }

    /**
     * An empty string means no document is attached. It is filled after a successful crop and
     * cleared by the close button.
     */
    String base64image = "";

    /**
     * Results from the two pick codes launch the cropper, using the gallery's returned data URI or
     * the camera's image_uri. The cropper's own result is then compressed, shown as a preview, and
     * encoded into base64image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == IMAGE_PICK_GALLERY_CODE) {
                CropImage.activity(data.getData())
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
            }
            if (requestCode == IMAGE_PICK_CAMERA_CODE) {
                CropImage.activity(image_uri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
            }
        }

        // The cropper reports under its own request code, which is handled apart from the pick
        // codes above.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            Bitmap bitmap = null;
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();

                // For a path ending in "cropped.jpg" this keeps "jpg". Paths of three characters
                // or fewer leave the previous extension in place.
                if (resultUri.getPath().length() > 3) {
                    image_extension = resultUri.getPath().substring(resultUri.getPath().length() - 3);
                    Log.d("image_extension", image_extension);
                }
                file = new File(resultUri.getPath());
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Shrinks the image to at most 400x400 as JPEG at quality 75 in the public
                // Pictures directory. On IOException the uncompressed cropped file is used
                // instead.
                try {
                    compressed = new Compressor(this)
                            .setMaxWidth(400)
                            .setMaxHeight(400)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(file);
                } catch (IOException e) {
                    e.printStackTrace();
                    compressed = file;
                }

            }
            // The preview and Base64 come from the compressed file, and the upload prompt is
            // swapped for the close button.
            if (file != null) {
                bitmap = BitmapFactory.decodeFile(compressed.getAbsolutePath());
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);

                binding.uploadedImage.setImageDrawable(drawable);
                binding.reqMobileBankingUploadBtn.setVisibility(View.GONE);
                binding.textUploadDocument.setVisibility(View.GONE);
                binding.closeBtn.setVisibility(View.VISIBLE);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The bitmap is re-encoded as JPEG at quality 100, so base64image holds JPEG bytes
                // whatever the source extension.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                base64image = Base64.encodeToString(byteArray, Base64.DEFAULT);
                Log.d("base64image", base64image);
            }

        }
    }

    /**
     * The fragment receives this activity as its callback, and the PIN comes back through
     * onPinEntered.
     */
    private void showPinDialog() {
        PinOnlyFragment fragment = new PinOnlyFragment(this);
        fragment.show(getSupportFragmentManager(), "e-teller-payment");
    }

    /**
     * An empty PIN only shows a toast. Any other PIN goes to the server for validation before the
     * settlement request.
     */
    @Override
    public void onPinEntered(String pin) {
        if (pin.length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {
            callVerifyPinApi(pin);
        }
    }

    /**
     * Checks the PIN with the server and only then calls agentFundSettlement with the same PIN,
     * which is also sent again in the settlement request.
     */
    private void callVerifyPinApi(String pin) {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("pin", pin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String dataRequest = AppFunction.encodeToJWT(jsonObject);
        String encoded = AppFunction.base64EncodeNtimes(dataRequest, 3);
        RestClient.getClient().validatePin("https://coop-bank.example/mobilebanking/api/v2/validateAccountPin", encoded).enqueue(
                new Callback<ValidatePinModel>() {
                    @Override
                    public void onResponse(Response<ValidatePinModel> response) {
                        progressDialog.dismiss();
                        ValidatePinModel validatePinModel = response.body();
                        // Requires an HTTP success, a body and a status. Here "success" is matched
                        // ignoring case, while the other calls in this activity use an exact
                        // match.
                        if (response.isSuccess() && validatePinModel != null && validatePinModel.getStatus() != null) {
                            if (validatePinModel.getStatus().equalsIgnoreCase("success")) {
                                // The dialog was dismissed at the top of onResponse, so it is
                                // shown again while the settlement request runs.
                                progressDialog.show();
                                agentFundSettlement(pin);

                            } else {
                                new CustomToastNew(AgentSettlementActivity.this).showErrorToast(validatePinModel.getMessage());
                            }
                        } else {
                            new CustomToastNew(AgentSettlementActivity.this).showErrorToast("No response from Server");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        new CustomToastNew(AgentSettlementActivity.this).showErrorToast("Server/Network Issue");
                        progressDialog.dismiss();
                    }
                }
        );

    }

    /**
     * Runs every check rather than stopping at the first failure, so each empty field gets its own
     * error. The checks cover the description, agent bank, agent account and the attached
     * document.
     */
    private boolean dataValidated() {
        boolean isDataValidated = true;
        if (TextUtils.isEmpty(binding.descriptionEdt.getText().toString())) {
            binding.descriptionEdt.setError("This field is required");
            isDataValidated = false;
        }
        if (TextUtils.isEmpty(binding.agentBankSpinner.getText().toString())) {
            binding.agentBankSpinner.setError("This field is required");
            isDataValidated = false;
        }
        if (TextUtils.isEmpty(binding.agentBankAccEdit.getText().toString())) {
            binding.agentBankAccEdit.setError("This field is required");
            isDataValidated = false;
        }

        if (base64image.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please upload document");
            isDataValidated = false;
        }

        return isDataValidated;
    }

    /**
     * The AccountNumberDialog callback writes the chosen account number into the settlement
     * account field. The account name is not used.
     */
    @Override
    public void passData(String accountNumber, String accountName) {
        binding.settlementAcSpinner.setText(accountNumber);

    }

    /**
     * The adapter shows each item through its toString. The selection listener shows the chosen
     * bank's account number and keeps its id for the request.
     */
    private void setSpinnerData(List<InstituteBankAccountsItem> institutionBank) {
        for (int i = 0; i < institutionBank.size(); i++) {
            ArrayAdapter<InstituteBankAccountsItem> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_layout, institutionBank);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            binding.institutionalBankSpinner.setAdapter(arrayAdapter);
            binding.institutionalBankSpinner.setSelected(true);

            // Position 0 matches the first account, which fetchAgentSettlementData also writes
            // directly.
            binding.institutionalBankSpinner.setSelection(0);

        }
        // position indexes the same list given to the adapter, so the account number and bank id
        // always come from the shown item.
        binding.institutionalBankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.institutionalBankAcEdit.setText(institutionBank.get(position).getAccountNumber());
                institutionBankAcNoId = institutionBank.get(position).getBankId() + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * On API 23 and above, if neither fine nor coarse location is granted, this only requests
     * permission and returns. The read is retried under code 123 once permission is granted.
     */
    private void fetchLastLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showPermissionAlert();
            return;
        }

        // getLastLocation can yield null when no location is cached, and then latitude and
        // longitude keep their previous values. The listener is tied to this activity.
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
            if (location != null) {
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
                Log.d("lat:long", latitude + ":" + longitude);
            }
        });
    }

    /**
     * Asks for both location permissions under code 123 only when neither is granted. If either is
     * already held, it does nothing.
     */
    private void showPermissionAlert() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 123);
            return;
        }

    }

    /**
     * Supplies the numeric part of the document title in agentFundSettlement, using a fresh Random
     * on each call.
     */
    public static String getRandomNumberString() {
        // Random number from 0 to 999998.
        Random rnd = new Random();
        int number = rnd.nextInt(999999);

        // Zero-padded to six digits.
        return String.format("%06d", number);
    }

}
