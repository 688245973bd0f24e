/*
 * Builds and caches the app's HTTP clients and declares every server call in one interface.
 * getClient serves the older retrofit's form posts. getETellerClient serves the retrofit2
 * multipart calls of the e-teller server and runs on getWebClient, the okhttp3 client that also
 * carries any request made outside retrofit. Both HTTP stacks run an interceptor that reads
 * SERVER_PROPERTY on every request, so a single system property can redirect all traffic without
 * rebuilding a client. Each client is made on its first use and then kept in a static field for
 * the life of the process.
 */
package com.mitavel.mdabali.RetroFitHelper;

import android.content.Context;

import com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.create_conversations.CreateConversationResponse;
import com.mitavel.mdabali.Activities.Chatbot.Model.BranchesModel;
import com.mitavel.mdabali.Activities.Chatbot.Model.ConversationsModel;
import com.mitavel.mdabali.Activities.Chatbot.Model.CustomerQueryModel;
import com.mitavel.mdabali.Activities.ClassicTech.Response.UtilityPaymentResponse.CTechUtilityPaymentResponse;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.LoanPayment.GoodBalanceResponse.GoodBalanceResponse;
import com.mitavel.mdabali.Activities.Messages.ExternalMessagesResponse.ExternalMessagesResponse;
import com.mitavel.mdabali.Activities.Messages.InternalMessagesResponse.InternalMessagesResponse;
import com.mitavel.mdabali.Activities.My_AC_Info.Model.MyAccountInfoResponse;
import com.mitavel.mdabali.Activities.SecurityTips.Response.SecurityTipsResponse;
import com.mitavel.mdabali.Activities.ValidatePin.ValidatePinModel;
import com.mitavel.mdabali.BuildConfig;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Pojo.LoanStatementResponse;
import com.mitavel.mdabali.Pojo.MerchantValidationResponse;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.PinHistoryResponse;
import com.mitavel.mdabali.Pojo.Receive.ConfirmShopPaymentModel;
import com.mitavel.mdabali.Pojo.Receive.DStatement;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.Shoplist;
import com.mitavel.mdabali.Pojo.Shoptypelist;
import com.mitavel.mdabali.Pojo.SliderImageResponse;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.TransactionHistoryResponse;
import com.mitavel.mdabali.ui.AgentModule.Model.BeneficiaryInformationResponse.BeneficiaryInformationResponse;
import com.mitavel.mdabali.new_design.dashboard.ui.dashboard.dynamicDashboardResponse.DynamicDashboardResponse;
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

    /**
     * Null until the first getClient call; after that it is the one instance every caller shares,
     * together with its interceptor and Gson converter.
     */
    private static RetroApiInterface client;

    public static RetroApiInterface getClient() {
        if (client == null) {
            OkHttpClient okHttpClient = new OkHttpClient();
            // It is added to the application-level interceptor list, so the URL is rewritten
            // before okhttp chooses a connection and the new host is the one dialed.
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

    /**
     * Null until getWebClient first runs; getETellerClient builds on this same instance, so both
     * share its interceptor.
     */
    private static okhttp3.OkHttpClient webClient;

    /** The okhttp3 client of the requests made outside retrofit (a payment gateway's form), sent as getClient's are. */
    public static okhttp3.OkHttpClient getWebClient() {
        if (webClient == null) {
            // The same rewrite as ServerInterceptor, written against okhttp3 types because this
            // client belongs to the newer stack. The property is read on each request, so setting
            // it after the client exists still takes effect.
            webClient = new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> {
                okhttp3.Request request = chain.request();
                // An unset property becomes the empty default, which parse rejects with null, and
                // the request then passes unchanged. The same happens to a value without an http
                // or https scheme.
                okhttp3.HttpUrl server = okhttp3.HttpUrl.parse(System.getProperty(SERVER_PROPERTY, ""));
                if (server != null) {
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
                }
                return chain.proceed(request);
            }).build();
        }
        return webClient;
    }

    /**
     * Cached after the first getETellerClient call, together with the base address chosen then. A
     * later call with another context gets the same client and address.
     */
    private static RetroApiInterface eTellerClient;

    /** The e-teller server's base address, which depends on the cooperative (COOPERATIVE_ID). */
    public static String eTellerBaseUrl(Context context) {
        // The id is read from a string resource, so it is fixed for each build. Each listed id
        // maps to its own host and port, and any other id falls to the default branch.
        switch (context.getResources().getString(R.string.COOPERATIVE_ID)) {
            case "715":
                return "http://203.0.113.10:8021/";
            case "943":
                return "http://203.0.113.11:8031/";
            case "868":
                return "http://203.0.113.12:18031/";
            default:
                return "http://203.0.113.13:29111/";
        }
    }

    /**
     * The retrofit2 client of the e-teller server, for RetroApiInterface's multipart calls, on
     * getWebClient. Answers come on the main thread, as retrofit2 gives them on a device (off a
     * device, such as under Robolectric, it would give them on its network thread).
     */
    public static RetroApiInterface getETellerClient(Context context) {
        // The first caller's context decides the base address for the rest of the process.
        if (eTellerClient == null) {
            // The multipart calls name relative paths such as getSetupData, which are appended to
            // this base. retrofit2 requires the base to end in a slash, as every address above
            // does. Because the client is getWebClient, SERVER_PROPERTY redirects these requests
            // too. The callback executor is the main looper's Handler.post used as an Executor.
            eTellerClient = new retrofit2.Retrofit.Builder()
                    .baseUrl(eTellerBaseUrl(context))
                    .client(getWebClient())
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .build()
                    .create(RetroApiInterface.class);
        }
        return eTellerClient;
    }

    /** Sends a request to the server that SERVER_PROPERTY names, where it is set. */
    static class ServerInterceptor implements Interceptor {
        /**
         * The older okhttp's counterpart of getWebClient's interceptor; httpUrl() is that
         * version's accessor for the parsed URL.
         */
        @Override
        public com.squareup.okhttp.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Read on every request rather than cached, so the property can be set or cleared
            // between calls. parse returns null for the empty default and for any value that is
            // not an http or https URL, and the request then goes out untouched.
            HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_PROPERTY, ""));
            if (server != null) {
                // Only the scheme, host and port are replaced; path segments and query come from
                // the original URL. A property without a port takes the scheme's default from
                // port(), for example 443 for https.
                HttpUrl url = request.httpUrl().newBuilder()
                        .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                // newBuilder keeps the method, headers and form body, so only the address of the
                // request changes.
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

        /**
         * Like every MessageAndStatus call, its answer is judged by the status text.
         * UtilityPaymentPresenterImpl, for example, treats only "success" as done.
         */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> register(@Url String url, @Field("data") String data);

        /**
         * Declared like register apart from its answer class, RegisterReturn; which service runs
         * depends entirely on the URL the caller passes.
         */
        @FormUrlEncoded
        @POST
        Call<RegisterReturn> login(@Url String url, @Field("data") String data);

        /**
         * Same URL-plus-data form and answer class as register. Retrofit tells the two apart by
         * method name only, and the server tells them apart by URL.
         */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> reRegister(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> requestMobileBanking(@Url String url, @Field("data") String data);

        /**
         * Any PIN can travel only inside the encoded data, because data is the form's single
         * field.
         */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> changePin(@Url String url, @Field("data") String data);

        /**
         * Its answer class comes from the loan-payment package, although the call is listed among
         * the shared screens.
         */
        @FormUrlEncoded
        @POST
        Call<GoodBalanceResponse> getGoodBalance(@Url String url, @Field("data") String data);

        /**
         * getDepositStatement further down answers with DepositStatementModelV2 from the same
         * package.
         */
        @FormUrlEncoded
        @POST
        Call<DepositAccountListModel> getDepositStatementAccounts(@Url String url, @Field("data") String data);

        /**
         * A payment confirmation listed among the shared calls; its details lookup sits with the
         * bill calls and reads an answer class from the same package.
         */
        @FormUrlEncoded
        @POST
        Call<CTechUtilityPaymentResponse> confirmClassicTechUtilityPayment(@Url String url, @Field("data") String data);

        /**
         * This call and getConversation, getSuggestionBranches and submitQuery each decode into a
         * model from the chatbot package.
         */
        @FormUrlEncoded
        @POST
        Call<CreateConversationResponse> createConversation(@Url String url, @Field("data") String data);

        /**
         * Its answer class comes from the agent module, although the call sits among the shared
         * screens.
         */
        @FormUrlEncoded
        @POST
        Call<BeneficiaryInformationResponse> getBeneficiaryInformation(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<ConversationsModel> getConversation(@Url String url, @Field("data") String data);

        /**
         * External and internal messages come back as two distinct answer classes, so one parser
         * cannot serve both.
         */
        @FormUrlEncoded
        @POST
        Call<ExternalMessagesResponse> getExternalMessages(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<InternalMessagesResponse> getInternalMessages(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<MyAccountInfoResponse> getMyAccountInfo(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<SecurityTipsResponse> getSecurityTips(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<BranchesModel> getSuggestionBranches(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<TransactionHistoryResponse> getTransactionHistory(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<CustomerQueryModel> submitQuery(@Url String url, @Field("data") String data);

        /**
         * Only a status and a message come back; the answer carries no message data.
         */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> updateSeenStatusOfExternalMessage(@Url String url, @Field("data") String data);

        /**
         * Answers with its own ValidatePinModel rather than the shared MessageAndStatus.
         */
        @FormUrlEncoded
        @POST
        Call<ValidatePinModel> validatePin(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST("confirmShopPayment")
        Call<ConfirmShopPaymentModel> confirmShopPayment(@Field("data") String data);

        /**
         * Path-named as well: the request goes to dateStatement under BASEURL2, and only the
         * encoded data travels in the form.
         */
        @FormUrlEncoded
        @POST("dateStatement")
        Call<DStatement> dateStatement(@Field("data") String data);

        /**
         * Shop lists and shop types are two calls with two answer classes, and both resolve under
         * BASEURL2.
         */
        @FormUrlEncoded
        @POST("getMerchantShopLists")
        Call<Shoplist> getMerchantShopLists(@Field("data") String data);

        @FormUrlEncoded
        @POST("getMerchantShopTypes")
        Call<Shoptypelist> getMerchantShopTypes(@Field("data") String data);

        /**
         * The relative path is sent exactly as written, in lower case.
         */
        @FormUrlEncoded
        @POST("merchantvalidation")
        Call<MerchantValidationResponse> merchantvalidation(@Field("data") String data);

        @FormUrlEncoded
        @POST("pinHistory")
        Call<PinHistoryResponse> pinHistory(@Field("data") String data);

        /**
         * This is the older loan statement; requestLoanStatementV2 further down takes a URL and
         * answers with a different model.
         */
        @FormUrlEncoded
        @POST("requestLoanStatement")
        Call<LoanStatementResponse> requestLoanStatement(@Field("data") String data);

        /**
         * From here on most answer classes are written with their full package names because they
         * are not imported; the calls behave the same way.
         */
        @FormUrlEncoded
        @POST
        Call<DynamicDashboardResponse> fetchDynamicDashboard(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.LoginMessage.LoginMessageResponse> fetchLoginMessages(@Url String url, @Field("data") String data);

        // ---- end of start, dashboard and shared screens ----

        // ---- flights, loans, cooperative information, histories, cashback, documents ----

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Pojo.Receive.LoanAccountReturn> getLoanAcccountList(@Url String url, @Field("data") String data);

        /**
         * Its answer class is CBS_Branches_Model from the Receive package, which is distinct from
         * the chatbot's BranchesModel.
         */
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

        /**
         * Shares VianetResponse with its details lookup in the bills section, so the lookup and
         * the payment decode into the same class.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Pojo.Receive.VianetResponse> doVianetPaymentRequest(@Url String url, @Field("data") String data);

        /**
         * The QR history call further down reuses this IBFTResponse class, so both histories parse
         * the same fields.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory.IBFTResponse> fetchIBFTHistory(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.pojo.WalletTransactionResponse> fetchWalletHistory(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Model.CashlessMerchantResponse> fetchCashlessMerchantHistory(@Url String url, @Field("data") String data);

        /**
         * Both cashback calls decode into models from the Cashback package: the service list here
         * and the cashback details next.
         */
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

        /**
         * The document list and a document's detail are separate calls with separate answer
         * classes from two packages.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.documents.DocumentListResponse.DocumentListResponse> getDocumentList(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.viewDocument.DocumentResponse.DocumentResponse> fetchDocumentDetail(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.viewFeedbacks.model.FetchFeedbackResponse> fetchFeedbacks(@Url String url, @Field("data") String data);

        /**
         * The only call with two form fields: the encoded data and passengerList, each
         * percent-encoded separately into the body.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.FlightReceipantPojo> sendFlightPassengerDetail(@Url String url, @Field("data") String data, @Field("passengerList") String passengerList);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Pojo.Receive.FlightListReturn> searchFlight(@Url String url, @Field("data") String data);

        /**
         * Loan details, schedule, product list and total repayment are all path-named under
         * BASEURL2 and carry only the encoded data.
         */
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

        /**
         * Path-named under BASEURL2 like the rate calls below, and carrying only the encoded data.
         */
        @FormUrlEncoded
        @POST("getNotificationHistory")
        Call<com.mitavel.mdabali.Pojo.NotificationResponse> getNotificationHistory(@Field("data") String data);

        /**
         * Stock market, forex and gold-silver rates each decode into their own class, and none of
         * them passes a URL.
         */
        @FormUrlEncoded
        @POST("getStockMarket")
        Call<com.mitavel.mdabali.Pojo.Receive.StockMarketResponse> getStockMarket(@Field("data") String data);

        @FormUrlEncoded
        @POST("getForex")
        Call<com.mitavel.mdabali.Pojo.ForexResponse> getForex(@Field("data") String data);

        @FormUrlEncoded
        @POST("getGoldSilver")
        Call<com.mitavel.mdabali.Pojo.GoldSilverResponse> getGoldSilver(@Field("data") String data);

        // ---- end of flights, loans, cooperative information, histories, cashback, documents ----

        // ---- utility, internet and TV bills, top-ups, WePay, MeroShare, school fees ----

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Pojo.Receive.VianetResponse> getVianetUserDetails(@Url String url, @Field("data") String data);

        /**
         * This lookup and its payment below have separate answer classes, unlike the section's
         * first lookup, which shares its class with a payment call.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkResponse.WLinkResponse> getWLinkUserDetails(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkPaymentResponse.WLinkPaymentResponse> worldLinkPaymentRequest(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Pojo.Receive.WebsurferDetailsModel> getWebsurferUserDetails(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Pojo.Receive.ArrownetDetailsModel> getArrownetUserDetails(@Url String url, @Field("data") String data);

        /**
         * A payment confirmation that answers with a model from the Receive package rather than
         * MessageAndStatus.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Pojo.Receive.Confirm_Khanepani_Payment_Model> confirmbKhapaniPayment(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.Techmind.Response.TechMindGetDetailsResponse> getUserDetailsForTechMind(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.ClassicTech.Response.ClassicTechGetDetailsResponse> getUserDetailsForClassicTech(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.utilities.Internet.Barahi.GetDetailsResponse.BarahiGetDetailsResponse> getUserDetailsForBarahi(@Url String url, @Field("data") String data);

        /**
         * This payment answers with plain MessageAndStatus while its lookup has a dedicated class;
         * the next pair splits the same way.
         */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> payBarahi(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.utilities.Internet.Broadlink.GetDetailsResponse.BroadLinkGetDetailsResponse> getUserDetailsForBroadlink(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> payBroadlink(@Url String url, @Field("data") String data);

        /**
         * A payment with no details lookup declared alongside it, answering with its own class.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.topup.Tv.ClearTV.ClearTVPaymentResponse> payClearTV(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.topup.Tv.SimTv.GetDetailsResponse.SimTvGetDetailsResponse> getUserDetailsForSimTv(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> confirmSimTvPayment(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.topup.Tv.MeroTv.meroTvResponse.meroTvUserResponse.MeroTvUserResponse> getMeroTVUserDetails(@Url String url, @Field("data") String data);

        /**
         * The payment answer reuses the Receive package's Confirm_Websurfer_Payment_Model, so its
         * fields are the ones that class declares.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Pojo.Receive.Confirm_Websurfer_Payment_Model> confirmMeroTVPayment(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.topup.Tv.MaxTV.MaxTVUserDetail> getUserDetailsForMAXTV(@Url String url, @Field("data") String data);

        /**
         * The lookup above and this payment each have a dedicated class in the same package.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.topup.Tv.MaxTV.MaxTvPaymentResponse.MaxTvPaymentResponse> payMaxTV(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.topup.Tv.DishHome.GetDetailsResponse.DTHGetDetailsResponse> getUserDetailsForDishHome(@Url String url, @Field("data") String data);

        /**
         * Answers only MessageAndStatus, while the lookup above returns a dedicated details class.
         */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> confirmDishHomePayment(@Url String url, @Field("data") String data);

        /**
         * Three lookups, each with its own answer class, pair with the three confirm calls below,
         * which all answer MessageAndStatus.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyWalletGetDetailsResponse.SkyWalletGetDetailsResponse> getDetailsSkyWallet(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyTvGetDetailsResponse.SkyTvGetDetailsResponse> getDetailsSkyTv(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyInternetGetDetailsResponse.SkyInternetGetDetailsResponse> getDetailsSkyInternet(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> confirmPaymentSkyWallet(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> confirmPaymentSkyTv(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> confirmPaymentSkyInternet(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.topup.Tv.PrabhuTv.GetDetailsResponse.PrabhuTvGetDetailsResponse> getUserDetailsForPrabhuTv(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> payPrabhuTv(@Url String url, @Field("data") String data);

        /**
         * The pack list has its own answer class, while the purchase below answers only
         * MessageAndStatus.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.NcellDataPack.NcellDataPackResponse.NcellDataPackResponse> getNcellDataPacks(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> payNcellDataPack(@Url String url, @Field("data") String data);

        /**
         * The service charge, the transaction and the status check are three calls with three
         * answer classes from one package.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.wepay.serviceCharge.WePayServiceChargeResponse> fetchServiceChargeWePay(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.wepay.wepayTransactionResponse.WepayTransactionResponse> wePayTransaction(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.wepay.statusCheck.WePayStatusResponse> checkWePayStatus(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.MeroShare.MeroShareDpResponse.MeroShareDpResponse> getMeroShareDpResponse(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.MeroShare.MeroShareGetDetailsResponse.MeroShareDetailsResponse> getMeroShareDetailsResponse(@Url String url, @Field("data") String data);

        /**
         * Its answer class is named simply Response, which is why the full package path is written
         * out.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.MeroShare.MeroSharePaymentResponse.Response> getMeroSharePaymentResponse(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.SchoolPayment.Model.SchoolListResponse> getSchoolList(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> topUpOnline(@Url String url, @Field("data") String data);

        /**
         * UtilityPaymentPresenterImpl posts its encoded payload here with a full URL and treats a
         * "success" status as a completed payment.
         */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> utilityPayment(@Url String url, @Field("data") String data);

        /**
         * The offline bill payment is path-named under BASEURL2, while the online bill and
         * counters below take full URLs.
         */
        @FormUrlEncoded
        @POST("payNeaOfflineBill")
        Call<MessageAndStatus> payNeaOfflineBill(@Field("data") String data);

        @POST("getNeaOfflineCenters")
        Call<com.mitavel.mdabali.Pojo.Receive.NeaOfflineCenters> getNeaOfflineCenters();

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Pojo.Receive.OnlineCounterList> getNeaOnlineCounters(@Url String url, @Field("data") String data);

        /**
         * Fetches the bill through a full URL, as the counters call above does; payment of an
         * offline bill goes through the path-named call.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Pojo.Receive.NeaOnlineBill> getNeaOnlineBill(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.utilities.khanepani.model.Khanepani_counter_model> getKhanepaniCounters(@Url String url, @Field("data") String data);

        /**
         * The counters and the bill both decode into models from the same utilities package.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.utilities.khanepani.model.Khanepani_Bill_model> getKhanepaniBill(@Url String url, @Field("data") String data);

        // ---- end of utility, internet and TV bills, top-ups, WePay, MeroShare, school fees ----

        // ---- agents, e-teller, loan dues, statements, insurance ----

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.AgentModule.Model.AgentResponse.AgentResponse> getAgentData(@Url String url, @Field("data") String data);

        /**
         * The agent's settlement data and the fund settlement itself are separate calls with
         * separate answer classes.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.AgentModule.Model.AgentSettlementResponse.AgentSettlementResponse> getAgentSettlementData(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.AgentModule.Model.AgentFundSettlementResponse.AgentFundSettlementResponse> agentFundSettlement(@Url String url, @Field("data") String data);

        /**
         * The transfer and the fund-source lookup below each answer with their own agent-module
         * class.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.AgentModule.Model.AgentFundTransferResponse.AgentFundTransferResponse> agentFundTransfer(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.AgentModule.Model.FundSourceResponse.FundSourceResponse> getFundSource(@Url String url, @Field("data") String data);

        /**
         * The agent's loan calls mirror the customer's further down: due list, payment, deposit
         * schedule and loan schedule, each with an agent-side answer class.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanDepositDueListResponse.AgentLoanDepositDueListResponse> getLoanDepositDueListAgent(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanPaymentResponse.AgentLoanPaymentResponse> agentPayLoan(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentDepositScheduleResponse.AgentDepositScheduleResponse> fetchDepositScheduleAgent(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanScheduleResponse.AgentLoanScheduleResponse> fetchLoanScheduleAgent(@Url String url, @Field("data") String data);

        /**
         * V2 takes a URL and answers with LoanStatementModel; the older requestLoanStatement is
         * path-named under BASEURL2.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.Loan.LoanStatement.Model.LoanStatementModel> requestLoanStatementV2(@Url String url, @Field("data") String data);

        /**
         * The customer's loan payment, the counterpart of agentPayLoan above, with its own answer
         * class.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.LoanPayment.model.LoanPaymentResponse> payLoan(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.LoanPayment.LoanDepositDueListResponse.LoanDepositDueListResponse> getLoanDepositDueList(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.LoanPayment.DepositScheduleResponse.DepositScheduleResponse> fetchDepositSchedule(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.LoanPayment.LoanScheduleResponse.LoanScheduleResponse> fetchLoanSchedule(@Url String url, @Field("data") String data);

        /**
         * The passbook calls return account lists and statements for loans and deposits, plus a
         * share statement that has no list call.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.digitalStatement.loan.loanAccountListResponse.LoanAccountListResponse> getPassbookLoanAccountList(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.digitalStatement.loan.loanAccountStatementResponse.LoanAccountStatementResponse> getPassbookLoanAccountStatement(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.digitalStatement.share.shareStatementResponse.ShareStatementResponse> getPassbookShareAccountStatement(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.digitalStatement.deposit.depositAccountListResponse.DepositAccountListResponse> getPassbookDepositAccountList(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.digitalStatement.deposit.depositAccountStatementResponse.DepositAccountStatementResponse> getPassbookDepositAccountStatement(@Url String url, @Field("data") String data);

        /**
         * Answers with the V2 model from the deposit-statement package, the same package as
         * getDepositStatementAccounts.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.DepositStatement.Model.DepositStatementModelV2> getDepositStatement(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail.Model.InsurancePolicyDetailsModel> getInsurancePolicyDetails(@Url String url, @Field("data") String data);

        /**
         * Takes only a URL and no form, so nothing but the address identifies the request.
         */
        @POST
        Call<com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.Model.InsuranceCounterModel> getInsuranceCounters(@Url String url);

        /**
         * Declared with the older retrofit's annotations, so it goes through getClient with a full
         * URL, not through the e-teller client. The three credentials are separate form fields
         * here rather than one encoded data field.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.ETeller.Model.GetTokenResponse> getETellerToken(@Url String url, @Field("username") String username,
                @Field("password") String password, @Field("grant_type") String grantType);

        /**
         * The e-teller server's calls (through getETellerClient): each sends the Bearer token, the
         * cooperative as the Header part and the request's JSON as the Data part, and its answer's
         * Data is the JSON of the caller's model.
         */
        @retrofit2.http.Multipart
        @retrofit2.http.POST("fetchPaymentRequestTranHistory")
        retrofit2.Call<com.mitavel.mdabali.ui.ETeller.Model.SetupDataResponse> fetchPaymentRequestTranHistory(
                @retrofit2.http.Header("Authorization") String authorization,
                @retrofit2.http.Part("Header") okhttp3.RequestBody header,
                @retrofit2.http.Part("Data") okhttp3.RequestBody data);

        /**
         * Like the history call above, it returns a retrofit2.Call, so it has to be used through
         * getETellerClient; the older client does not read retrofit2 annotations.
         */
        @retrofit2.http.Multipart
        @retrofit2.http.POST("getSetupData")
        retrofit2.Call<com.mitavel.mdabali.ui.ETeller.Model.SetupDataResponse> getSetupData(
                @retrofit2.http.Header("Authorization") String authorization,
                @retrofit2.http.Part("Header") okhttp3.RequestBody header,
                @retrofit2.http.Part("Data") okhttp3.RequestBody data);

        /**
         * A retrofit2.Call runs only once, so a retry needs clone() rather than a second enqueue.
         */
        @retrofit2.http.Multipart
        @retrofit2.http.POST("getAccountList")
        retrofit2.Call<com.mitavel.mdabali.ui.ETeller.Model.SetupDataResponse> getAccountList(
                @retrofit2.http.Header("Authorization") String authorization,
                @retrofit2.http.Part("Header") okhttp3.RequestBody header,
                @retrofit2.http.Part("Data") okhttp3.RequestBody data);

        /**
         * Multipart like its neighbours: the Header and Data parts travel as separate form-data
         * parts, each with the content type of its RequestBody.
         */
        @retrofit2.http.Multipart
        @retrofit2.http.POST("withdrawDepositRequest")
        retrofit2.Call<com.mitavel.mdabali.ui.ETeller.Model.SetupDataResponse> withdrawDepositRequest(
                @retrofit2.http.Header("Authorization") String authorization,
                @retrofit2.http.Part("Header") okhttp3.RequestBody header,
                @retrofit2.http.Part("Data") okhttp3.RequestBody data);

        /**
         * Every e-teller call decodes into SetupDataResponse, so the calls differ only in their
         * path and in what the caller puts into the Data part.
         */
        @retrofit2.http.Multipart
        @retrofit2.http.POST("paymentRequest")
        retrofit2.Call<com.mitavel.mdabali.ui.ETeller.Model.SetupDataResponse> paymentRequest(
                @retrofit2.http.Header("Authorization") String authorization,
                @retrofit2.http.Part("Header") okhttp3.RequestBody header,
                @retrofit2.http.Part("Data") okhttp3.RequestBody data);

        // ---- end of agents, e-teller, loan dues, statements, insurance ----

        // ---- transfers, bank-to-cooperative, QR payments, wallet, remittance ----

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.BankFundTransfer.Response.BankFundTransferResponse.BankFundTransferResponse> transferFund(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.BankFundTransfer.Response.BankListResponse> fetchBankList(@Url String url, @Field("data") String data);

        /**
         * The service charge has its own answer class, separate from the transfer's
         * BankFundTransferResponse.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.BankFundTransfer.IBFTServiceChargeResponse.IBFTServiceChargeResponse> getServiceChargeData(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.BankFundTransfer.Response.IBFTServiceProviderListResponse.IBFTServiceProviderListResponse> fetchServiceProviderList(@Url String url, @Field("data") String data);

        /**
         * Bank list, payment and status check are three calls with answer classes from the
         * BankToCooperative package.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.BankToCooperative.BankListResponse.BtcBankListResponse> getBtcBankList(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.BankToCooperative.BtcPaymentResponse.BtcPaymentResponse> payBtc(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.BankToCooperative.BtcStatusResponse.BtcStatusResponse> checkBtcStatus(@Url String url, @Field("data") String data);

        /** The scanner's QR check (ScanQrActivity): the merchant, QR type and amount with the session's ids. */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.FonepayQR.ValidateQRResponse.ValidateQrResponse> validateQR(@Url String url, @Field("data") String data);

        /**
         * The offline check shares ValidateQrResponse with validateQR above, so one parser serves
         * both.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.FonepayQR.ValidateQRResponse.ValidateQrResponse> validateOfflineQR(@Url String url, @Field("data") String data);

        /**
         * The QR payment confirmation answers with its own payment class rather than the
         * validation one.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.FonepayQR.FonepayPaymentResponse.FonepayPaymentResponse> confirmFonepayQRCodePayment(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.AccessCodeListResponse.AccessCodeListResponse> fetchAccessCodeList(@Url String url, @Field("data") String data);

        /**
         * The access code list and the customer's transaction list decode into two classes of the
         * same package.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.CashlessHistoryResponse> fetchCustomerTransactionList(@Url String url, @Field("data") String data);

        /**
         * The QR payment history is decoded with the same IBFTResponse class as fetchIBFTHistory.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory.IBFTResponse> fetchFonepayQRHistory(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.pojo.NewTransactionDetailResponse> getnewTransactionDetails(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.FundTransfer.GetBeneficiaryDetailsResponse.GetBeneficiaryDetailsResponse> verifyBeneficiaryDetails(@Url String url, @Field("data") String data);

        /**
         * Answers with MobileBankingResponse, not the MessageAndStatus that requestMobileBanking
         * returns.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.MobileBanking.MobileBankingResponse> mobileBanking(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.Wallet.WalletListResponse.WalletListResponse> fetchWalletList(@Url String url, @Field("data") String data);

        /**
         * Shares BankFundTransferResponse with transferFund, so a wallet load parses like a bank
         * transfer.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.ui.BankFundTransfer.Response.BankFundTransferResponse.BankFundTransferResponse> loadWallet(@Url String url, @Field("data") String data);

        /**
         * The remittance calls below each decode into their own class from the remittance package.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.EsewaRemit.Model.PurposeOfRemitResponse.PurposeOfRemitResponse> getPurposeOfRemit(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.EsewaRemit.Model.DistrictListResponse.DistrictListResponse> getDistrictList(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceServiceChargeResponse.RemittanceServiceChargeResponse> fetchServiceChargeRemit(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.EsewaRemit.Model.SendMoneyResponse.SendMoneyResponse> processRemitSendMoneyRequest(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceHistoryResponse.RemitHistoryResponse> fetchRemitHistory(@Url String url, @Field("data") String data);

        /**
         * Receiving money takes two calls: a check of the transaction, then the pay call below,
         * each with its own answer class.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse.RemitReceiveCheckTransactionResponse> remitReceiveCheckTransaction(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse.RemitReceivePayTxnRespose.RemitReceivePayTxnResponse> remitReceivePayTransaction(@Url String url, @Field("data") String data);

        /**
         * Decodes into TransactionUnlockResponse from the same remittance package.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.EsewaRemit.Model.TransactionUnlockResponse.TransactionUnlockResponse> callTransactionUnlockApi(@Url String url, @Field("data") String data);

        /**
         * The answer classes of this call and the next are nested types named Result inside their
         * response classes.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.CityExpressRemit.Model.AgentListResponse.Result> getLocationList(@Url String url, @Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.CityExpressRemit.Model.ServiceChargeResponse.Result> getServiceChargeCityExpress(@Url String url, @Field("data") String data);

        // ---- end of transfers, bank-to-cooperative, QR payments, wallet, remittance ----
    }
}
