/*
 * Stand-in for the cooperative's mobile-banking server: the insurance calls (the insurers, a
 * policy's look-up, a premium's payment). Insurers and their policies are the Bank's (seed.json
 * "insurers"). A look-up checks the holder's date of birth (PRIMELIFE and PRIMELOAN: the BS year of
 * birth and the last name) and hands out a fresh transaction id, kept as the policy's open look-up,
 * which the payment must send back. A payment checks the PIN, the account of the access code and
 * its balance, debits it, records a Bank.Transaction of type "utility" under the insurer's code and
 * moves the policy's next due date on by its premium's months.
 */
package com.mitavel.mdabali.server;

import static com.mitavel.mdabali.server.StandInServer.str;
import static com.mitavel.mdabali.server.StandInServer.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;

import java.math.BigDecimal;
import java.time.LocalDate;

final class InsuranceCalls extends Calls {
    InsuranceCalls(StandInServer server) {
        super(server);
    }

    @Override
    void install() {
        server.routeWithoutData("ay123opZ2V0SW5zdXJhbmNlQ291bnRlcnM=", req -> insurers());
        server.route("ay123opZ2V0SW5zdXJhbmNlUG9saWN5RGV0YWlscw==", this::policyDetails);
        server.route("confirmInsurancePayment", this::pay);
    }

    /** InsuranceCounterModel: the insurers by name and code. */
    private JsonElement insurers() {
        JsonArray list = new JsonArray();
        for (Bank.Insurer i : bank.insurers) {
            JsonObject item = new JsonObject();
            item.addProperty("name", i.name);
            item.addProperty("code", i.code);
            list.add(item);
        }
        return withData(list);
    }

    private Bank.Insurer insurer(JsonObject req) {
        Bank.Insurer i = bank.insurer(str(req, "insuranceCode"));
        if (i == null) throw new Bank.Refused("Unknown insurer " + str(req, "insuranceCode"));
        return i;
    }

    private static Bank.Policy policy(Bank.Insurer insurer, JsonObject req) {
        Bank.Policy p = insurer.policy(str(req, "policyNo"));
        if (p == null) throw new Bank.Refused(insurer.name + " has no policy " + str(req, "policyNo"));
        return p;
    }

    /** PRIMELIFE and PRIMELOAN name the holder by BS year of birth and last name, and answer the due as "amount". */
    private static boolean prime(Bank.Insurer insurer) {
        return insurer.code.equals("PRIMELIFE") || insurer.code.equals("PRIMELOAN");
    }

    /**
     * InsurancePolicyDetailsModel: the policy of the insurer's whose holder the request names, with
     * its premium, dues and dates, and a new transaction id for the payment.
     */
    private JsonElement policyDetails(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.Insurer insurer = insurer(req);
        Bank.Policy p = policy(insurer, req);
        LocalDate born = LocalDate.parse(p.dateOfBirth);
        if (prime(insurer)) {
            int bsYear = new NepaliDateConverterUtils().getNepaliDate(born.getYear(), born.getMonthValue(), born.getDayOfMonth()).getYear();
            if (!str(req, "bsyearofbirth").equals(String.valueOf(bsYear)) || !p.lastName.equalsIgnoreCase(str(req, "lastName"))) {
                throw new Bank.Refused("The year of birth or last name does not match policy " + p.number);
            }
        } else {
            String dob = str(req, "dateofBirth");
            if (!(("BS".equals(str(req, "dob_date_type")) ? adDate(dob).toString() : dob).equals(p.dateOfBirth))) {
                throw new Bank.Refused("The date of birth does not match policy " + p.number);
            }
        }
        p.lookup = bank.newReference();
        JsonObject bills = new JsonObject();
        bills.addProperty("customerName", p.holder);
        bills.addProperty("customerId", p.customerId);
        bills.addProperty("amount", money(prime(insurer) ? p.due() : p.premium));
        bills.addProperty("amountToPay", money(p.due()));
        bills.addProperty("premiumAmount", money(p.premium));
        bills.addProperty("fineAmount", money(p.fine));
        bills.addProperty("rebateAmount", money(p.rebate));
        bills.addProperty("nextDueDate", p.nextDue.toString());
        bills.addProperty("lastPaidDate", p.lastPaid.toString());
        bills.addProperty("transactionId", p.lookup);
        bills.addProperty("policyNo", p.number);
        bills.addProperty("token", p.lookup);
        bills.addProperty("consumerId", p.customerId);
        JsonObject answer = success("Policy " + p.number + " of " + insurer.name);
        answer.addProperty("gateway_id", insurer.gatewayId);
        answer.add("bills", bills);
        return answer;
    }

    /** Confirm_Websurfer_Payment_Model: pays the looked-up policy's premium from the access code's account. */
    private JsonElement pay(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Insurer insurer = insurer(req);
        Bank.Policy p = policy(insurer, req);
        if (p.lookup == null || !p.lookup.equals(str(req, "transactionId"))) {
            throw new Bank.Refused("Look up policy " + p.number + " again before paying");
        }
        BigDecimal amount = Bank.amount(str(req, "amount"));
        Bank.Account a = bank.debit(c, str(req, "access_code"), amount);
        Bank.Transaction t = bank.record(c, PaymentCalls.UTILITY, insurer.code, a, amount);
        t.target = p.number;
        t.targetName = p.holder;
        p.lookup = null;
        p.lastPaid = LocalDate.now();
        p.nextDue = p.nextDue.plusMonths(p.months);
        p.fine = BigDecimal.ZERO;
        return success("Premium of Rs. " + t.amountText() + " for policy " + p.number + " paid. Reference " + t.reference);
    }
}
