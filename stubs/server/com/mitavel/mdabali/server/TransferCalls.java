/*
 * Stand-in for the cooperative's mobile-banking server: the transfers area. Moving money to
 * another member of the cooperative (by account, or by the member's mobile number) and loading
 * a wallet. Each call checks the customer's PIN, moves the money in the Bank, and records it as a
 * Bank.Transaction that the histories, statements and slips read:
 *   "internal": both sides, the sender's DR and the member's CR, each naming the other's account
 *               in target and the other's name in targetName;
 *   "wallet":   DR, service the wallet's name, target the wallet id (the DFS wallet history and
 *               its slip read these);
 *   "btc":      a load from another bank through the payment gateway (OnePG), CR, service the bank's
 *               code, target the load's MerchantTxnId. The gateway's banks are the Bank's banks with
 *               a loadCharge; the load is a Bank.GatewayLoad that the gateway page (PaymentCalls,
 *               "Index") pays, and the status check (PaymentCalls.GATEWAY_STATUS) credits once;
 *   "qr":       a Fonepay QR payment (DFS provider 1, scope 5): service "fonepayqr", target the
 *               merchant's code, targetName its name; the merchant's account is credited;
 *   "ibft":     DR to another bank, service the bank's code, target the beneficiary's account,
 *               targetName the beneficiary, charge the slab's charge (the DFS bank-transfer history
 *               and its slip read these);
 *   "remit":    a remittance sent (DR, its charge the record's charge) or received (CR): service
 *               the provider's name, target and targetName the receiver's mobile and name,
 *               details "pinNo" (the DFS history at scope 3 lists these).
 * A QR payment runs in a session (Bank.QrSession): the scanner's check (validateQR) finds the scanned
 * text among Bank.merchantQrs and opens one under a log_id and gateway_id; an OFFLINE QR's amount
 * may be validated into it (validateOfflineQR); the payment closes it.
 * Remittance also has its lists and charge (Bank.Remit), and a received remittance's look-up,
 * which locks it for the payment or the unlock that must send the lock back. City Express's own
 * calls (GetLocationList, GetServiceCharge) answer in its Result shape, CODE "0" on success.
 */
package com.mitavel.mdabali.server;

import static com.mitavel.mdabali.server.StandInServer.failed;
import static com.mitavel.mdabali.server.StandInServer.str;
import static com.mitavel.mdabali.server.StandInServer.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

final class TransferCalls extends Calls {
    TransferCalls(StandInServer server) {
        super(server);
    }

    @Override
    void install() {
        server.route("fundTransfer", this::fundTransfer);
        server.route("ay123opZmV0Y2hXYWxsZXRMaXN0", this::walletList);
        server.route("ay123opcHJvY2Vzc1dhbGxldExvYWRSZXF1ZXN0", this::loadWallet);
        server.route("ay123opR2V0UGF5bWVudEluc3RydW1lbnREZXRhaWxz", this::btcBankList);
        server.route("ay123opR2V0UHJvY2Vzc0lk", this::payBtc);
        server.route("validateQR", this::checkQr);
        server.route("ay123opdmFsaWRhdGVPZmZsaW5lUVI=", this::validateOfflineQr);
        server.route("ay123opY29uZmlybVFSQ29kZVBheW1lbnQ=", this::payQr);
        server.route("ay123opcHJvY2Vzc1FSUmVxdWVzdA==", this::payQr);
        server.route("ay123opZ2V0Q2hhcmdlc0RldGFpbHM=", this::ibftCharges);
        server.route("ay123opcHJvY2Vzc0lCRlRSZXF1ZXN0", this::transferFund);
        server.route("ay123opZmV0Y2hJQkZUbGlzdA==", this::ibftProviders);
        server.route("ay123opZ2V0UmVtaXR0YW5jZQ==", req -> customer(req) == null ? notCustomer(req) : withData(purposes()));
        server.route("ay123opZ2V0RGlzdHJpY3RMaXN0", this::districts);
        server.route("GetLocationList", this::locations);
        server.route("ay123opZmV0Y2hDaGFyZ2VEZXRhaWxz", req -> withData(wrap("result", chargeResult(req))));
        server.route("GetServiceCharge", this::cityExpressCharge);
        server.route("ay123opc2VuZFRyYW5zYWN0aW9u", this::sendRemit);
        server.route("ay123opcGF5VHJhbnNhY3Rpb25DaGVjaw==", this::checkRemit);
        server.route("ay123opcGF5VHJhbnNhY3Rpb25Db25maXJt", this::payRemit);
        server.route("ay123opdHJhbnNhY3Rpb25VbmxvY2s=", req -> {
            locked(req).sessionId = null;
            return success("Remittance " + str(req, "pin_no") + " unlocked");
        });
    }

    /** {key: value} */
    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** The customer's own deposit account of that number; else Refused. */
    private Bank.Account ownAccount(Bank.Customer c, String number) {
        Bank.Account a = bank.account(number);
        if (a == null || !c.mobile.equals(a.ownerMobile)) throw new Bank.Refused("Account not found for this customer");
        return a;
    }

    /** PurposeOfRemitResponse's data: each purpose as its value. */
    private JsonArray purposes() {
        JsonArray data = new JsonArray();
        for (String p : bank.remit.purposes) {
            JsonObject o = new JsonObject();
            o.addProperty("value", p);
            data.add(o);
        }
        return data;
    }

    /** DistrictListResponse: each payout location as a district. */
    private JsonElement districts(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (Bank.PayoutLocation l : bank.remit.locations) {
            JsonObject o = new JsonObject();
            o.addProperty("district_name", l.district);
            o.addProperty("location_id", l.id);
            data.add(o);
        }
        return withData(data);
    }

    /** City Express's AgentListResponse.Result: the payout locations with their agents. */
    private JsonElement locations(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        JsonArray list = new JsonArray();
        for (Bank.PayoutLocation l : bank.remit.locations) {
            JsonObject o = new JsonObject();
            o.addProperty("Location_ID", l.id);
            o.addProperty("Agent_Name", l.agent);
            o.addProperty("District_Name", l.district);
            o.addProperty("Location_Name", l.name);
            list.add(o);
        }
        return wrap("GetLocationListResult", wrap("Return_LOCATION_LIST", list));
    }

    /** {"GetServiceChargeResult": charge and total} of the amount to the known payoutLocation; else Refused. */
    private JsonObject chargeResult(JsonObject req) {
        if (customer(req) == null) throw new Bank.Refused(notCustomer(req).get("message").getAsString());
        location(str(req, "payoutLocation"));
        BigDecimal amount = Bank.amount(str(req, "amount")), charge = charge(bank.remit.charges, amount);
        JsonObject result = new JsonObject();
        result.addProperty("CODE", "0");
        result.addProperty("MESSAGE", "Success");
        result.addProperty("SERVICE_CHARGE", money(charge));
        result.addProperty("COLLECT_AMOUNT", money(amount.add(charge)));
        result.addProperty("PAYOUT_AMOUNT", money(amount));
        return wrap("GetServiceChargeResult", result);
    }

    /** ServiceChargeResponse.Result: as chargeResult, a refusal as its CODE "1" and MESSAGE. */
    private JsonElement cityExpressCharge(JsonObject req) {
        try {
            return chargeResult(req);
        } catch (Bank.Refused r) {
            JsonObject result = new JsonObject();
            result.addProperty("CODE", "1");
            result.addProperty("MESSAGE", r.getMessage());
            return wrap("GetServiceChargeResult", result);
        }
    }

    private Bank.PayoutLocation location(String id) {
        for (Bank.PayoutLocation l : bank.remit.locations) if (l.id.equals(id)) return l;
        throw new Bank.Refused("Unknown payout location " + id);
    }

    /**
     * SendMoneyResponse: sends the amount from source_ac to the receiver at the payout location,
     * taking the amount and its charge from the account, under a new PIN no.
     */
    private JsonElement sendRemit(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Account from = ownAccount(c, str(req, "source_ac"));
        String provider = bank.remit.providers.get(str(req, "service_provider"));
        if (provider == null) throw new Bank.Refused("Unknown remittance provider " + str(req, "service_provider"));
        location(str(req, "payoutLocation"));
        if (!bank.remit.purposes.contains(str(req, "purposeOfRemittance"))) throw new Bank.Refused("Unknown purpose of remittance");
        BigDecimal amount = Bank.amount(str(req, "amount")), charge = charge(bank.remit.charges, amount);
        bank.debit(c, from.accessCode, amount.add(charge));
        Bank.Transaction t = bank.record(c, "remit", provider, from, amount);
        t.charge = charge;
        t.target = str(req, "receiverMobile");
        t.targetName = str(req, "receiverName");
        t.remarks = str(req, "remarks");
        t.details.put("pinNo", "RM" + bank.newReference());
        JsonObject data = new JsonObject();
        data.addProperty("SERVICE_CHARGE", money(charge));
        data.addProperty("COLLECT_AMOUNT", money(amount.add(charge)));
        data.addProperty("PINNO", t.details.get("pinNo"));
        JsonObject answer = success("Rs. " + t.amountText() + " sent to " + t.targetName);
        answer.add("data", data);
        return answer;
    }

    private Bank.Remittance remittance(String pinNo) {
        for (Bank.Remittance r : bank.remit.remittances) if (r.pinNo.equals(pinNo)) return r;
        throw new Bank.Refused("No remittance with PIN no. " + pinNo);
    }

    /** The remittance of pin_no, locked by the look-up whose session_id, pay_token_id and request_id the request sends; else Refused. */
    private Bank.Remittance locked(JsonObject req) {
        Bank.Remittance r = remittance(str(req, "pin_no"));
        if (r.sessionId == null || !r.sessionId.equals(str(req, "session_id")) || !r.payToken.equals(str(req, "pay_token_id"))
                || !r.requestId.equals(str(req, "request_id"))) {
            throw new Bank.Refused("Remittance " + r.pinNo + " is not locked by this look-up");
        }
        return r;
    }

    /**
     * RemitReceiveCheckTransactionResponse: the unpaid, unlocked remittance of pin_no to
     * beneficiary_name, which it locks.
     */
    private JsonElement checkRemit(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.Remittance r = remittance(str(req, "pin_no"));
        if (!r.receiverName.equalsIgnoreCase(str(req, "beneficiary_name"))) return failed("Remittance " + r.pinNo + " is not to " + str(req, "beneficiary_name"));
        if (r.paid) return failed("Remittance " + r.pinNo + " is already paid");
        if (r.sessionId != null) return failed("Remittance " + r.pinNo + " is locked by another look-up");
        r.sessionId = "S" + bank.newReference();
        r.requestId = bank.newReference();
        r.payToken = "T" + bank.newReference();
        JsonObject result = new JsonObject();
        String[] fields = {"REFNO", r.pinNo, "SENDER_NAME", r.senderName, "SENDER_ADDRESS", r.senderAddress, "RECEIVER_NAME", r.receiverName,
                "RECEIVER_ADDRESS", r.receiverAddress, "RECEIVER_MOBILE", r.receiverMobile, "PAYOUT_AMT", money(r.payout), "PAY_TOKEN_ID", r.payToken};
        for (int i = 0; i < fields.length; i += 2) result.addProperty(fields[i], fields[i + 1]);
        JsonObject data = wrap("Result", wrap("PayTXNCheckResult", result));
        data.addProperty("sessionId", r.sessionId);
        data.addProperty("request_id", Long.parseLong(r.requestId));
        return withData(data);
    }

    /**
     * RemitReceivePayTxnResponse: pays the locked remittance out into source_ac, the customer's
     * account, and records it (CR).
     */
    private JsonElement payRemit(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Remittance r = locked(req);
        Bank.Account to = ownAccount(c, str(req, "source_ac"));
        bank.credit(to, r.payout);
        r.paid = true;
        r.sessionId = null;
        Bank.Transaction t = bank.record(c, "remit", r.provider, to, r.payout);
        t.drCr = "CR";
        t.target = r.receiverMobile;
        t.targetName = r.receiverName;
        t.remarks = str(req, "remarks");
        t.details.put("pinNo", r.pinNo);
        JsonObject result = new JsonObject();
        result.addProperty("PayoutCommission", "0.00");
        result.addProperty("Confirm_ID", t.reference);
        result.addProperty("REFNO", r.pinNo);
        result.addProperty("PAID_DATE", t.dateText());
        return withData(wrap("result", wrap("PayTXNConfirmResult", result)));
    }

    /**
     * MobileBankingResponse: from the customer's account of access_code to the member's account_no
     * (which must be beneficiary_mobile_no's when that is sent).
     */
    private JsonElement fundTransfer(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        String accountNo = str(req, "account_no"), mobile = str(req, "beneficiary_mobile_no");
        Bank.Account to = bank.account(accountNo);
        if (to == null) throw new Bank.Refused("Account " + accountNo + " does not exist");
        Bank.Customer member = bank.customer(to.ownerMobile);
        if (member == null) throw new Bank.Refused("Account " + accountNo + " is not a member's account");
        if (!mobile.isEmpty() && !mobile.equals(to.ownerMobile)) {
            throw new Bank.Refused("Account " + accountNo + " does not belong to " + mobile);
        }
        BigDecimal amount = Bank.amount(str(req, "amount"));
        Bank.Account from = bank.debit(c, str(req, "access_code"), amount);
        bank.credit(to, amount);
        Bank.Transaction sent = bank.record(c, "internal", str(req, "type"), from, amount);
        sent.target = to.number;
        sent.targetName = member.name;
        sent.remarks = str(req, "description");
        Bank.Transaction received = bank.record(member, "internal", sent.service, to, amount);
        received.drCr = "CR";
        received.target = from.number;
        received.targetName = c.name;
        received.remarks = sent.remarks;
        return success("Rs. " + sent.amountText() + " transferred to " + to.number);
    }

    /** WalletListResponse: the wallets (status and data, no message). */
    private JsonElement walletList(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (Bank.Wallet w : bank.wallets) {
            JsonObject item = new JsonObject();
            item.addProperty("SERVICE_PROVIDER_ID", w.providerId);
            item.addProperty("SERVICE_OPTION_NAME", w.name);
            item.addProperty("LOGO", imageUrl(w.logo));
            data.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("data", data);
        return answer;
    }

    /** ValidateQrResponse: the merchant QR whose text is qr_data, in a new session. */
    private JsonElement checkQr(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        for (Bank.MerchantQr qr : bank.merchantQrs) {
            if (!qr.text.equals(str(req, "qr_data"))) continue;
            Bank.QrSession session = new Bank.QrSession();
            session.logId = String.valueOf(7001 + bank.qrSessions.size());
            session.gatewayId = "FP" + session.logId;
            session.qr = qr;
            bank.qrSessions.put(session.logId, session);
            JsonObject message = new JsonObject();
            message.addProperty("merchantName", qr.merchantName);
            message.addProperty("merchantCode", qr.merchantCode);
            message.addProperty("qrType", qr.qrType);
            message.addProperty("amount", qr.amount);
            message.addProperty("totalCalculatedAmount", qr.amount);
            JsonObject data = new JsonObject();
            data.addProperty("log_id", session.logId);
            data.addProperty("gateway_id", session.gatewayId);
            data.addProperty("success", true);
            data.add("qrMessage", message);
            return withData(data);
        }
        throw new Bank.Refused("Invalid QR");
    }

    /** The open session of log_id and gateway_id. */
    private Bank.QrSession session(JsonObject req) {
        Bank.QrSession s = bank.qrSessions.get(str(req, "log_id"));
        if (s == null || !s.gatewayId.equals(str(req, "gateway_id"))) throw new Bank.Refused("QR session not found");
        if (s.closed) throw new Bank.Refused("This QR has already been paid");
        return s;
    }

    /** An OFFLINE QR's amount and remarks, kept in its session for the payment. */
    private JsonElement validateOfflineQr(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.QrSession s = session(req);
        if (!s.qr.qrType.equals("OFFLINE")) throw new Bank.Refused("The QR fixes its amount");
        s.amount = Bank.amount(str(req, "amount"));
        s.remarks = str(req, "remarks");
        return success("Pay Rs. " + money(s.amount) + " to " + s.qr.merchantName);
    }

    /**
     * FonepayPaymentResponse: pays the session's merchant from source_ac (the screen) or the account of
     * access_code (the sheet), the QR's amount when ONLINE, else the amount sent or validated.
     */
    private JsonElement payQr(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.QrSession s = session(req);
        Bank.Account from = req.has("source_ac") ? bank.account(str(req, "source_ac")) : c.depositByAccessCode(str(req, "access_code"));
        if (from == null || !c.mobile.equals(from.ownerMobile)) throw new Bank.Refused("Account not found for this customer");
        BigDecimal amount = s.qr.qrType.equals("ONLINE") ? s.qr.amount : req.has("amount") ? Bank.amount(str(req, "amount")) : s.amount;
        if (amount == null) throw new Bank.Refused("Invalid amount");
        bank.debit(c, from.accessCode, amount);
        bank.credit(s.qr.account, amount);
        s.closed = true;
        Bank.Transaction t = bank.record(c, "qr", "fonepayqr", from, amount);
        t.target = s.qr.merchantCode;
        t.targetName = s.qr.merchantName;
        t.remarks = req.has("remarks") ? str(req, "remarks") : s.remarks;
        JsonObject data = new JsonObject();
        data.addProperty("requestId", t.reference);
        JsonObject answer = success("Rs. " + t.amountText() + " paid to " + t.targetName + ". Reference " + t.reference);
        answer.add("data", data);
        return answer;
    }

    /** BankFundTransferResponse: loads wallet_id of the service_provider from the account source_ac. */
    private JsonElement loadWallet(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Account from = bank.account(str(req, "source_ac"));
        if (from == null || !c.mobile.equals(from.ownerMobile)) throw new Bank.Refused("Account not found for this customer");
        Bank.Wallet wallet = bank.wallet(str(req, "service_provider"));
        if (wallet == null) throw new Bank.Refused("Unknown wallet " + str(req, "service_provider"));
        String walletId = str(req, "wallet_id");
        if (walletId.isEmpty()) throw new Bank.Refused("Wallet id is required");
        BigDecimal amount = Bank.amount(str(req, "amount"));
        bank.debit(c, from.accessCode, amount);
        Bank.Transaction t = bank.record(c, "wallet", wallet.name, from, amount);
        t.target = walletId;
        t.targetName = str(req, "beneficiary_name");
        t.remarks = str(req, "remarks");
        t.details.put("senderAddress", str(req, "sender_address"));
        t.details.put("beneficiaryAddress", str(req, "beneficiary_address"));
        t.details.put("serviceInfoId", wallet.providerId);
        JsonObject data = new JsonObject();
        data.addProperty("requestId", t.reference);
        JsonObject answer = success(wallet.name + " " + walletId + " loaded with Rs. " + t.amountText());
        answer.add("data", data);
        return answer;
    }

    // ---- bank to cooperative: a load paid on the payment gateway's page ----

    /** BtcBankListResponse: the gateway's banks (BtcDataItem) and a new request_id, which payBtc must send back. */
    private JsonElement btcBankList(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        JsonArray banks = new JsonArray();
        for (Bank.OtherBank b : bank.banks) {
            if (b.loadCharge == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("InstitutionName", b.name);
            item.addProperty("InstrumentCode", b.code);
            item.addProperty("LogoUrl", imageUrl("bank-" + b.code));
            banks.add(item);
        }
        String requestId = bank.newReference();
        bank.gatewayRequests.add(requestId);
        JsonObject data = new JsonObject();
        data.addProperty("request_id", requestId);
        data.add("data", banks);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("status_code", 0);
        answer.add("data", data);
        return answer;
    }

    /**
     * BtcPaymentResponse: opens a pending gateway load into source_ac from instrumentCode's bank,
     * paid when the gateway page gets its ProcessId, Amount and MerchantTxnId.
     */
    private JsonElement payBtc(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Account to = bank.account(str(req, "source_ac"));
        if (to == null || !c.deposits.contains(to)) throw new Bank.Refused("Account " + str(req, "source_ac") + " is not yours");
        BigDecimal amount = Bank.amount(str(req, "amount"));
        Bank.OtherBank from = bank.otherBank(str(req, "instrumentCode"));
        if (from == null || from.loadCharge == null) throw new Bank.Refused("Unknown bank " + str(req, "instrumentCode"));
        if (!bank.gatewayRequests.contains(str(req, "originating_unique_id"))) {
            throw new Bank.Refused("Unknown request " + str(req, "originating_unique_id"));
        }
        Bank.GatewayLoad load = new Bank.GatewayLoad();
        load.merchantTxnId = "BTC" + bank.newReference();
        load.mobile = c.mobile;
        load.account = to;
        load.amount = amount;
        load.remarks = str(req, "remarks");
        load.returnUrl = server.baseUrl() + "/gateway/return?MerchantTxnId=" + load.merchantTxnId + "&status=1";
        load.form.put("ProcessId", UUID.randomUUID().toString().replace("-", ""));
        load.form.put("Amount", money(amount));
        load.form.put("MerchantTxnId", load.merchantTxnId);
        String requestId = bank.newReference();
        load.status = status -> btcStatus(c, load, from, requestId, status);
        bank.gatewayLoads.put(load.merchantTxnId, load);

        JsonObject process = new JsonObject();
        process.addProperty("ProcessId", load.form.get("ProcessId"));
        JsonObject data = new JsonObject();
        data.addProperty("amount", load.form.get("Amount"));
        data.addProperty("MerchantId", bank.cooperative.id);
        data.addProperty("MerchantName", bank.cooperative.name);
        data.addProperty("MerchantTxnId", load.merchantTxnId);
        data.addProperty("requestid", Long.parseLong(requestId));
        data.add("data", process);
        JsonObject answer = success("Continue on the gateway to load Rs. " + money(amount) + " from " + from.name);
        answer.add("data", data);
        return answer;
    }

    /**
     * BtcStatusResponse of a load by its request_id: a paid load credits its account once, is
     * recorded, and answers status_code 0 with its details; else a non-zero status_code.
     */
    private JsonElement btcStatus(Bank.Customer c, Bank.GatewayLoad load, Bank.OtherBank from, String requestId, JsonObject req) {
        String refusal = !requestId.equals(str(req, "request_id")) ? "Unknown transaction " + load.merchantTxnId
                : !load.paid ? "The payment " + load.merchantTxnId + " is not complete"
                : load.transaction != null ? "The payment " + load.merchantTxnId + " is already settled" : null;
        JsonObject answer = new JsonObject();
        if (refusal != null) {
            answer.addProperty("status_code", 1);
            answer.addProperty("status", refusal);
            return answer;
        }
        bank.credit(load.account, load.amount);
        Bank.Transaction t = bank.record(c, "btc", from.code, load.account, load.amount);
        t.drCr = "CR";
        t.charge = from.loadCharge;
        t.target = load.merchantTxnId;
        t.targetName = c.name;
        t.remarks = load.remarks;
        load.transaction = t;
        JsonObject paid = new JsonObject();
        paid.addProperty("Institution", from.name);
        paid.addProperty("TransactionDate", t.dateText());
        paid.addProperty("ServiceCharge", money(t.charge));
        paid.addProperty("TransactionRemarks", t.remarks);
        paid.addProperty("Amount", t.amountText());
        JsonObject data = new JsonObject();
        data.add("data", paid);
        answer.addProperty("status_code", 0);
        answer.addProperty("status", "success");
        answer.add("data", data);
        return answer;
    }

    // ---- to another bank (IBFT) ----

    /** IBFTServiceChargeResponse: the interbank transfers' charge slabs. */
    private JsonElement ibftCharges(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (Bank.ChargeSlab slab : bank.ibftCharges) {
            JsonObject item = new JsonObject();
            item.addProperty("amount_from", slab.amountFrom);
            item.addProperty("amount_to", slab.amountTo);
            item.addProperty("charge_amt", slab.charge);
            data.add(item);
        }
        return withData(data);
    }

    /** The charge of the first of the slabs the amount falls in; Refused when none does. */
    private static BigDecimal charge(List<Bank.ChargeSlab> slabs, BigDecimal amount) {
        for (Bank.ChargeSlab slab : slabs) {
            if (amount.compareTo(slab.amountFrom) >= 0 && amount.compareTo(slab.amountTo) <= 0) return slab.charge;
        }
        throw new Bank.Refused("Invalid amount");
    }

    /**
     * BankFundTransferResponse: from the customer's account source_ac to bank_ac at the bank of
     * bank_code; the amount (a plain number) and its charge leave the account.
     */
    private JsonElement transferFund(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Account from = bank.account(str(req, "source_ac"));
        if (from == null || !c.mobile.equals(from.ownerMobile)) throw new Bank.Refused("Account not found for this customer");
        Bank.OtherBank to = bank.otherBank(str(req, "bank_code"));
        if (to == null) throw new Bank.Refused("Unknown bank " + str(req, "bank_code"));
        if (!str(req, "amount").matches("[0-9]+(\\.[0-9]+)?")) throw new Bank.Refused("Invalid amount");
        BigDecimal amount = Bank.amount(str(req, "amount"));
        BigDecimal charge = charge(bank.ibftCharges, amount);
        bank.debit(c, from.accessCode, amount.add(charge));
        Bank.Transaction t = bank.record(c, "ibft", to.code, from, amount);
        t.charge = charge;
        t.target = str(req, "bank_ac");
        t.targetName = str(req, "beneficiary_name");
        t.remarks = str(req, "remarks");
        t.details.put("senderAddress", str(req, "sender_address"));
        t.details.put("beneficiaryAddress", str(req, "beneficiary_address"));
        JsonObject data = new JsonObject();
        data.addProperty("requestId", t.reference);
        JsonObject answer = success("Rs. " + t.amountText() + " sent to " + to.name + " " + t.target);
        answer.add("data", data);
        return answer;
    }

    /** IBFTServiceProviderListResponse: the services interbank transfers go through. */
    private JsonElement ibftProviders(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (String name : bank.ibftProviders) {
            JsonObject item = new JsonObject();
            item.addProperty("SERVICEOPTIONNAME", name);
            data.add(item);
        }
        return withData(data);
    }
}
