package com.mitavel.mdabali.RetroFitHelper;

import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.LoanPayment.GoodBalanceResponse.GoodBalanceResponse;
import com.mitavel.mdabali.BuildConfig;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.SliderImageResponse;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.io.IOException;

import retrofit.Call;
import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Url;

/**
 * The client of the cooperative's server. Each call posts its encoded payload as the form field
 * "data" to the URL its caller names (or, for the older calls, to a path under BASEURL2).
 */
public class RestClient {

    /**
     * System property holding a server address such as http://127.0.0.1:8089. When it is set,
     * every request goes to that scheme, host and port, keeping its path and query.
     */
    public static final String SERVER_PROPERTY = "mdabali.server";

    private static RetroApiInterface client;

    public static RetroApiInterface getClient() {
        if (client == null) {
            OkHttpClient okHttpClient = new OkHttpClient();
            okHttpClient.interceptors().add(new ServerInterceptor());
            client = new Retrofit.Builder()
                    .baseUrl(BuildConfig.BASEURL2)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RetroApiInterface.class);
        }
        return client;
    }

    /** Sends a request to the server that SERVER_PROPERTY names, where it is set. */
    static class ServerInterceptor implements Interceptor {
        @Override
        public com.squareup.okhttp.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_PROPERTY, ""));
            if (server != null) {
                HttpUrl url = request.httpUrl().newBuilder()
                        .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * Every call of the app. Each returns a retrofit Call of the answer's class; most take the URL
     * and the encoded payload, the older ones only the payload (posted to their path under
     * BASEURL2).
     */
    public interface RetroApiInterface {

        // ---- start, dashboard and shared screens ----

        @FormUrlEncoded
        @POST
        Call<SliderImageResponse> fetchMainSliders(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> register(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<RegisterReturn> login(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> reRegister(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> requestMobileBanking(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> changePin(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<GoodBalanceResponse> getGoodBalance(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<DepositAccountListModel> getDepositStatementAccounts(@Url String url, @Field("data") String data);

        // ---- end of start, dashboard and shared screens ----

        // ---- flights, loans, cooperative information, histories, cashback, documents ----

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Pojo.Receive.LoanAccountReturn> getLoanAcccountList(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Pojo.Receive.CBS_Branches_Model> getCBSBranches(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Pojo.Receive.News_Events_Model> getNewsEvents(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Pojo.Receive.Fetch_Products_Model> fetchProducts(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Pojo.Receive.MyBookingsModel> fetchMyBookingsList(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Pojo.Receive.PreviewTicketModel> previewTicket(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Pojo.Receive.VianetResponse> doVianetPaymentRequest(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory.IBFTResponse> fetchIBFTHistory(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.BankFundTransfer.Response.BankListResponse> fetchBankList(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.pojo.WalletTransactionResponse> fetchWalletHistory(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.pojo.NewTransactionDetailResponse> getnewTransactionDetails(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.AccessCodeListResponse.AccessCodeListResponse> fetchAccessCodeList(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.CashlessHistoryResponse> fetchCustomerTransactionList(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory.IBFTResponse> fetchFonepayQRHistory(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Model.CashlessMerchantResponse> fetchCashlessMerchantHistory(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.Cashback.Model.ServiceListResponse> getServiceList(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.Cashback.Model.CashbackResponse> getCashbackDetails(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.HelpVideo.VideoListResponse.VideoListResponse> getHelpVideoUrl(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.ICTNews.model.ICTNewsResponse> getIctNews(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.documents.DocumentListResponse.DocumentListResponse> getDocumentList(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.viewDocument.DocumentResponse.DocumentResponse> fetchDocumentDetail(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.viewFeedbacks.model.FetchFeedbackResponse> fetchFeedbacks(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.FlightReceipantPojo> sendFlightPassengerDetail(@Url String url, @Field("data") String data, @Field("passengerList") String passengerList);

        @FormUrlEncoded
        @POST("getLoanAccountDetails")
        Call<com.mitavel.mdabali.Pojo.Receive.LoanAccountDetails> getLoanAccountDetails(@Field("data") String data);

        @FormUrlEncoded
        @POST("getLoanScheduleInformation")
        Call<com.mitavel.mdabali.Pojo.Receive.LoanScheduleInformation> getLoanScheduleInformation(@Field("data") String data);

        @FormUrlEncoded
        @POST("getLoanProductList")
        Call<com.mitavel.mdabali.Pojo.Receive.LoanProductList> getLoanProductList(@Field("data") String data);

        @FormUrlEncoded
        @POST("getLoanTotalRepayment")
        Call<com.mitavel.mdabali.Pojo.Receive.LoanTotalRepayment> getLoanTotalRepayment(@Field("data") String data);

        @FormUrlEncoded
        @POST("getShoppingListMerchant")
        Call<com.mitavel.mdabali.Pojo.Receive.MerchantShpppingList> getShoppingListMerchant(@Field("data") String data);

        @FormUrlEncoded
        @POST("getNotificationHistory")
        Call<com.mitavel.mdabali.Pojo.NotificationResponse> getNotificationHistory(@Field("data") String data);

        @FormUrlEncoded
        @POST("getStockMarket")
        Call<com.mitavel.mdabali.Pojo.Receive.StockMarketResponse> getStockMarket(@Field("data") String data);

        // ---- end of flights, loans, cooperative information, histories, cashback, documents ----

        // ---- utility, internet and TV bills, top-ups, WePay, MeroShare, school fees ----

        // ---- end of utility, internet and TV bills, top-ups, WePay, MeroShare, school fees ----

        // ---- agents, e-teller, loan dues, statements, insurance ----

        // ---- end of agents, e-teller, loan dues, statements, insurance ----

        // ---- transfers, bank-to-cooperative, QR payments, wallet, remittance ----

        // ---- end of transfers, bank-to-cooperative, QR payments, wallet, remittance ----
    }
}
