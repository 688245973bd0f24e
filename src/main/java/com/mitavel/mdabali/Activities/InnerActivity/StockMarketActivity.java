/*
 * Shows a searchable list of stock market entries that a presenter fetches. onCreate binds the
 * views, sets up the back control and asks the presenter for data only when a connection is
 * reported. The presenter then calls back through the view interface to show or hide the progress
 * dialog, report a failure, or deliver the stock and summary lists. On success the stock list goes
 * to an adapter on the list view, and a text watcher on the search field passes each edit to that
 * adapter's filter. Each callback that takes a service case reacts to STOCK_MARKET alone.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.Adapter.StockMarketAdaptor;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.CurrentDate;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.StockMarket;
import com.mitavel.mdabali.Pojo.StockSummary;
import com.mitavel.mdabali.Presenter.StockMarketPresenter;
import com.mitavel.mdabali.PresenterImpl.StockMarketPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.View.IStockView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StockMarketActivity extends BaseActivity implements IStockView {
    CurrentDate currentDate;
    StockMarketAdaptor stockMarketAdaptor;
    ListView stocklist;
    TransparentProgressDialog progressDialog;
    ConnectionDetector connectionDetector;
    StockMarketPresenter stockMarketPresenter;
    @BindView(R.id.eng_date)
    TextView eng_date;
    @BindView(R.id.nep_date)
    TextView nep_date;

    /**
     * Both lists are null until onSuccessStockList stores what the presenter delivered. Of the
     * two, only the stock list reaches the adapter.
     */
    List<StockMarket> stockMarketList;
    List<StockSummary> stockSummaryList;
    @BindView(R.id.IVback)
    LinearLayout ivBack;
    @BindView(R.id.et_searchStock)
    EditText etSearchStock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_market_new);

        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout. It must also precede the next line, which uses ivBack.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(view -> onBackPressed());
        progressDialog = new TransparentProgressDialog(this);
        connectionDetector = new ConnectionDetector(this);

        // stocklist has no binding annotation, so it is looked up directly.
        stocklist = (ListView) findViewById(R.id.stocklist);
        connectionDetector = new ConnectionDetector(this);
        stockMarketPresenter = new StockMarketPresenterImpl(this);
        // With no connection no request is made and no message is shown, so the screen stays
        // empty.
        if (connectionDetector.isConnected()) {
            stockMarketPresenter.postDataForStockMarket();
        }

    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase gsc) {
        // Any other service case is ignored.
        switch (gsc) {
            case STOCK_MARKET:
                Toast.makeText(this, "Server/Network Issue", Toast.LENGTH_LONG).show();
                break;
        }

    }

    @Override
    public void onScreenPause() {
        stockMarketPresenter.onScreenPause();
    }

    @Override
    public void dismissProgress(GlobalServiceCase gsc) {
        switch (gsc) {
            case STOCK_MARKET:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void showProgress(GlobalServiceCase gsc) {
        switch (gsc) {
            case STOCK_MARKET:
                // There is no null check here, so the dialog built in onCreate must exist before
                // the presenter reports progress.
                progressDialog.show();
                break;
        }

    }

    @Override
    public void onSuccessStockList(List<StockMarket> stockMarketList, List<StockSummary> stockSummaryList) {
        // The dialog is dismissed here directly, without waiting for a dismissProgress call.
        progressDialog.dismiss();
        this.stockMarketList = stockMarketList;
        this.stockSummaryList = stockSummaryList;
        // Each success builds a new adapter over the delivered list and replaces the one on the
        // list view.
        stockMarketAdaptor = new StockMarketAdaptor(this, stockMarketList);
        stocklist.setAdapter(stockMarketAdaptor);
        stockMarketAdaptor.notifyDataSetChanged();

        // Every success call adds one more watcher to the search field. Each watcher reads the
        // stockMarketAdaptor field when it fires, so all of them filter the newest adapter.
        etSearchStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is filtered on every change. Typing "NI" and then "NIB"
                // runs the filter twice, the second time with "NIB". What counts as a match is
                // decided by the adapter.
                stockMarketAdaptor.getFilter().filter(s.toString());
                Log.d("counterAdapter", String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onInvalidResponseFromStock(MessageAndStatus messageAndStatus) {
        // The server's message is shown as it arrives.
        Toast.makeText(this, messageAndStatus.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Title-cases each run of ASCII letters: the first letter is upper-cased and the rest
     * lower-cased, while other characters are copied unchanged. For example, "hello WORLD-foo"
     * becomes "Hello World-Foo", and "abc123def" becomes "Abc123Def".
     */
    private String capitalize(String str) {
        StringBuffer buffer = new StringBuffer();
        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str);

        while (m.find()) {
            m.appendReplacement(buffer,
                    m.group(1).toUpperCase() + m.group(2).toLowerCase());
        }
        // appendTail copies the text after the last match, so an empty or letter-free input comes
        // back unchanged.
        return m.appendTail(buffer).toString();
    }
}
