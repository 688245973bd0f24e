/*
 * Stand-in for the cooperative's e-teller server (its own base address in the app): a token for
 * the app's client, then calls with that Bearer token and the multipart parts Header
 * ({ClientAlias}) and Data (the request's JSON), answered as {Header, Data} (SetupDataResponse),
 * Data holding the JSON text {ResultType, Message, Data}. They give the setup data and the
 * customer's accounts, take a withdrawal or deposit request at a branch and a payment request for
 * a beneficiary, each answered with a fresh code, and list those requests.
 * A request is a Bank transaction of type "eteller" (its service the TranOption: W, D or P) that
 * moves no money until a teller pays it against the code; so it names no account of the Bank's
 * records (statements leave it out) and keeps its account and fields in details.
 */
package com.mitavel.mdabali.server;

import static com.mitavel.mdabali.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

final class ETellerCalls extends Calls {
    /** One e-teller call: the request's Data for the customer its CustomerCode names, and the answer's Data. */
    private interface ETellerCall { JsonElement answer(Bank.Customer c, JsonObject data); }

    private final Set<String> tokens = new HashSet<>();
    private final SecureRandom random = new SecureRandom();

    ETellerCalls(StandInServer server) {
        super(server);
    }

    @Override
    void install() {
        server.routeWithoutData("token", this::token);
        server.routeWithoutData("getSetupData", eTeller(this::setupData));
        server.routeWithoutData("getAccountList", eTeller(this::accountList));
        server.routeWithoutData("withdrawDepositRequest", eTeller(this::withdrawDeposit));
        server.routeWithoutData("paymentRequest", eTeller(this::paymentRequest));
        server.routeWithoutData("fetchPaymentRequestTranHistory", eTeller(this::history));
    }

    /** GetTokenResponse: a new access token for the e-teller client's user name and password; else HTTP 400. */
    private JsonElement token(JsonObject req) {
        if (!str(req, "grant_type").equals("password") || !str(req, "username").equals(bank.eTeller.username)
                || !str(req, "password").equals(bank.eTeller.password)) {
            throw new Bank.Refused(400, "The user name or password is incorrect");
        }
        String token = String.format("%032x", new BigInteger(128, random));
        tokens.add(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", token);
        return answer;
    }

    /**
     * The call behind an issued Bearer token (else HTTP 401) for this cooperative's ClientAlias:
     * "Success" with the call's Data, or "Failure" with the refusal (an unknown customer code too).
     */
    private StandInServer.Call eTeller(ETellerCall call) {
        return req -> {
            String authorization = str(req, "Authorization");
            if (!authorization.startsWith("Bearer ") || !tokens.contains(authorization.substring("Bearer ".length()))) {
                throw new Bank.Refused(401, "Authorization has been denied for this request");
            }
            JsonObject result = new JsonObject();
            try {
                if (!bank.cooperative.id.equals(str(JsonParser.parseString(str(req, "Header")).getAsJsonObject(), "ClientAlias"))) {
                    throw new Bank.Refused("Unknown client " + str(req, "Header"));
                }
                JsonObject data = JsonParser.parseString(str(req, "Data")).getAsJsonObject();
                Bank.Customer c = bank.customerByCode(str(data, "CustomerCode"));
                if (c == null) throw new Bank.Refused("Customer code " + str(data, "CustomerCode") + " is not known");
                JsonElement answer = call.answer(c, data);
                result.addProperty("ResultType", "Success");
                result.addProperty("Message", answer.isJsonPrimitive() ? "Request received. Code " + answer.getAsString() : "");
                result.add("Data", answer);
            } catch (Bank.Refused r) {
                result.addProperty("ResultType", "Failure");
                result.addProperty("Message", r.getMessage());
            } catch (JsonParseException | IllegalStateException e) {
                result.addProperty("ResultType", "Failure");
                result.addProperty("Message", "Invalid request");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("Header", str(req, "Header"));
            answer.addProperty("Data", result.toString());
            return answer;
        };
    }

    /** SetupDataModel.Data: the document types, the sources of fund and the deposit above which one is named. */
    private JsonElement setupData(Bank.Customer c, JsonObject data) {
        JsonArray docTypes = new JsonArray();
        for (Bank.DocType d : bank.eTeller.docTypes) {
            JsonObject item = new JsonObject();
            item.addProperty("DocCode", d.code);
            item.addProperty("DocTypeName", d.name);
            item.addProperty("MaxFileSizeInKB", String.valueOf(d.maxFileSizeInKB));
            docTypes.add(item);
        }
        JsonArray sources = new JsonArray();
        for (Bank.FundSource f : bank.fundSources) {
            JsonObject item = new JsonObject();
            item.addProperty("Id", String.valueOf(f.id));
            item.addProperty("SourceFundName", f.name);
            item.addProperty("SourceOfFundLocalLanguage", f.nameNp);
            sources.add(item);
        }
        JsonObject setup = new JsonObject();
        setup.add("DocTypeList", docTypes);
        setup.add("SourceOfFundTypes", sources);
        setup.addProperty("SourceOfFundLimitAmount", money(bank.eTeller.sourceOfFundLimitAmount));
        return setup;
    }

    /** AcListModel.Data: the customer's deposit accounts and their good balance. */
    private JsonElement accountList(Bank.Customer c, JsonObject data) {
        JsonArray accounts = new JsonArray();
        for (Bank.Account a : c.deposits) {
            JsonObject item = new JsonObject();
            item.addProperty("AccountNo", a.number);
            item.addProperty("GoodBalance", a.balanceText());
            accounts.add(item);
        }
        return accounts;
    }

    /** The customer's own account the request names; else refused. */
    private static Bank.Account ownAccount(Bank.Customer c, JsonObject data) {
        for (Bank.Account a : c.deposits) if (a.number.equals(str(data, "AccountNo"))) return a;
        throw new Bank.Refused("Account " + str(data, "AccountNo") + " is not the customer's");
    }

    /** A positive whole number of the request (a validity); else refused. */
    private static int count(JsonObject data, String key) {
        try {
            int n = Integer.parseInt(str(data, key));
            if (n > 0) return n;
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Bank.Refused("Invalid " + key);
    }

    /** Records the customer's request, pending with Status "0" and a fresh code valid until the time given. */
    private Bank.Transaction request(Bank.Customer c, String tranOption, Bank.Account account, BigDecimal amount) {
        Set<String> codes = new HashSet<>();
        for (Bank.Transaction t : bank.transactions) if (t.type.equals("eteller")) codes.add(t.details.get("Code"));
        String code;
        do {
            code = String.format("%08d", random.nextInt(100_000_000));
        } while (codes.contains(code));
        Bank.Transaction t = bank.record(c, "eteller", tranOption, null, amount);
        t.status = "pending";
        t.details.put("AccountNo", account.number);
        t.details.put("Status", "0");
        t.details.put("Code", code);
        return t;
    }

    /**
     * PaymentRequestResponse.Data: the code of a withdrawal (at most the good balance) or deposit
     * (above the limit with a source of fund) from the customer's account at a known branch.
     */
    private JsonElement withdrawDeposit(Bank.Customer c, JsonObject data) {
        Bank.Account account = ownAccount(c, data);
        Bank.Branch branch = null;
        for (Bank.Branch b : bank.branches) if (b.code.equals(str(data, "BrCode"))) branch = b;
        if (branch == null) throw new Bank.Refused("Unknown branch " + str(data, "BrCode"));
        BigDecimal amount = Bank.amount(str(data, "Amount"));
        String option = str(data, "TranOption");
        if (!option.equals("W") && !option.equals("D")) {
            throw new Bank.Refused("Invalid TranOption " + option);
        } else if (option.equals("W") && amount.compareTo(account.balance) > 0) {
            throw new Bank.Refused("The amount is more than the good balance of " + account.number + " (Rs. " + account.balanceText() + ")");
        } else if (option.equals("D") && amount.compareTo(bank.eTeller.sourceOfFundLimitAmount) > 0 && str(data, "SourceOfFund").isEmpty()) {
            throw new Bank.Refused("Please choose the source of fund of a deposit above Rs. " + money(bank.eTeller.sourceOfFundLimitAmount));
        }
        int minutes = count(data, "ValideMinutes");
        Bank.Transaction t = request(c, option, account, amount);
        t.target = branch.code;
        t.targetName = branch.name;
        t.details.put("SourceOfFund", str(data, "SourceOfFund"));
        t.details.put("DepositFiles", String.valueOf(data.has("DepositFiles") ? data.getAsJsonArray("DepositFiles").size() : 0));
        t.details.put("ValidUntil", t.date.plusMinutes(minutes).format(Bank.DATE_TIME));
        return new JsonPrimitive(t.details.get("Code"));
    }

    /** PaymentRequestResponse.Data: the code a beneficiary is paid against, at most the account's balance. */
    private JsonElement paymentRequest(Bank.Customer c, JsonObject data) {
        Bank.Account account = ownAccount(c, data);
        BigDecimal amount = Bank.amount(str(data, "Amount"));
        if (amount.compareTo(account.balance) > 0) {
            throw new Bank.Refused("The amount is more than the balance of " + account.number + " (Rs. " + account.balanceText() + ")");
        }
        int days = count(data, "ValidDays");
        Bank.Transaction t = request(c, "P", account, amount);
        t.targetName = str(data, "BeneficiaryName");
        t.target = str(data, "BeneficiaryMobileNo");
        t.remarks = str(data, "Description");
        t.details.put("InstructionDuringPayment", str(data, "InstructionDuringPayment"));
        t.details.put("ValidUntil", t.date.plusDays(days).format(Bank.DATE_TIME));
        return new JsonPrimitive(t.details.get("Code"));
    }

    /**
     * ETellerHistoryModel.Data: the customer's requests whose TranOption the TranType names ("P"
     * payment requests, "WD" withdrawals and deposits) from FromDate to ToDate (yyyy-MM-dd).
     * CustomerName is whom the request is in the name of: the beneficiary of a payment request.
     */
    private JsonElement history(Bank.Customer c, JsonObject data) {
        JsonArray rows = new JsonArray();
        LocalDate from = day(data, "FromDate"), to = day(data, "ToDate");
        for (Bank.Transaction t : bank.transactions(c, "eteller")) {
            if (!str(data, "TranType").contains(t.service) || !t.within(from, to)) continue;
            boolean payment = t.service.equals("P");
            JsonObject row = new JsonObject();
            row.addProperty("CustomerName", payment ? t.targetName : c.name);
            row.addProperty("AccountNo", t.details.get("AccountNo"));
            row.addProperty("CustomerCode", c.customerCode);
            row.addProperty("TranDate", t.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
            row.addProperty("TranAmount", t.amountText());
            row.addProperty("TranOption", t.service);
            row.addProperty("Status", t.details.get("Status"));
            row.addProperty("BrCode", payment ? "" : t.target);
            row.addProperty("BrName", payment ? "" : t.targetName);
            row.addProperty("BeneficiaryMobileNo", payment ? t.target : c.mobile);
            rows.add(row);
        }
        return rows;
    }
}
