/*
 * Stand-in for the cooperative's mobile-banking server: the transaction histories and their slips
 * (utility payments, bank transfers, wallet loads, QR and cashless payments, a merchant's received
 * payments), the services and the banks they are filtered by. Every list is read from the Bank's
 * records (Bank.transactions), where the payment, transfer, wallet and QR calls record theirs, and
 * filtered by the request's dates (Calls.day); "0" or "" in a filter means all.
 *
 * The DFS history (ay123opZmV0Y2hERlNUcmFuSGlzdG9yeQ==) asks by service_provider / service_scope
 * ("0" as provider: every provider of the scope). SCOPES maps the record types it answers:
 *   "ibft" (to another bank) 1003/1, "btc" (bank to cooperative load) 5/1, "wallet" 0/2, "qr" 1/5,
 *   "remit" (remittance sent and received) 0/3.
 * An area whose records this history lists adds its type there.
 * Its bank_code is a bank's code (a record's service), for scope 5 the paying account's access code
 * (QRHistoryActivity's filter) or the merchant's code (a record's target: FonePayQrHistoryActivity's);
 * bank_ac is the other side's account or wallet id (a record's target); tran_type is DR or CR.
 */
package com.mitavel.mdabali.server;

import static com.mitavel.mdabali.server.StandInServer.failed;
import static com.mitavel.mdabali.server.StandInServer.str;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class HistoryCalls extends Calls {
    /** Record type → {service_provider, service_scope} of the DFS history. */
    static final Map<String, String[]> SCOPES = Map.of(
            "ibft", new String[] {"1003", "1"},
            "btc", new String[] {"5", "1"},
            "wallet", new String[] {"0", "2"},
            "qr", new String[] {"1", "5"},
            "remit", new String[] {"0", "3"});

    HistoryCalls(StandInServer server) {
        super(server);
    }

    @Override
    void install() {
        server.route("fetchMobilePaymentTransactionList", this::utilityHistory);
        server.route("ay123opZmV0Y2hBY3Rpb25Db2Rlcw==", req -> customer(req) == null ? notCustomer(req) : withData(new Gson().toJsonTree(bank.services)));
        server.route("ay123opZmV0Y2hCYW5rTGlzdA==", this::bankList);
        server.route("ay123opZmV0Y2hERlNUcmFuSGlzdG9yeQ==", this::dfsHistory);
        server.route("ay123opZmV0Y2hERlNUcmFuRGV0YWls", this::transactionDetail);
        server.route("ay123opZmV0Y2hDYXNobGVzc0ZpbHRlck9wdGlvbnM=", this::accessCodes);
        server.route("ay123opZmV0Y2hDYXNoTGVzc1BheW1lbnRMaXN0", this::cashlessPayments);
        server.route("ay123opZ2V0Q2FzaGxlc3NNZXJjaGFudFRyYW5zYWN0aW9ucw==", this::merchantHistory);
    }

    static boolean all(String filter) {
        return filter.isEmpty() || filter.equals("0");
    }

    /** The records in the request's date_from..date_to that pass the test, newest first. */
    private List<Bank.Transaction> records(JsonObject req, Predicate<Bank.Transaction> test) {
        LocalDate from = day(req, "date_from"), to = day(req, "date_to");
        List<Bank.Transaction> out = new ArrayList<>();
        for (Bank.Transaction t : bank.transactions) if (t.within(from, to) && test.test(t)) out.add(t);
        out.sort(Comparator.comparing((Bank.Transaction t) -> t.date).reversed());
        return out;
    }

    /** The other side's institution: the bank of a transfer or load, the wallet or remittance provider, else the payee. */
    private String institution(Bank.Transaction t) {
        Bank.OtherBank b = bank.otherBank(t.service);
        return b != null ? b.name : t.type.equals("wallet") || t.type.equals("remit") ? t.service : t.targetName;
    }

    /** The customer's utility payments and top-ups (HistoryItem), service_id an action code. */
    private JsonElement utilityHistory(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        String service = str(req, "service_id");
        JsonArray data = new JsonArray();
        for (Bank.Transaction t : records(req, t -> t.mobile.equals(c.mobile)
                && (t.type.equals("utility") || t.type.equals("topup")) && (all(service) || service.equalsIgnoreCase(t.service)))) {
            Bank.Service s = bank.service(t.service);
            JsonObject o = new JsonObject();
            o.addProperty("SERVICETYPE", t.service);
            o.addProperty("SERVICEDESCRIPTION", s == null ? t.service : s.description);
            o.addProperty("SYSDATE", t.dateText());
            o.addProperty("PAYMENTAMT", t.amountText());
            o.addProperty("CHANNEL", t.details.getOrDefault("channel", "1"));
            o.addProperty("ACNO", t.accountNumber);
            o.addProperty("BENMOBILENO", t.target);
            data.add(o);
        }
        return withData(data);
    }

    private JsonElement bankList(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (Bank.OtherBank b : bank.banks) {
            JsonObject o = new JsonObject();
            o.addProperty("BANK_CODE", b.code);
            o.addProperty("BANK_NAME", b.name);
            data.add(o);
        }
        return withData(data);
    }

    /** Bank transfers, wallet loads, QR payments... by provider and scope (IBFTResponse.Data). */
    private JsonElement dfsHistory(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        String provider = str(req, "service_provider"), scope = str(req, "service_scope");
        String bankCode = str(req, "bank_code"), account = str(req, "bank_ac"), tranType = str(req, "tran_type");
        JsonArray data = new JsonArray();
        for (Bank.Transaction t : records(req, t -> {
            String[] of = SCOPES.get(t.type);
            if (of == null || !t.mobile.equals(c.mobile) || !of[1].equals(scope) || !(all(provider) || of[0].equals(provider))) return false;
            Bank.Account paying = bank.account(t.accountNumber);
            String code = scope.equals("5") ? (paying == null ? "" : paying.accessCode) : t.service;
            return (all(bankCode) || bankCode.equalsIgnoreCase(code) || scope.equals("5") && bankCode.equalsIgnoreCase(t.target))
                    && (all(account) || account.equals(t.target))
                    && (all(tranType) || tranType.equalsIgnoreCase(t.drCr));
        })) {
            JsonObject o = new JsonObject();
            o.addProperty("REQUEST_ID", t.reference);
            o.addProperty("REQUEST_TYPE", t.drCr);
            o.addProperty("PAYMENT_DATE", t.date.toLocalDate().toString());
            o.addProperty("AMOUNT", t.amountText());
            o.addProperty("BANK_NAME", institution(t));
            o.addProperty("BANK_AC", t.target);
            o.addProperty("CBS_CUSTOMER_AC", t.accountNumber);
            o.addProperty("REMARKS", t.remarks);
            o.addProperty("SERVICE_PROVIDER_ID", SCOPES.get(t.type)[0]);
            o.addProperty("SERVICE_SCOPE_ID", SCOPES.get(t.type)[1]);
            o.addProperty("REFERENCE_ID", t.details.getOrDefault("pinNo", t.reference));
            o.addProperty("BENEFICIARY_NAME", t.targetName);
            o.addProperty("BENEFICIARY_CONTACT", t.target);
            o.addProperty("EXTRA_AMOUNT", money(t.charge));
            data.add(o);
        }
        return withData(data);
    }

    /** One of the customer's records by request_id, for its slip (transactionDetail.pojo.Data). */
    private JsonElement transactionDetail(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        Bank.Transaction t = bank.transaction(str(req, "request_id"));
        if (t == null || !t.mobile.equals(c.mobile)) return failed("Transaction not found");
        JsonObject o = new JsonObject();
        o.addProperty("REQUEST_ID", t.reference);
        o.addProperty("REQUEST_TYPE", t.drCr);
        o.addProperty("LOGO", imageUrl("logo-" + t.type));
        o.addProperty("PAYMENT_DATE", t.dateText());
        o.addProperty("AMOUNT", t.amountText());
        o.addProperty("CBS_CUSTOMER_AC", t.accountNumber);
        o.addProperty("SENDER_NAME", c.name);
        o.addProperty("SENDER_CONTACT_DETAIL", c.mobile);
        o.addProperty("SENDER_ADDRESS", t.details.getOrDefault("senderAddress", ""));
        o.addProperty("REQ_MOBILE", c.mobile);
        o.addProperty("BANK_NAME", institution(t));
        o.addProperty("BANK_AC", t.target);
        o.addProperty("BENEFICIARY_NAME", t.targetName);
        o.addProperty("BENEFICIARY_ADDRESS", t.details.getOrDefault("beneficiaryAddress", ""));
        o.addProperty("REMARKS", t.remarks);
        o.addProperty("UNIQUE_REQUEST_ID", t.details.getOrDefault("uniqueRequestId", t.reference));
        o.addProperty("SERVICE_INFO_ID", t.details.getOrDefault("serviceInfoId", t.service));
        return withData(o);
    }

    /** The access codes of the customer's accounts, which the cashless history filters by. */
    private JsonElement accessCodes(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (Bank.Account a : c.deposits) {
            JsonObject o = new JsonObject();
            o.addProperty("accessCode", a.accessCode);
            data.add(o);
        }
        return withData(data);
    }

    /** The customer's shop payments (CashlessHistoryResponse.Data), from the account of access_code. */
    private JsonElement cashlessPayments(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        String accessCode = str(req, "access_code");
        Bank.Account paying = c.depositByAccessCode(accessCode);
        JsonArray data = new JsonArray();
        for (Bank.Transaction t : records(req, t -> t.mobile.equals(c.mobile) && t.type.equals("shop")
                && (all(accessCode) || paying != null && paying.number.equals(t.accountNumber)))) {
            JsonObject o = new JsonObject();
            o.addProperty("TRAN_MESSAGE", t.remarks);
            o.addProperty("BEN_ACCOUNT_NO", t.target);
            o.addProperty("SHOP_NAME", t.targetName);
            o.addProperty("AMOUNT", t.amountText());
            o.addProperty("VCH_NO", t.reference);
            o.addProperty("SHOP_IMAGE", imageUrl("shop-" + t.target));
            o.addProperty("SYS_DATE", t.date.toLocalDate().toString());
            data.add(o);
        }
        return withData(data);
    }

    /** The shop and QR payments received on ac_no, one of the customer's accounts, after the PIN. */
    private JsonElement merchantHistory(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        String acNo = str(req, "ac_no");
        Bank.Account a = bank.account(acNo);
        if (a == null || !c.mobile.equals(a.ownerMobile)) return failed("Account " + acNo + " is not yours");
        JsonArray data = new JsonArray();
        for (Bank.Transaction t : records(req, t -> (t.type.equals("shop") || t.type.equals("qr")) && acNo.equals(t.target))) {
            JsonObject o = new JsonObject();
            o.addProperty("TRAN_MESSAGE", t.remarks);
            o.addProperty("PAYMENT_BY", t.mobile);
            o.addProperty("AMOUNT", t.amountText());
            o.addProperty("VCH_NO", t.reference);
            o.addProperty("SHOP_IMAGE", imageUrl("shop-" + acNo));
            o.addProperty("SYS_DATE", t.date.toLocalDate().toString());
            data.add(o);
        }
        return withData(data);
    }
}
