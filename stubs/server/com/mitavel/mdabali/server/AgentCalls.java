/*
 * Stand-in for the cooperative's mobile-banking server: the spot-banking calls of customers and
 * agents (sources of funds, the agent's withdraw/deposit transfer for a customer, the agent's
 * settlement data and settlement request). Each answer is computed from the Bank's state and the
 * request, in the keys of the app's response class for that call.
 */
package com.mitavel.mdabali.server;

import static com.mitavel.mdabali.server.StandInServer.str;
import static com.mitavel.mdabali.server.StandInServer.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class AgentCalls extends Calls {
    static final String NOT_AGENT = "You are not an agent of this cooperative";

    AgentCalls(StandInServer server) {
        super(server);
    }

    @Override
    void install() {
        server.route("ay123opZmV0Y2hTb3VyY2VPZkZ1bmRz", this::fundSources);
        server.route("ay123opYWdlbnRGdW5kVHJhbnNmZXI=", this::fundTransfer);
        server.route("ay123opZmV0Y2hBZ2VudFNldHRsZW1lbnREYXRh", this::settlementData);
        server.route("ay123opYWdlbnRGdW5kU2V0dGxlbWVudFJlcXVlc3Q=", this::settlementRequest);
    }

    /** The customer c when c is the agent whose id the request's agentId names; else Bank.Refused. */
    static Bank.Customer agent(Bank.Customer c, JsonObject req) {
        if (c.agentId.equals("0") || !c.agentId.equals(str(req, "agentId"))) throw new Bank.Refused(NOT_AGENT);
        return c;
    }

    /** FundSourceResponse: the sources of funds, named in the request's language (EN or NP). */
    private JsonElement fundSources(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        boolean nepali = str(req, "language").equalsIgnoreCase("NP");
        JsonArray data = new JsonArray();
        for (Bank.FundSource f : bank.fundSources) {
            JsonObject item = new JsonObject();
            item.addProperty("Id", f.id);
            item.addProperty("SourceFundName", nepali ? f.nameNp : f.name);
            data.add(item);
        }
        return withData(data);
    }

    /**
     * AgentFundTransferResponse: the agent moves the amount between a customer's deposit account and
     * the agent's main account, W (withdraw) from the customer's, D (deposit) from the agent's.
     */
    private JsonElement fundTransfer(JsonObject req) {
        Bank.Customer agent = agent(customerWithPin(req, "pin"), req);
        Bank.Account account = bank.account(str(req, "beneficiaryAcno"));
        if (account == null) throw new Bank.Refused("Beneficiary account not found");
        Bank.Customer owner = bank.customer(account.ownerMobile);
        BigDecimal amount = Bank.amount(str(req, "requestAmount"));
        String type = str(req, "tranType");
        Bank.Account agentAccount = agent.mainDeposit();
        if (type.equals("W")) {
            bank.debit(owner, account.accessCode, amount);
            bank.credit(agentAccount, amount);
        } else if (type.equals("D")) {
            bank.debit(agent, agentAccount.accessCode, amount);
            bank.credit(account, amount);
        } else {
            throw new Bank.Refused("Invalid transaction type");
        }
        Bank.Transaction t = bank.record(agent, "agent", type, agentAccount, amount);
        t.drCr = type.equals("W") ? "CR" : "DR";
        t.target = account.number;
        t.targetName = owner.name;
        t.remarks = str(req, "description");
        t.details.put("sourceOfFund", str(req, "sourceofFundId"));
        t.details.put("voucher", "V" + t.reference);
        JsonObject data = new JsonObject();
        data.addProperty("BeneficiaryAccountName", owner.name);
        data.addProperty("CbsTranId", Integer.parseInt(t.reference));
        data.addProperty("VchNo", t.details.get("voucher"));
        return withData(data);
    }

    /** AgentSettlementResponse: the agent's settlement account and the cooperative's bank accounts. */
    private JsonElement settlementData(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        Bank.Account account = bank.account(agent(c, req).settlementAccount);
        JsonArray banks = new JsonArray();
        for (Bank.BankAccount b : bank.bankAccounts) {
            JsonObject item = new JsonObject();
            item.addProperty("BankId", b.bankId);
            item.addProperty("BankName", b.bankName);
            item.addProperty("BankCode", b.bankCode);
            item.addProperty("AccountNumber", b.accountNumber);
            banks.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("SettlementAcNo", account.number);
        data.addProperty("SettlementAcBalance", account.balance);
        data.add("InstituteBankAccounts", banks);
        return withData(data);
    }

    /**
     * AgentFundSettlementResponse: records the agent's request to settle the amount through the
     * cooperative's chosen bank account and the agent's bank, pending until the cooperative settles it.
     */
    private JsonElement settlementRequest(JsonObject req) {
        Bank.Customer agent = agent(customerWithPin(req, "pin"), req);
        Bank.Account account = bank.account(agent.settlementAccount);
        BigDecimal amount = Bank.amount(str(req, "settlementAmount"));
        if (amount.compareTo(account.balance) > 0) {
            throw new Bank.Refused("Settlement amount exceeds the settlement balance " + account.balanceText());
        }
        Bank.BankAccount to = null;
        for (Bank.BankAccount b : bank.bankAccounts) {
            if (String.valueOf(b.bankId).equals(str(req, "institutionBankAcNoId"))) to = b;
        }
        if (to == null) throw new Bank.Refused("Unknown bank account of the cooperative");
        String document = document(str(req, "requestDocuments"));
        Bank.Transaction t = bank.record(agent, "agent", "settlement", account, amount);
        t.status = "pending";
        t.target = to.accountNumber;
        t.targetName = to.bankName;
        t.remarks = str(req, "description");
        t.details.put("agentBankDetail", str(req, "agentBankDetail"));
        t.details.put("document", document);
        return success("Settlement request submitted. Reference " + t.reference);
    }

    /** The image of the one document in requestDocuments (base64 of a JSON list); else Bank.Refused. */
    private static String document(String encoded) {
        try {
            String json = new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8);
            JsonArray documents = JsonParser.parseString(json).getAsJsonArray();
            String image = documents.size() == 1 ? str(documents.get(0).getAsJsonObject(), "ImageBase64") : "";
            if (!image.isEmpty()) return image;
        } catch (RuntimeException e) {
            // refused below
        }
        throw new Bank.Refused("Please upload one document");
    }
}
