/*
 * Stand-in for the cooperative's mobile-banking server: the payments area's calls (bills of
 * electricity, water, TV, internet...). Billers, their counters and their customers' bills are the
 * Bank's (seed.json "billers"). A payment checks the PIN, the account of the request's access code
 * and its balance, then debits it and records a Bank.Transaction of type "utility" under the
 * service code the app sends. Calls that share a last segment (getUserDetailsForPayment,
 * confirmUtilityPayment) share one route, which chooses by the request's service or service_type.
 */
package com.mitavel.mdabali.server;

import static com.mitavel.mdabali.server.StandInServer.failed;
import static com.mitavel.mdabali.server.StandInServer.str;
import static com.mitavel.mdabali.server.StandInServer.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PaymentCalls extends Calls {
    static final String UTILITY = "utility";

    // by service code in upper case: the look-ups of getUserDetailsForPayment, the payments of confirmUtilityPayment
    private final Map<String, StandInServer.Call> lookups = new HashMap<>();
    private final Map<String, StandInServer.Call> payments = new HashMap<>();

    PaymentCalls(StandInServer server) {
        super(server);
    }

    @Override
    void install() {
        server.routeWithoutData("getNeaOfflineCenters", req -> neaOfflineCenters());
        server.route("payNeaOfflineBill", this::payNeaOffline);
        server.route("getNeaCounters", this::neaCounters);
        server.route("getKhanepaniCounters", this::khanepaniCounters);
        server.route("getUserDetailsForPayment", req -> byService(lookups, req));
        server.route("confirmUtilityPayment", req -> byService(payments, req));
        lookups.put("NEAOL", this::neaBills);
        lookups.put("KHP", this::khanepaniBill);
        payments.put("NEAOL", this::payNeaOnline);
        payments.put("KHP", this::payKhanepani);
        for (String service : new String[] {"DTH", "SUBI", "SIM"}) payments.put(service, this::payBiller);
    }

    private static JsonElement byService(Map<String, StandInServer.Call> calls, JsonObject req) {
        String service = str(req, "service").isEmpty() ? str(req, "service_type") : str(req, "service");
        StandInServer.Call call = calls.get(service.toUpperCase(Locale.ROOT));
        return call == null ? failed("Unknown service " + service) : call.answer(req);
    }

    // ---- billers and their customers ----

    private Bank.Biller biller(String service) {
        Bank.Biller b = bank.biller(service);
        if (b == null) throw new Bank.Refused("Unknown service " + service);
        return b;
    }

    private static Bank.Counter counter(Bank.Biller biller, String nameOrCode) {
        Bank.Counter c = biller.counter(nameOrCode);
        if (c == null) throw new Bank.Refused("Unknown " + biller.name + " counter " + nameOrCode);
        return c;
    }

    /** The biller's customer with this id, and where given this counter and SC No; else Refused. */
    private static Bank.BillCustomer billCustomer(Bank.Biller biller, Bank.Counter counter, String scNo, String id) {
        for (Bank.BillCustomer b : biller.customers) {
            if (b.id.equalsIgnoreCase(id) && (counter == null || b.counter.equals(counter.code))
                    && (scNo == null || b.scNo.equalsIgnoreCase(scNo))) {
                return b;
            }
        }
        throw new Bank.Refused(biller.name + " has no customer " + id + (scNo == null ? "" : " with SC No " + scNo)
                + (counter == null ? "" : " at " + counter.name));
    }

    private Bank.BillCustomer neaCustomer(JsonObject req) {
        Bank.Biller nea = biller("NEA");
        return billCustomer(nea, counter(nea, str(req, "office_code")), str(req, "sc_no"), str(req, "consumer_id"));
    }

    private Bank.BillCustomer khanepaniCustomer(JsonObject req) {
        Bank.Biller khp = biller("KHP");
        return billCustomer(khp, counter(khp, str(req, "counter")), null, str(req, "customer_code"));
    }

    private static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- paying ----

    /** Takes the amount and the biller's service charge from the request's account; records the payment. */
    private Bank.Transaction pay(Bank.Customer c, JsonObject req, String service, Bank.Biller biller,
                                 Bank.BillCustomer to, BigDecimal amount) {
        Bank.Account a = bank.debit(c, str(req, "access_code"), amount.add(biller.serviceCharge));
        Bank.Transaction t = bank.record(c, UTILITY, service, a, amount);
        t.charge = biller.serviceCharge;
        t.target = to.id;
        t.targetName = to.name;
        return t;
    }

    private static JsonObject paid(Bank.Transaction t) {
        return success("Payment of Rs. " + t.amountText() + " for " + t.target + " successful. Reference " + t.reference);
    }

    /** confirmUtilityPayment of a TV or internet bill (DTH, Subi, SIM): any amount, to a customer the biller knows. */
    private JsonElement payBiller(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Biller biller = biller(str(req, "service"));
        Bank.BillCustomer to = billCustomer(biller, null, null, str(req, "beneficiary"));
        return paid(pay(c, req, str(req, "service"), biller, to, Bank.amount(str(req, "amount"))));
    }

    // ---- NEA at an offline counter ----

    /** NeaOfflineCenters: NEA's districts, each with its counters. */
    private JsonElement neaOfflineCenters() {
        Map<String, JsonArray> byDistrict = new LinkedHashMap<>();
        for (Bank.Counter c : biller("NEA").counters) {
            JsonObject branch = new JsonObject();
            branch.addProperty("name", c.name);
            byDistrict.computeIfAbsent(c.district, d -> new JsonArray()).add(branch);
        }
        JsonArray list = new JsonArray();
        byDistrict.forEach((district, branches) -> {
            JsonObject item = new JsonObject();
            item.addProperty("name", district);
            item.add("branch", branches);
            list.add(item);
        });
        JsonObject answer = new JsonObject();
        answer.add("counterlist", list);
        return answer;
    }

    /** payNeaOfflineBill: the amount for the customer of that counter (branch), SC No and consumer ID. */
    private JsonElement payNeaOffline(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Biller nea = biller("NEA");
        Bank.BillCustomer to = billCustomer(nea, counter(nea, str(req, "branch")), str(req, "scNo"), str(req, "consumerId"));
        Bank.Transaction t = pay(c, req, "NEA", nea, to, Bank.amount(str(req, "amount")));
        for (String key : new String[] {"branch", "scNo", "consumerId", "consumerName", "address"}) {
            t.details.put(key, str(req, key));
        }
        return paid(t);
    }

    // ---- NEA online ----

    /** OnlineCounterList: NEA's counters with their office codes. */
    private JsonElement neaCounters(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        JsonArray list = new JsonArray();
        for (Bank.Counter c : biller("NEA").counters) {
            JsonObject item = new JsonObject();
            item.addProperty("name", c.name);
            item.addProperty("office_code", c.code);
            list.add(item);
        }
        JsonObject answer = success("");
        answer.add("counterlist", list);
        return answer;
    }

    /** NeaOnlineBill: the unpaid bills of the customer with that counter, SC No and consumer ID. */
    private JsonElement neaBills(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        JsonArray due = new JsonArray();
        for (Bank.Bill b : neaCustomer(req).unpaid()) {
            JsonObject item = new JsonObject();
            item.addProperty("due_bill_of", b.month);
            item.addProperty("bill_date", bank.today.minusDays(b.daysAgo).toString());
            item.addProperty("days", String.valueOf(b.daysAgo));
            item.addProperty("status", b.payable.compareTo(b.amount) > 0 ? "Fine" : "Due");
            item.addProperty("bill_amount", text(b.amount));
            item.addProperty("payable_amount", text(b.payable));
            due.add(item);
        }
        JsonObject bills = new JsonObject();
        bills.add("due_bills", due);
        JsonObject answer = success(due.size() == 0 ? "No due bills" : due.size() + " bills due");
        answer.addProperty("gateway_id", biller("NEA").gatewayId);
        answer.add("bills", bills);
        return answer;
    }

    /** Pays the oldest unpaid bills whose payable total is the amount. */
    private JsonElement payNeaOnline(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.BillCustomer to = neaCustomer(req);
        BigDecimal amount = Bank.amount(str(req, "amount"));
        List<Bank.Bill> covered = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Bank.Bill b : to.unpaid()) {
            if (total.compareTo(amount) >= 0) break;
            covered.add(b);
            total = total.add(b.payable);
        }
        if (total.compareTo(amount) != 0) throw new Bank.Refused("The amount must be the payable total of the oldest due bills");
        Bank.Transaction t = pay(c, req, str(req, "service"), biller("NEA"), to, amount);
        List<String> months = new ArrayList<>();
        for (Bank.Bill b : covered) {
            b.paid = true;
            months.add(b.month);
        }
        t.details.put("scNo", to.scNo);
        t.details.put("consumerId", to.id);
        t.details.put("bills", String.join("; ", months));
        return paid(t);
    }

    // ---- Khanepani ----

    /** Khanepani_counter_model: the counters, each with its value (id) and provider. */
    private JsonElement khanepaniCounters(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        JsonArray list = new JsonArray();
        for (Bank.Counter c : biller("KHP").counters) {
            JsonObject item = new JsonObject();
            item.addProperty("name", c.name);
            item.addProperty("value", c.code);
            item.addProperty("provider", c.provider);
            list.add(item);
        }
        return withData(list);
    }

    /** Khanepani_Bill_model: the customer's total dues, the service charge and the unpaid statements. */
    private JsonElement khanepaniBill(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.Biller khp = biller("KHP");
        Bank.BillCustomer to = khanepaniCustomer(req);
        JsonArray statements = new JsonArray();
        for (Bank.Bill b : to.unpaid()) {
            JsonObject item = new JsonObject();
            item.addProperty("date", bank.today.minusDays(b.daysAgo).toString());
            item.addProperty("amt", text(b.payable));
            item.addProperty("desc", b.month);
            statements.add(item);
        }
        JsonObject bills = new JsonObject();
        bills.addProperty("customer_name", to.name);
        bills.addProperty("customer_code", to.id);
        bills.addProperty("address", to.address);
        bills.addProperty("total_dues", text(to.dues()));
        bills.addProperty("service_charge", text(khp.serviceCharge));
        bills.add("statements", statements);
        JsonObject answer = success("");
        answer.addProperty("gateway_id", khp.gatewayId);
        answer.add("bills", bills);
        return answer;
    }

    /** Pays the customer's total dues (with the service charge); they are then 0. */
    private JsonElement payKhanepani(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.BillCustomer to = khanepaniCustomer(req);
        BigDecimal amount = Bank.amount(str(req, "amount"));
        if (amount.compareTo(to.dues()) != 0) throw new Bank.Refused("The amount must be the total dues of Rs. " + text(to.dues()));
        Bank.Transaction t = pay(c, req, str(req, "service"), biller("KHP"), to, amount);
        for (Bank.Bill b : to.unpaid()) b.paid = true;
        t.details.put("counter", str(req, "counter"));
        return paid(t);
    }
}
