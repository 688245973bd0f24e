/*
 * Stand-in for the cooperative's mobile-banking server: the transfers area. Moving money to
 * another member of the cooperative (by account, or by the member's mobile number) and loading
 * a wallet. Each call checks the customer's PIN, moves the money in the Bank, and records it as a
 * Bank.Transaction that the histories, statements and slips read:
 *   "internal": both sides, the sender's DR and the member's CR, each naming the other's account
 *               in target and the other's name in targetName;
 *   "wallet":   DR, service the wallet's name, target the wallet id (the DFS wallet history and
 *               its slip read these).
 * The other transfer calls (to other banks, bank to cooperative, QR, remittance) join this class.
 */
package com.mitavel.mdabali.server;

import static com.mitavel.mdabali.server.StandInServer.str;
import static com.mitavel.mdabali.server.StandInServer.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class TransferCalls extends Calls {
    TransferCalls(StandInServer server) {
        super(server);
    }

    @Override
    void install() {
        server.route("fundTransfer", this::fundTransfer);
        server.route("ay123opZmV0Y2hXYWxsZXRMaXN0", this::walletList);
        server.route("ay123opcHJvY2Vzc1dhbGxldExvYWRSZXF1ZXN0", this::loadWallet);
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
        if (!mobile.isEmpty() && !mobile.equals(to.ownerMobile)) {
            throw new Bank.Refused("Account " + accountNo + " does not belong to " + mobile);
        }
        BigDecimal amount = Bank.amount(str(req, "amount"));
        Bank.Account from = bank.debit(c, str(req, "access_code"), amount);
        bank.credit(to, amount);
        Bank.Customer member = bank.customer(to.ownerMobile);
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
}
