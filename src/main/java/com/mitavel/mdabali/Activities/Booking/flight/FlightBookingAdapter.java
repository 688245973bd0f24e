/*
 * Lists flight bookings in a RecyclerView, each row showing the route, the date and the amount,
 * plus two cards to view or save the ticket. Both cards send the same request: a JSON of the
 * booking's response id and service tag, turned into a JWT and Base64-encoded three times, then
 * posted to the preview endpoint. A success status with a non-empty ticket url stores that url in
 * the shared url_ticket field. The url is then either shown through the Google Docs viewer in a
 * full-screen WebView dialog or queued to the system DownloadManager. Every other outcome closes
 * the progress dialog and shows an error toast.
 */
package com.mitavel.mdabali.Activities.Booking.flight;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.MyBookingsModel;
import com.mitavel.mdabali.Pojo.Receive.PreviewTicketModel;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class FlightBookingAdapter extends RecyclerView.Adapter<FlightBookingAdapter.MyViewHolder> {

    /**
     * Used for resources, dialogs, toasts and the download service, so it must be a context that
     * can show dialogs.
     */
    Context context;
    /**
     * Backing rows; getItemCount reads its size, so it must be set to a list before the view asks
     * for items.
     */
    List<MyBookingsModel.Data> list;
    /**
     * url_ticket holds the link from the latest successful response and is read by previewTicket
     * and downloadTicket right after it is set; url receives a copy of it there.
     */
    String url, url_ticket;


    public FlightBookingAdapter(Context context, List<MyBookingsModel.Data> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_booking2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final MyBookingsModel.Data data = list.get(position);
        Log.d("bookingData", new Gson().toJson(data));
        holder.flightFrom.setText(data.getFLIGHT_FROM());
        holder.flightTo.setText(data.getFLIGHT_TO());
        // The payment amount is parsed, made positive and grouped. For example, "-12345.5" becomes
        // 12345.5, which is shown as the rs string, a space, then "12,345.50". A non-numeric value
        // makes parseDouble throw.
        holder.amount.setText(context.getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(data.getPAYMENT_AMT()))));
        holder.flightDate.setText(context.getString(R.string.flight_date) + " " + data.getFLIGHT_DATE());

        // Each tap creates its own progress dialog, and every branch below dismisses it.
        holder.downloadTicket.setOnClickListener(v -> {
            final TransparentProgressDialog dialog_progress = new TransparentProgressDialog(context);
            dialog_progress.show();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("response_id", data.getRESPONSE_ID());
                jsonObject.put("service", "flt");

            } catch (JSONException e) {
                // A failed put only prints the trace; the request still goes out with whatever
                // fields were added.
                e.printStackTrace();
            }
            final String encodeData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

            // Downloading uses the same preview endpoint; only what is done with the returned url
            // differs.
            final Call<PreviewTicketModel> call = RestClient.getClient().previewTicket("https://bank.example/mobilebanking/api/v2/previewTicket", encodeData);
            call.enqueue(new Callback<PreviewTicketModel>() {
                @Override
                public void onResponse(Response<PreviewTicketModel> response) {
                    Log.d("sajsjbakbjsa", new Gson().toJson(response.body()));
                    try {
                        // A null body, or a null status, throws here and lands in the outer catch
                        // with the generic message.
                        switch (response.body().getStatus()) {
                            case "success":
                                url_ticket = response.body()
                                        .getData()
                                        .getTicket_url();
                                Log.d("ksdadakads", url_ticket);
                                try {
                                    // An empty url shows a retry toast. An exception in this block
                                    // shows its own message instead of the generic one.
                                    if (!url_ticket.isEmpty()) {
                                        dialog_progress.dismiss();
                                        // The booking's flight date becomes part of the saved file
                                        // name.
                                        downloadTicket(data.getFLIGHT_DATE());
                                    } else {
                                        dialog_progress.dismiss();
                                        new CustomToastNew(context).showErrorToast("Sorry. Please try again.");
                                    }
                                } catch (Exception e) {
                                    dialog_progress.dismiss();
                                    new CustomToastNew(context).showErrorToast(e.getLocalizedMessage());
                                }


                                break;
                            default:
                                // Any status other than success shows the message the server sent
                                // with it.
                                dialog_progress.dismiss();
                                new CustomToastNew(context).showErrorToast(response.body().getMessage());

                                break;
                        }
                    } catch (Exception e) {
                        dialog_progress.dismiss();
                        new CustomToastNew(context).showErrorToast("Server/Network Issue");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // Reached when the call itself fails, for example with no connection or an
                    // unreadable response.
                    dialog_progress.dismiss();
                    new CustomToastNew(context).showErrorToast("Server/Network Issue");
                }
            });
        });


        // Mirrors the download card above, except that a valid url opens the preview dialog.
        holder.previewTicket.setOnClickListener(v -> {
            final TransparentProgressDialog dialog_progress = new TransparentProgressDialog(context);
            dialog_progress.show();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("response_id", data.getRESPONSE_ID());
                jsonObject.put("service", "flt");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String encodeData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

            final Call<PreviewTicketModel> call = RestClient.getClient().previewTicket("https://bank.example/mobilebanking/api/v2/previewTicket", encodeData);
            call.enqueue(new Callback<PreviewTicketModel>() {
                @Override
                public void onResponse(Response<PreviewTicketModel> response) {
                    Log.d("sajsjbakbjsa", new Gson().toJson(response.body()));
                    try {
                        switch (response.body().getStatus()) {
                            case "success":
                                url_ticket = response.body()
                                        .getData()
                                        .getTicket_url();
                                Log.d("ksdadakads", url_ticket);
                                try {
                                    if (!url_ticket.isEmpty()) {
                                        dialog_progress.dismiss();
                                        previewTicket();
                                    } else {
                                        dialog_progress.dismiss();
                                        new CustomToastNew(context).showErrorToast("Sorry. Please try again.");
                                    }
                                } catch (Exception e) {
                                    dialog_progress.dismiss();
                                    new CustomToastNew(context).showErrorToast(e.getLocalizedMessage());
                                }


                                break;
                            default:
                                dialog_progress.dismiss();
                                new CustomToastNew(context).showErrorToast(response.body().getMessage());

                                break;
                        }
                    } catch (Exception e) {
                        dialog_progress.dismiss();
                        new CustomToastNew(context).showErrorToast("Server/Network Issue");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    dialog_progress.dismiss();
                    new CustomToastNew(context).showErrorToast("Server/Network Issue");
                }
            });
        });
    }


    /**
     * Builds a full-screen dialog with no title and a transparent background. It loads the ticket
     * into its WebView and shows a separate progress dialog while pages load. Because the dialog
     * cannot be cancelled, only the close button dismisses it.
     */
    final void previewTicket() {
        final TransparentProgressDialog dialog_progress = new TransparentProgressDialog(context);
        url = url_ticket;

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.flight_ticket_preview_dialog);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WebView wv = dialog.findViewById(R.id.webview_rl);
        ImageView closeButton = dialog.findViewById(R.id.close_btn);

        wv.getSettings().setJavaScriptEnabled(true);

        // Zoom support together with the built-in controls lets the user pinch and zoom the
        // ticket.
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Forwards the newer error callback to the older signature. Because that override
                // is empty, load errors show nothing, and the progress dialog is left to
                // onPageFinished.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // Shown on each page start and hidden on each finish, so redirects inside the
                // viewer show and hide it again.
                dialog_progress.show();

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dialog_progress.dismiss();
            }

        });
        // The ticket url is appended as it stands as the url parameter of the embedded Google Docs
        // viewer, which renders the document inside the WebView.
        wv.loadUrl("https://docs.google.com/gview?embedded=true&url=" + url);

        closeButton.setOnClickListener(v1 -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Queues the file behind url_ticket with the system DownloadManager. It is saved in the public
     * Downloads folder as "Flight Ticket-<date>.pdf", with a notification while it runs and after
     * it completes.
     */
    final void downloadTicket(String date) {

        url = url_ticket;
        Log.d("flightTicket_URL", url);
        Log.d("flightTicket_URL", url_ticket);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url_ticket));
        // Lets the media scanner index the file once it is saved.
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Flight Ticket-" + date + ".pdf");
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(request);
    }

    public void updateData(List<MyBookingsModel.Data> notifications) {

        // Replaces the list reference and redraws every row, since no finer change notice is sent.
        this.list = notifications;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public String formatDecimal(double value) {
        // DecimalFormat uses only the interval after the last grouping separator, so this pattern
        // groups by three. For example, 1234567.891 gives "1,234,567.89", rounded half-even, and 0
        // gives "0.00".
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(value);
    }

    /**
     * The fields are package-private so the binding class can assign them; they are filled during
     * construction.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flightAmount)
        TextView amount;
        @BindView(R.id.flightFrom)
        TextView flightFrom;
        @BindView(R.id.flightTo)
        TextView flightTo;
        @BindView(R.id.flightDate)
        TextView flightDate;
        @BindView(R.id.previewTicket)
        MaterialCardView previewTicket;
        @BindView(R.id.downloadTicket)
        MaterialCardView downloadTicket;

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row's view; a missing id throws here, when the
            // holder is created.
            ButterKnife.bind(this, itemView);
        }
    }


}
