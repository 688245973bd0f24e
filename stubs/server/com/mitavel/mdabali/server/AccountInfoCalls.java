/*
 * Stand-in for the cooperative's mobile-banking server: the account-information calls
 * (security tips, my account information, PIN history) and the day's market rates (stocks,
 * exchange rates, gold and silver). Each answer is computed from the Bank's state and the
 * request, in the keys of the app's response class for that call.
 */
package com.mitavel.mdabali.server;

import static com.mitavel.mdabali.server.StandInServer.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AccountInfoCalls extends Calls {
    AccountInfoCalls(StandInServer server) {
        super(server);
    }

    @Override
    void install() {
        server.route("ay123opZmV0Y2hTZWN1cml0eVRpcHM=", this::securityTips);
        server.route("fetchMyAccountInfo", this::myAccountInfo);
        server.route("pinHistory", this::pinHistory);
        server.route("getStockMarket", this::stockMarket);
        server.route("getForex", this::forex);
        server.route("getGoldSilver", this::goldSilver);
    }

    /** SecurityTipsResponse: the tips, each in SecurityTipsDataItem's keys. */
    private JsonElement securityTips(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (Bank.SecurityTip t : bank.securityTips) {
            JsonObject item = new JsonObject();
            item.addProperty("MESSAGETEXT", t.text);
            item.addProperty("MESSAGETEXTNEP", t.textNep);
            data.add(item);
        }
        return withData(data);
    }

    /**
     * MyAccountInfoResponse: the customer's deposits, loans and shares, behind the PIN. A loan's
     * dues are the principal still owed and the interest on it to date.
     */
    private JsonElement myAccountInfo(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        JsonArray deposits = new JsonArray();
        for (Bank.Account a : c.deposits) {
            JsonObject item = new JsonObject();
            item.addProperty("productName", a.product);
            item.addProperty("accountNo", a.number);
            item.addProperty("amount", a.balance);
            item.addProperty("drCr", a.balance.signum() < 0 ? "DR" : "CR");
            item.addProperty("period", a.period);
            item.addProperty("openingDate", a.openingDate);
            item.addProperty("matureDate", a.matureDate);
            deposits.add(item);
        }
        JsonArray loans = new JsonArray();
        for (Bank.Loan l : c.loans) {
            JsonObject item = new JsonObject();
            item.addProperty("productName", l.product);
            item.addProperty("accountNo", l.number);
            item.addProperty("duePrincipalAmount", l.balance);
            item.addProperty("dueInterestAmount", bank.interestToDate(l));
            item.addProperty("openingDate", l.opened.toString());
            item.addProperty("expiryDate", l.maturity().toString());
            loans.add(item);
        }
        JsonArray shares = new JsonArray();
        for (Bank.Share s : c.shares) {
            JsonObject item = new JsonObject();
            item.addProperty("shareTypeName", s.type);
            item.addProperty("certificateNo", s.certificateNo);
            item.addProperty("issueDate", s.issueDate);
            item.addProperty("kittaQty", s.kitta);
            item.addProperty("amount", s.amount);
            shares.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("CustomerCode", c.customerCode);
        data.add("DepositInfo", deposits);
        data.add("LoanInfo", loans);
        data.add("ShareInfo", shares);
        return withData(data);
    }

    /** PinHistoryResponse: the PINs the bank issued to the customer. */
    private JsonElement pinHistory(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (String pin : c.pinHistory) {
            JsonObject item = new JsonObject();
            item.addProperty("pinno", pin);
            data.add(item);
        }
        return withData(data);
    }

    /** StockMarketResponse: the day's closing prices; the summary is empty. */
    private JsonElement stockMarket(JsonObject req) {
        if (!ourCooperative(req)) return unknownCooperative(req);
        JsonArray stocks = new JsonArray();
        for (Bank.Stock s : bank.market.stocks) {
            JsonObject item = new JsonObject();
            item.addProperty("companyName", s.companyName);
            item.addProperty("closingPrice", s.closingPrice);
            stocks.add(item);
        }
        JsonObject answer = success("");
        answer.add("stocklist", stocks);
        answer.add("summary", new JsonArray());
        return answer;
    }

    /** ForexResponse: each currency's buying and selling rate, in Pojo.Forex's keys. */
    private JsonElement forex(JsonObject req) {
        if (!ourCooperative(req)) return unknownCooperative(req);
        JsonArray data = new JsonArray();
        for (Bank.Rate r : bank.market.forex) {
            JsonObject item = new JsonObject();
            item.addProperty("curency", r.currency);
            item.addProperty("buy", r.buy);
            item.addProperty("sell", r.sell);
            data.add(item);
        }
        return withData(data);
    }

    /** GoldSilverResponse: gold and silver prices, each value written "Rs. <price>". */
    private JsonElement goldSilver(JsonObject req) {
        if (!ourCooperative(req)) return unknownCooperative(req);
        JsonArray data = new JsonArray();
        for (Bank.Metal m : bank.market.metals) {
            JsonObject item = new JsonObject();
            item.addProperty("name", m.name);
            item.addProperty("value", "Rs. " + m.price);
            data.add(item);
        }
        return withData(data);
    }
}
