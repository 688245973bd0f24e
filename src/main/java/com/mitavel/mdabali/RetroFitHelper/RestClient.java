package com.mitavel.mdabali.RetroFitHelper;

import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.LoanPayment.GoodBalanceResponse.GoodBalanceResponse;
import com.mitavel.mdabali.BuildConfig;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.SliderImageResponse;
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

        @FormUrlEncoded
        @POST
        Call<DynamicDashboardResponse> fetchDynamicDashboard(@Url String url, @Field("data") String data);

        // ---- end of start, dashboard and shared screens ----

        // ---- flights, loans, cooperative information, histories, cashback, documents ----

        // ---- end of flights, loans, cooperative information, histories, cashback, documents ----

        // ---- utility, internet and TV bills, top-ups, WePay, MeroShare, school fees ----

        // ---- end of utility, internet and TV bills, top-ups, WePay, MeroShare, school fees ----

        // ---- agents, e-teller, loan dues, statements, insurance ----

        // ---- end of agents, e-teller, loan dues, statements, insurance ----

        // ---- transfers, bank-to-cooperative, QR payments, wallet, remittance ----

        // ---- end of transfers, bank-to-cooperative, QR payments, wallet, remittance ----
    }
}
