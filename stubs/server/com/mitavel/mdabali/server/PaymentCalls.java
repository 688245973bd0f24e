/*
 * Stand-in for the cooperative's mobile-banking server: the payments area's calls (bills of
 * electricity, water, TV, internet..., MeroShare renewals, the schools' list, WePay loads and the
 * gateway page that pays them; top-ups of mobiles, landlines and ADSL, and Ncell packs). Billers,
 * their counters and their customers' bills are the Bank's (seed.json "billers"). A payment checks
 * the PIN, the account of the request's access code and its balance, then debits it and records a
 * Bank.Transaction of type "utility" (a top-up or pack: "topup") under the service code the app
 * sends. Calls that share a last segment (getUserDetailsForPayment, confirmUtilityPayment,
 * topuponline...) share one route, which chooses by the request's service or service_type. A
 * look-up that the payment must follow hands out the biller's gateway id and a session, which the
 * payment sends back.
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
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class PaymentCalls extends Calls {
    static final String UTILITY = "utility";
    static final String TOP_UP = "topup";
    static final String GATEWAY_STATUS = "ay123opQ2hlY2tUcmFuc2FjdGlvblN0YXR1cw==";

    static final String WALLET_TOP_UP = "MeroTV Wallet Topup";

    // a mobile service's numbers, by DataUtil's code of the operator (as the app's top-up list finds it)
    private static final Map<String, String> MOBILE_NUMBERS = Map.of("ntpp", "(984|986)\\d{7}", "ntpt", "985\\d{7}",
            "ncbt", "(980|981|982)\\d{7}", "cdma", "(974|975)\\d{7}", "smcell", "(961|962|988)\\d{7}");

    // by service code in upper case: the look-ups of getUserDetailsForPayment and getInternetPolicyDetails, the
    // payments of confirmUtilityPayment and confirmInternetPayment, the payments of topuponline
    private final Map<String, StandInServer.Call> lookups = new HashMap<>();
    private final Map<String, StandInServer.Call> payments = new HashMap<>();
    private final Map<String, StandInServer.Call> topUps = new HashMap<>();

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
        server.route("getInternetPolicyDetails", req -> byService(lookups, req));
        server.route("confirmInternetPayment", req -> byService(payments, req));
        server.route("topuponline", req -> byService(topUps, req));
        server.route("getDTHDetailsForPayment", this::dishHomeCustomer);
        server.route("getSIMTVDetailsForPayment", this::simTvCustomer);
        lookups.put("NEAOL", this::neaBills);
        lookups.put("KHP", this::khanepaniBill);
        payments.put("NEAOL", this::payNeaOnline);
        payments.put("KHP", this::payKhanepani);
        for (String service : new String[] {"DTH", "SUBI", "SIM"}) payments.put(service, this::payBiller);
        lookups.put("CLTECH", this::classicTechCustomer);
        lookups.put("TECHMIND", this::techMindCustomer);
        lookups.put("BLINK", this::internetCustomer);
        lookups.put("BARAHIINTERNET", this::internetCustomer);
        payments.put("CLTECH", this::payClassicTech);
        payments.put("TECHMIND", this::payTechMind);
        payments.put("BLINK", this::payPackage);
        payments.put("BARAHIINTERNET", this::payPackage);
        for (String service : new String[] {"NTFTTH", "NTWIMAX", "PKINTERNET"}) topUps.put(service, this::payBiller);
        lookups.put("VNET", this::vianetCustomer);
        lookups.put("WES", this::websurferCustomer);
        lookups.put("ARW", this::arrownetCustomer);
        payments.put("VNET", this::payVianet);
        payments.put("WES", this::payWebsurfer);
        payments.put("ARW", this::payArrownet);
        server.route("getUserDetailsWorldlink", this::worldLinkCustomer);
        server.route("confirmWorldlinkPayment", this::payWorldLink);
        server.route("getMeroShareDematCounter", this::meroShareParticipants);
        server.route("getMeroSharePaymentDetails", this::meroShareDetails);
        server.route("getMeroshareDematPayment", this::payMeroShare);
        server.route("getSchoolList", this::schools);
        server.route("ay123opZ2V0U2VydmljZUNoYXJnZQ==", this::wePayServiceCharge);
        server.route("ay123opcHJvY2Vzc1dlcGF5VHJhbnNhY3Rpb24=", this::wePayTransaction);
        server.route(GATEWAY_STATUS, this::gatewayStatus);
        server.page("Index", this::gatewayPage);
        lookups.put("MEROTV", this::meroTvCustomer);
        lookups.put("MAXTV", this::maxTvCustomer);
        payments.put("MEROTV", this::payMeroTv);
        payments.put("MAXTV", this::payMaxTv);
        for (String service : new String[] {"DTH", "SIM", "CLEARTV"}) topUps.put(service, this::payBiller);
        lookups.put("PRABHUTV", this::prabhuTvCustomer);
        payments.put("PRABHUTV", this::payPrabhuTv);
        server.route("getSKYDetailsForPayment", this::skyCustomer);
        payments.put("SKYTV", this::paySky);
        for (String service : new String[] {"NTPP", "NTPT", "NCBT", "CDMA", "SMCELL", "NTAD", "NTADL"}) topUps.put(service, this::topUp);
        topUps.put("NCELLPKG", this::payNcellPack);
        server.route("getNcellPackageDetails", this::ncellPacks);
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

    /**
     * A TV or internet bill (DTH, Subi, SIM by confirmUtilityPayment; NTFTTH, NTWIMAX, PKINTERNET,
     * DTH, SIM, CLEARTV by topuponline): any amount, to a customer the biller knows. A subscription
     * runs on by the days the amount buys at its monthly charge.
     */
    private JsonElement payBiller(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Biller biller = biller(str(req, "service"));
        Bank.BillCustomer to = billCustomer(biller, null, null, str(req, "beneficiary"));
        Bank.Transaction t = pay(c, req, str(req, "service"), biller, to, Bank.amount(str(req, "amount")));
        if (req.has("mobile_no")) t.details.put("mobile_no", str(req, "mobile_no"));
        if (to.monthlyCharge.signum() > 0) {
            long days = t.amount.multiply(BigDecimal.valueOf(30)).divide(to.monthlyCharge, 0, RoundingMode.DOWN).longValue();
            to.expiry = renewsFrom(to).plusDays(days);
        }
        return paid(t);
    }

    /** Pays the customer's total dues (with the service charge); they are then 0. */
    private Bank.Transaction payDues(Bank.Customer c, JsonObject req, Bank.Biller biller, Bank.BillCustomer to) {
        BigDecimal amount = Bank.amount(str(req, "amount"));
        if (amount.compareTo(to.dues()) != 0) throw new Bank.Refused("The amount must be the total dues of Rs. " + text(to.dues()));
        Bank.Transaction t = pay(c, req, biller.service, biller, to, amount);
        for (Bank.Bill b : to.unpaid()) b.paid = true;
        return t;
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

    /** Khanepani: the customer's total dues, at the counter. */
    private JsonElement payKhanepani(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Transaction t = payDues(c, req, biller("KHP"), khanepaniCustomer(req));
        t.details.put("counter", str(req, "counter"));
        return paid(t);
    }

    // ---- internet: ClassicTech, TechMind, Broadlink, Barahi ----

    /** A look-up's answer: success, the biller's gateway id under the response class's key, and the data. */
    private static JsonObject found(String gatewayKey, Bank.Biller biller, JsonObject data) {
        JsonObject answer = success("");
        answer.addProperty(gatewayKey, biller.gatewayId);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject nested(JsonObject details) {
        JsonObject data = new JsonObject();
        data.add("data", details);
        return data;
    }

    /** ClassicTechGetDetailsResponse: the customer, a new session and the plans (package, months, amount). */
    private JsonElement classicTechCustomer(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.Biller biller = biller("CLTECH");
        Bank.BillCustomer to = billCustomer(biller, null, null, str(req, "beneficiary"));
        JsonArray plans = new JsonArray();
        for (Bank.Plan p : to.plans) {
            JsonObject item = new JsonObject();
            item.addProperty("package", p.name);
            item.addProperty("duration", String.valueOf(p.months));
            item.addProperty("amount", p.amount);
            plans.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", to.name);
        data.addProperty("address", to.address);
        data.addProperty("sessionId", to.session = bank.newReference());
        data.add("availablePlans", plans);
        return found("gatewayId", biller, data);
    }

    /** TechMindGetDetailsResponse: the customer's details one level down, a new session and the plans by length. */
    private JsonElement techMindCustomer(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.Biller biller = biller("TECHMIND");
        Bank.BillCustomer to = billCustomer(biller, null, null, str(req, "beneficiary"));
        JsonObject details = new JsonObject();
        details.addProperty("status", true);
        details.addProperty("customer_name", to.name);
        details.addProperty("email", to.email);
        details.addProperty("expiration", to.expiry.toString());
        details.addProperty("mobile_number", to.mobile);
        details.addProperty("previous_balance", to.dues());
        details.addProperty("monthly_charge", text(to.monthlyCharge));
        JsonObject plans = new JsonObject();
        for (Bank.Plan p : to.plans) plans.addProperty(p.months + " Month(s)", p.amount);
        JsonObject data = nested(details);
        data.addProperty("session_id", to.session = bank.newReference());
        data.add("available_plans", plans);
        return found("gateway_id", biller, data);
    }

    /** getInternetPolicyDetails (BLINK, BARAHIINTERNET): the customer, a fixed payable amount or 0, and the packages. */
    private JsonElement internetCustomer(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.Biller biller = biller(str(req, "service_type"));
        Bank.BillCustomer to = billCustomer(biller, null, null, str(req, "beneficiary"));
        JsonArray packages = new JsonArray();
        for (Bank.Plan p : to.plans) {
            JsonObject item = new JsonObject();
            item.addProperty("packageId", p.id);
            item.addProperty("packageName", p.name);
            item.addProperty("rate", p.amount);
            packages.add(item);
        }
        JsonObject details = new JsonObject();
        details.addProperty("name", to.name);
        details.addProperty("email", to.email);
        details.addProperty("mobileNo", to.mobile);
        details.addProperty("plan", to.plan);
        details.addProperty("expiryDate", to.expiry.toString());
        details.addProperty("payableAmount", to.payable);
        details.add("packages", packages);
        return found("gateway_id", biller, nested(details));
    }

    /** The customer the payment is for; Refused unless it sends back the look-up's gateway id and (where given) session. */
    private static Bank.BillCustomer lookedUp(JsonObject req, Bank.Biller biller, String sessionKey) {
        Bank.BillCustomer to = billCustomer(biller, null, null, str(req, "beneficiary"));
        if (!biller.gatewayId.equals(str(req, "gateway_id")) || sessionKey != null && !str(req, sessionKey).equals(to.session)) {
            throw new Bank.Refused("Please look up the customer again");
        }
        return to;
    }

    /** The plan of the package and months the request names (ctpackage, ctmonth). */
    private JsonElement payClassicTech(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Biller biller = biller("CLTECH");
        Bank.BillCustomer to = lookedUp(req, biller, "ctsession_id");
        Bank.Plan plan = null;
        for (Bank.Plan p : to.plans) {
            if (p.name.equals(str(req, "ctpackage")) && String.valueOf(p.months).equals(str(req, "ctmonth"))) plan = p;
        }
        return renew(c, req, biller, to, plan);
    }

    /** The plan whose price the request pays (the app sends no plan). */
    private JsonElement payTechMind(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Biller biller = biller("TECHMIND");
        Bank.BillCustomer to = lookedUp(req, biller, "tmsession_id");
        Bank.Plan plan = null;
        for (Bank.Plan p : to.plans) if (p.amount.compareTo(Bank.amount(str(req, "amount"))) == 0) plan = p;
        return renew(c, req, biller, to, plan);
    }

    /** Pays the plan, whose price must be the amount; it becomes the current plan and the expiry moves on by its months and days. */
    private JsonElement renew(Bank.Customer c, JsonObject req, Bank.Biller biller, Bank.BillCustomer to, Bank.Plan plan) {
        if (plan == null || plan.amount.compareTo(Bank.amount(str(req, "amount"))) != 0) {
            throw new Bank.Refused("The amount must be the price of one of the plans");
        }
        Bank.Transaction t = pay(c, req, biller.service, biller, to, plan.amount);
        to.expiry = renewsFrom(to).plusMonths(plan.months).plusDays(plan.days);
        to.plan = plan.name;
        return paid(t);
    }

    /** When a plan bought today starts: at the current plan's expiry, or today once it has expired. */
    private LocalDate renewsFrom(Bank.BillCustomer to) {
        return to.expiry.isBefore(bank.today) ? bank.today : to.expiry;
    }

    /** confirmInternetPayment: the chosen package's rate, or with packageid "0" the fixed payable amount, then no longer due. */
    private JsonElement payPackage(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Biller biller = biller(str(req, "service_type"));
        Bank.BillCustomer to = lookedUp(req, biller, null);
        boolean payable = str(req, "packageid").equals("0");
        BigDecimal due = payable ? to.payable : null;
        for (Bank.Plan p : to.plans) if (p.id.equals(str(req, "packageid"))) due = p.amount;
        if (due == null || due.signum() == 0 || due.compareTo(Bank.amount(str(req, "amount"))) != 0) {
            throw new Bank.Refused("The amount must be the rate of the chosen package");
        }
        Bank.Transaction t = pay(c, req, biller.service, biller, to, due);
        t.details.put("packageid", str(req, "packageid"));
        if (payable) to.payable = BigDecimal.ZERO;
        return paid(t);
    }

    // ---- internet by username: Vianet, WorldLink, Websurfer, Arrownet ----

    /** VianetResponse: the customer, a new session and the unpaid bills (payment id, amount, plan). */
    private JsonElement vianetCustomer(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.Biller biller = biller("VNET");
        Bank.BillCustomer to = billCustomer(biller, null, null, str(req, "beneficiary"));
        JsonArray bills = new JsonArray();
        for (Bank.Bill b : to.unpaid()) {
            JsonObject item = new JsonObject();
            item.addProperty("payment_id", b.id);
            item.addProperty("amount", text(b.payable));
            item.addProperty("service_name", to.plan);
            item.addProperty("service_details", to.plan + ", " + b.month);
            bills.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", true);
        data.addProperty("customer_name", to.name);
        data.addProperty("customer_id", to.id);
        data.addProperty("session_id", to.session = bank.newReference());
        data.add("bills", bills);
        return found("gateway_id", biller, data);
    }

    /** The unpaid bill that vpayment_id names, at its amount; it is then paid. */
    private JsonElement payVianet(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Biller biller = biller("VNET");
        Bank.BillCustomer to = lookedUp(req, biller, "vsession_id");
        Bank.Bill bill = null;
        for (Bank.Bill b : to.unpaid()) if (b.id.equals(str(req, "vpayment_id"))) bill = b;
        if (bill == null || bill.payable.compareTo(Bank.amount(str(req, "amount"))) != 0) {
            throw new Bank.Refused("The amount must be that of an unpaid bill");
        }
        Bank.Transaction t = pay(c, req, biller.service, biller, to, bill.payable);
        bill.paid = true;
        t.details.put("payment_id", bill.id);
        return paid(t);
    }

    /** WLinkResponse: the customer, a new session, the due, and renew options (with a current plan) or package options. */
    private JsonElement worldLinkCustomer(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.Biller biller = biller("WLINK");
        Bank.BillCustomer to = billCustomer(biller, null, null, str(req, "beneficiary"));
        boolean renew = !to.plan.isEmpty();
        JsonArray options = new JsonArray();
        for (Bank.Plan p : to.plans) {
            JsonObject item = new JsonObject();
            item.addProperty("packageId", p.id);
            item.addProperty("packageName", p.name);
            item.addProperty("packageLabel", p.name + " - Rs. " + p.amount.toPlainString());
            item.addProperty("packageRate", p.amount);
            options.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", true);
        data.addProperty("username", to.id);
        data.addProperty("full_name", to.name);
        data.addProperty("session_id", to.session = bank.newReference());
        data.addProperty("subscribed_package_name", to.plan);
        data.addProperty("message", to.dues().signum() == 0 ? "Nothing due" : "Rs. " + text(to.dues()) + " due till now");
        data.addProperty("amount", to.dues());
        data.addProperty("due_amount_till_now", to.dues());
        data.addProperty("renew_option", renew);
        data.add(renew ? "available_renew_options" : "package_options", options);
        data.add(renew ? "package_options" : "available_renew_options", new JsonArray());
        return found("gateway_id", biller, data);
    }

    /** The due, or an option's rate (package_id) and the due; nothing is due after it. */
    private JsonElement payWorldLink(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Biller biller = biller("WLINK");
        Bank.BillCustomer to = lookedUp(req, biller, "session_id");
        BigDecimal amount = Bank.amount(str(req, "amount"));
        Bank.Plan option = null;
        for (Bank.Plan p : to.plans) if (p.id.equals(str(req, "package_id"))) option = p;
        boolean renews = option != null && amount.compareTo(to.dues().add(option.amount)) == 0;
        if (!renews && amount.compareTo(to.dues()) != 0) {
            throw new Bank.Refused("The amount must be the due of Rs. " + text(to.dues()) + ", or a package's rate and the due");
        }
        Bank.Transaction t = pay(c, req, biller.service, biller, to, amount);
        for (Bank.Bill b : to.unpaid()) b.paid = true;
        if (renews) t.details.put("package_id", option.id);
        return paid(t);
    }

    /** WebsurferDetailsModel: the customer whose username and customer ID belong together, a new session and the plans. */
    private JsonElement websurferCustomer(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.Biller biller = biller("WES");
        Bank.BillCustomer to = billCustomer(biller, null, null, str(req, "beneficiary"));
        if (!to.customerId.equalsIgnoreCase(str(req, "customer_id"))) {
            throw new Bank.Refused("Customer ID " + str(req, "customer_id") + " is not " + to.id + "'s");
        }
        JsonArray plans = new JsonArray();
        for (Bank.Plan p : to.plans) {
            JsonObject item = new JsonObject();
            item.addProperty("bouque", p.name);
            item.addProperty("code", p.id);
            item.addProperty("price", p.amount.toPlainString());
            plans.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("customer_name", to.name);
        data.addProperty("customer_id", to.customerId);
        data.addProperty("session_id", to.session = bank.newReference());
        data.addProperty("current_plan", to.plan);
        data.addProperty("new_plan_start_date", renewsFrom(to).toString());
        data.addProperty("current_plan_expire_date", to.expiry.toString());
        data.add("available_plans", plans);
        return found("gateway_id", biller, data);
    }

    /** The plan of the request's code (wscode), at its price; the plan is then renewed. */
    private JsonElement payWebsurfer(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Biller biller = biller("WES");
        Bank.BillCustomer to = lookedUp(req, biller, "wssession_id");
        Bank.Plan plan = null;
        for (Bank.Plan p : to.plans) if (p.id.equals(str(req, "wscode"))) plan = p;
        return renew(c, req, biller, to, plan);
    }

    /** ArrownetDetailsModel: the customer, the days left on the current plan and the plans (info, months, amount). */
    private JsonElement arrownetCustomer(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.Biller biller = biller("ARW");
        Bank.BillCustomer to = billCustomer(biller, null, null, str(req, "beneficiary"));
        JsonArray plans = new JsonArray();
        for (Bank.Plan p : to.plans) {
            JsonObject item = new JsonObject();
            item.addProperty("info", p.name + " for " + p.months + " month(s)");
            item.addProperty("duration", String.valueOf(p.months));
            item.addProperty("amount", p.amount.toPlainString());
            plans.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", true);
        data.addProperty("full_name", to.name);
        data.addProperty("days_remaining", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(bank.today, to.expiry))));
        data.addProperty("current_plan", to.plan);
        data.add("plan_details", plans);
        return found("gateway_id", biller, data);
    }

    /** The plan of the request's months (aduration), at its price; the plan is then renewed. */
    private JsonElement payArrownet(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Biller biller = biller("ARW");
        Bank.BillCustomer to = lookedUp(req, biller, null);
        Bank.Plan plan = null;
        for (Bank.Plan p : to.plans) if (String.valueOf(p.months).equals(str(req, "aduration"))) plan = p;
        return renew(c, req, biller, to, plan);
    }

    // ---- MeroShare / demat renewal: the MEROSHARE biller's counters are the depository participants, its customers the users ----

    /** MeroShareDpResponse: the depository participants. */
    private JsonElement meroShareParticipants(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        JsonArray list = new JsonArray();
        for (Bank.Counter dp : biller("MEROSHARE").counters) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Integer.parseInt(dp.code));
            item.addProperty("name", dp.name);
            list.add(item);
        }
        JsonObject participants = new JsonObject();
        participants.add("depositoryParticipants", list);
        JsonObject data = new JsonObject();
        data.add("data", participants);
        return withData(data);
    }

    private Bank.BillCustomer meroShareUser(JsonObject req) {
        Bank.Biller meroShare = biller("MEROSHARE");
        return billCustomer(meroShare, counter(meroShare, str(req, "depositoryid")), null, str(req, "userid"));
    }

    /** The fee of one kind (Demat, MeroShare) for the years, when the request's paymenttype (a kind, or Both) pays it. */
    private static BigDecimal renewalFee(Bank.Biller meroShare, JsonObject req, String kind, int years) {
        String type = str(req, "paymenttype");
        if (!type.equals("Both") && !meroShare.yearlyFees.containsKey(type)) throw new Bank.Refused("Unknown payment type " + type);
        return type.equals("Both") || type.equals(kind) ? meroShare.yearlyFees.get(kind).multiply(BigDecimal.valueOf(years)) : BigDecimal.ZERO;
    }

    /** MeroShareDetailsResponse: the user's name, participant and demat expiry, and the amounts for each number of years. */
    private JsonElement meroShareDetails(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.Biller meroShare = biller("MEROSHARE");
        Bank.BillCustomer user = meroShareUser(req);
        JsonArray statements = new JsonArray();
        for (int years = 1; years <= meroShare.maxYears; years++) {
            JsonObject item = new JsonObject();
            item.addProperty("numberOfYears", years);
            item.addProperty("dematAmount", renewalFee(meroShare, req, "Demat", years));
            item.addProperty("meroshareAmount", renewalFee(meroShare, req, "MeroShare", years));
            statements.add(item);
        }
        JsonObject details = new JsonObject();
        details.addProperty("name", user.name);
        details.addProperty("depositoryParticipantName", meroShare.counter(user.counter).name);
        details.addProperty("dematExpiredDate", user.expiry.toString());
        details.add("statements", statements);
        JsonObject data = new JsonObject();
        data.add("data", details);
        JsonObject answer = withData(data);
        answer.addProperty("gateway_id", Integer.parseInt(meroShare.gatewayId));
        return answer;
    }

    /** Renews for numberOfYears: the amount must be those years' fees; the expiry then moves on by them. */
    private JsonElement payMeroShare(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Biller meroShare = biller("MEROSHARE");
        Bank.BillCustomer user = meroShareUser(req);
        int years = Integer.parseInt(str(req, "numberOfYears"));
        if (years < 1 || years > meroShare.maxYears) throw new Bank.Refused("A renewal is for 1 to " + meroShare.maxYears + " years");
        BigDecimal amount = Bank.amount(str(req, "amount"));
        BigDecimal fees = renewalFee(meroShare, req, "Demat", years).add(renewalFee(meroShare, req, "MeroShare", years));
        if (amount.compareTo(fees) != 0) throw new Bank.Refused("The amount for " + years + " years is Rs. " + text(fees));
        Bank.Transaction t = pay(c, req, "MEROSHARE", meroShare, user, amount);
        user.expiry = user.expiry.plusYears(years);
        t.details.put("paymentType", str(req, "paymenttype"));
        t.details.put("numberOfYears", String.valueOf(years));
        t.details.put("expiry", user.expiry.toString());
        return paid(t);
    }

    // ---- schools (paid as shops, through MerchantCalls' confirmShopPayment) ----

    /** SchoolListResponse: the schools, in the keys of the app's merchant entry (DataItem). */
    private JsonElement schools(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        JsonArray list = new JsonArray();
        for (Bank.Shop s : bank.schools) {
            JsonObject item = new JsonObject();
            item.addProperty("merchantid", Integer.parseInt(s.id));
            item.addProperty("merchantname", s.name);
            item.addProperty("address", s.address);
            item.addProperty("contact", s.contact);
            item.addProperty("account_no", s.account.number);
            list.add(item);
        }
        return withData(list);
    }

    // ---- WePay: a load from the customer's bank, paid on the gateway page ----

    /** An amount within WePay's limits; else Refused. */
    private BigDecimal wePayAmount(String text) {
        BigDecimal amount = Bank.amount(text);
        if (amount.compareTo(bank.wePay.minimum) < 0 || amount.compareTo(bank.wePay.maximum) > 0) {
            throw new Bank.Refused("The amount must be from Rs. " + text(bank.wePay.minimum) + " to Rs. " + text(bank.wePay.maximum));
        }
        return amount;
    }

    private BigDecimal wePayCharge(BigDecimal amount) {
        return amount.multiply(bank.wePay.rate).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    /** WePayServiceChargeResponse: Code 0 with the charge at WePay's rate; else Code 1 with the error. */
    private JsonElement wePayServiceCharge(JsonObject req) {
        JsonObject data = new JsonObject();
        try {
            if (customer(req) == null) throw new Bank.Refused(notCustomer(req).get("message").getAsString());
            BigDecimal amount = wePayAmount(str(req, "amount"));
            JsonObject charge = new JsonObject();
            charge.addProperty("ServiceCharge", text(wePayCharge(amount)));
            charge.addProperty("Amount", text(amount));
            data.addProperty("Code", 0);
            data.add("Data", charge);
        } catch (Bank.Refused r) {
            JsonObject error = new JsonObject();
            error.addProperty("errorMessage", r.getMessage());
            JsonArray errors = new JsonArray();
            errors.add(error);
            data.addProperty("Code", 1);
            data.add("errors", errors);
        }
        return withData(data);
    }

    /**
     * WepayTransactionData: opens a pending load of source_ac, paid on the gateway page; each field
     * is 6 characters followed by the Base64 of its value.
     */
    private JsonElement wePayTransaction(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Account to = bank.account(str(req, "source_ac"));
        if (to == null || !c.deposits.contains(to)) throw new Bank.Refused("Account " + str(req, "source_ac") + " is not yours");
        Bank.WePay wePay = bank.wePay;
        Bank.GatewayLoad load = new Bank.GatewayLoad();
        String transactionId = bank.newReference();
        load.merchantTxnId = "WP" + transactionId;
        load.mobile = c.mobile;
        load.account = to;
        load.amount = wePayAmount(str(req, "amount"));
        load.remarks = str(req, "remarks");
        load.returnUrl = server.baseUrl() + "/gateway/return?MerchantTxnId=" + load.merchantTxnId;
        load.form.put("MerchantId", wePay.merchantId);
        load.form.put("MerchantTxnId", load.merchantTxnId);
        load.form.put("TransactionId", transactionId);
        load.form.put("Amount", text(load.amount));
        load.form.put("Signature", UUID.randomUUID().toString().replace("-", ""));
        load.onPaid = () -> {
            bank.credit(to, load.amount);
            Bank.Transaction t = bank.record(c, "btc", "WEPAY", to, load.amount);
            t.drCr = "CR";
            t.charge = wePayCharge(load.amount);
            t.target = wePay.bankName;
            t.targetName = wePay.bankName;
            t.remarks = load.remarks;
            t.details.put("merchantTxnId", load.merchantTxnId);
            load.transaction = t;
        };
        load.status = status -> wePayStatus(load);
        bank.gatewayLoads.put(load.merchantTxnId, load);

        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("amount", load.form.get("Amount"));
        fields.put("customer_mobile", c.mobile);
        fields.put("customer_name", str(req, "source_name"));
        fields.put("merchant_api_username", wePay.apiUsername);
        fields.put("username", wePay.apiUsername);
        fields.put("password", wePay.password);
        fields.put("merchantId", wePay.merchantId);
        fields.put("merchant_name", wePay.merchantName);
        fields.put("merchantTxId", load.merchantTxnId);
        fields.put("transactionId", transactionId);
        fields.put("payment_type", str(req, "paymentType"));
        fields.put("remarks", load.remarks);
        fields.put("return_url", load.returnUrl);
        fields.put("sandboxUrl", server.baseUrl() + "/gateway/Index");
        fields.put("signature", load.form.get("Signature"));
        fields.put("validityTime", LocalDateTime.now().plusMinutes(15).format(Bank.DATE_TIME));
        JsonObject data = new JsonObject();
        fields.forEach((key, value) -> data.addProperty(key, UUID.randomUUID().toString().substring(0, 6)
                + Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8))));
        JsonObject answer = success("Continue on the gateway to load Rs. " + text(load.amount) + " into " + to.number);
        answer.add("data", data);
        return answer;
    }

    /** WePayStatusResponse: Code 0 with the bank, date, remark and amount once paid; else Code 1. */
    private JsonElement wePayStatus(Bank.GatewayLoad load) {
        JsonObject data = new JsonObject();
        if (!load.paid) {
            data.addProperty("Code", 1);
            data.addProperty("Message", "The payment " + load.merchantTxnId + " is not complete");
            return withData(data);
        }
        JsonObject paid = new JsonObject();
        paid.addProperty("BankName", bank.wePay.bankName);
        paid.addProperty("TxnDate", load.transaction.dateText());
        paid.addProperty("Remark", load.remarks);
        paid.addProperty("Amount", text(load.amount));
        data.addProperty("Code", 0);
        data.addProperty("Message", "Success");
        data.add("Data", paid);
        return withData(data);
    }

    // ---- the gateway (WePay's, and any area's gateway loads) ----

    /** The status check of a gateway load, by originating_unique_id (its MerchantTxnId): the load's own answer (unknown: status_code 1). */
    private JsonElement gatewayStatus(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        Bank.GatewayLoad load = bank.gatewayLoads.get(str(req, "originating_unique_id"));
        if (load == null || !load.mobile.equals(c.mobile)) {
            JsonObject unknown = failed("Unknown transaction " + str(req, "originating_unique_id"));
            unknown.addProperty("status_code", 1);
            return unknown;
        }
        return load.status.answer(req);
    }

    /**
     * The gateway's page, acting as the customer's bank: pays the pending load the posted form names
     * when the form has each of the load's fields, then sends the customer back to its return URL.
     */
    private String gatewayPage(Map<String, String> form) {
        Bank.GatewayLoad load = bank.gatewayLoads.get(form.get("MerchantTxnId"));
        if (load == null || load.paid) throw new Bank.Refused("No pending payment " + form.get("MerchantTxnId"));
        load.form.forEach((key, value) -> {
            if (!value.equals(form.get(key))) throw new Bank.Refused("The payment's " + key + " does not match");
        });
        load.paid = true;
        load.onPaid.run();
        return "<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + load.returnUrl + "\"></head>"
                + "<body><p>Rs. " + text(load.amount) + " paid.</p><a href=\"" + load.returnUrl + "\">Return</a></body></html>";
    }

    // ---- TV: Dish Home, SIM TV, Mero TV, Max TV, Prabhu TV, Sky (Clear TV only pays, by payBiller) ----

    /** DTHGetDetailsResponse: the package, its expiry, the number of TVs and the biller's own fields. */
    private JsonElement dishHomeCustomer(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.Biller biller = biller("DTH");
        Bank.BillCustomer to = billCustomer(biller, null, null, str(req, "beneficiary"));
        JsonObject data = new JsonObject();
        data.addProperty("customerId", to.id);
        data.addProperty("packageName", to.plan);
        data.addProperty("expiryDate", to.expiry.toString());
        data.addProperty("quantity", to.tvs.size());
        to.details.forEach(data::addProperty);
        return found("gateway_id", biller, data);
    }

    /** SimTvGetDetailsResponse: the customer's number, name and TVs connected. */
    private JsonElement simTvCustomer(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.Biller biller = biller("SIM");
        Bank.BillCustomer to = billCustomer(biller, null, null, str(req, "beneficiary"));
        JsonObject data = new JsonObject();
        data.addProperty("customerNo", to.id);
        data.addProperty("name", to.name);
        data.addProperty("totalTvConnected", to.tvs.size());
        return found("gateway_id", biller, data);
    }

    /** MeroTvUserResponse: the name, the wallet, a new session and the biller's offers with their packages. */
    private JsonElement meroTvCustomer(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.Biller biller = biller("MEROTV");
        Bank.BillCustomer to = billCustomer(biller, null, null, str(req, "beneficiary"));
        JsonArray offers = new JsonArray();
        for (Bank.Offer o : biller.offers) {
            JsonArray packages = new JsonArray();
            for (Bank.Plan p : o.packages) {
                JsonObject item = new JsonObject();
                item.addProperty("name", p.name);
                item.addProperty("id", p.id);
                item.addProperty("price", p.amount);
                packages.add(item);
            }
            JsonObject offer = new JsonObject();
            offer.addProperty("offerName", o.name);
            offer.add("packageList", packages);
            offers.add(offer);
        }
        String[] names = to.name.split(" ", 2);
        JsonObject data = new JsonObject();
        data.addProperty("firstName", names[0]);
        data.addProperty("lastName", names.length > 1 ? names[1] : "");
        data.addProperty("walletBalance", to.wallet);
        data.addProperty("sessionId", to.session = bank.newReference());
        data.add("offerList", offers);
        return found("gatewayId", biller, data);
    }

    /** The package's price, or for the wallet top-up's package any amount, which raises the customer's wallet. */
    private JsonElement payMeroTv(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Biller biller = biller("MEROTV");
        Bank.BillCustomer to = lookedUp(req, biller, "msession_id");
        Bank.Offer offer = null;
        Bank.Plan plan = null;
        for (Bank.Offer o : biller.offers) {
            for (Bank.Plan p : o.packages) {
                if (p.id.equals(str(req, "mpackage_id"))) {
                    offer = o;
                    plan = p;
                }
            }
        }
        if (plan == null) throw new Bank.Refused("Unknown package " + str(req, "mpackage_id"));
        BigDecimal amount = Bank.amount(str(req, "amount"));
        boolean walletTopUp = offer.name.equalsIgnoreCase(WALLET_TOP_UP);
        if (!walletTopUp && plan.amount.compareTo(amount) != 0) {
            throw new Bank.Refused("The amount must be the package's price of Rs. " + text(plan.amount));
        }
        Bank.Transaction t = pay(c, req, biller.service, biller, to, amount);
        t.details.put("package", plan.name);
        if (walletTopUp) to.wallet = to.wallet.add(amount);
        return paid(t);
    }

    /** MaxTVUserDetail: the name, the amount due, a new session, the cid/STB/smart-card text and the TVs. */
    private JsonElement maxTvCustomer(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.Biller biller = biller("MAXTV");
        Bank.BillCustomer to = billCustomer(biller, null, null, str(req, "beneficiary"));
        JsonArray tvs = new JsonArray();
        StringBuilder cidStbSmartcard = new StringBuilder(to.id);
        for (Bank.Tv tv : to.tvs) {
            JsonObject item = new JsonObject();
            item.addProperty("smartcard_no", tv.smartcardNo);
            item.addProperty("stb_no", tv.stbNo);
            tvs.add(item);
            cidStbSmartcard.append('/').append(tv.stbNo).append('/').append(tv.smartcardNo);
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", true);
        data.addProperty("customer_name", to.name);
        data.addProperty("amount", to.dues().intValue());
        data.addProperty("session_id", to.session = bank.newReference());
        data.addProperty("cid_stb_smartcard", cidStbSmartcard.toString());
        data.add("tvs", tvs);
        return found("gateway_id", biller, data);
    }

    /** The amount due, which is then 0. */
    private JsonElement payMaxTv(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Biller biller = biller("MAXTV");
        Bank.Transaction t = payDues(c, req, biller, lookedUp(req, biller, "mx_session_id"));
        t.details.put("smartcard_no", str(req, "mx_smartcard_no"));
        return paid(t);
    }

    /** PrabhuTvGetDetailsResponse: the customer's name, code, mobile, balance and current packages. */
    private JsonElement prabhuTvCustomer(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.Biller biller = biller("PRABHUTV");
        Bank.BillCustomer to = billCustomer(biller, null, null, str(req, "beneficiary"));
        JsonArray packages = new JsonArray();
        for (Bank.Plan p : to.plans) {
            JsonObject item = new JsonObject();
            item.addProperty("productId", p.id);
            item.addProperty("stockId", p.stockId);
            item.addProperty("productName", p.name);
            item.addProperty("serviceStartDate", to.expiry.minusDays(p.days).toString());
            item.addProperty("expiryDate", to.expiry.toString());
            packages.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("customerName", to.name);
        data.addProperty("customerCode", to.customerId);
        data.addProperty("mobileNumber", to.mobile);
        data.addProperty("balance", to.wallet);
        data.add("currentPackages", packages);
        return found("gateway_id", biller, data);
    }

    /** Any amount for a current package (productId, stockId) of the customer; their balance grows by it. */
    private JsonElement payPrabhuTv(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Biller biller = biller("PRABHUTV");
        Bank.BillCustomer to = lookedUp(req, biller, null);
        Bank.Plan current = null;
        for (Bank.Plan p : to.plans) if (p.id.equals(str(req, "productId")) && p.stockId.equals(str(req, "stockId"))) current = p;
        if (current == null) throw new Bank.Refused("Unknown package " + str(req, "productId") + " of " + to.id);
        Bank.Transaction t = pay(c, req, biller.service, biller, to, Bank.amount(str(req, "amount")));
        t.details.put("productId", current.id);
        to.wallet = to.wallet.add(t.amount);
        return paid(t);
    }

    /**
     * Sky's customer by number (service_type wallet), or that customer's TV box (tv: its CAS ID or
     * STB number) or internet user (internet: its user id) by username; else Refused.
     */
    private static Bank.BillCustomer skyAccount(Bank.Biller sky, String type, String customerNo, String username) {
        boolean tv = type.equalsIgnoreCase("tv");
        for (Bank.BillCustomer b : sky.customers) {
            boolean found = type.equalsIgnoreCase("wallet")
                    ? b.customerId.isEmpty() && b.id.equalsIgnoreCase(customerNo)
                    : b.customerId.equalsIgnoreCase(customerNo) && b.tvs.isEmpty() != tv
                            && (b.id.equalsIgnoreCase(username) || tv && b.tvs.get(0).stbNo.equalsIgnoreCase(username));
            if (found) return b;
        }
        throw new Bank.Refused(sky.name + " has no " + type + " customer " + customerNo + (username.isEmpty() ? "" : " with " + username));
    }

    /**
     * getSKYDetailsForPayment, by service_type: the wallet's balance (SkyWalletGetDetailsResponse), or
     * the TV box (SkyTvGetDetailsResponse) or internet user (SkyInternetGetDetailsResponse) with its
     * current plan and the packages (code, price, days).
     */
    private JsonElement skyCustomer(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.Biller sky = biller("SKYTV");
        String type = str(req, "service_type");
        Bank.BillCustomer to = skyAccount(sky, type, str(req, "beneficiary"), str(req, "username"));
        JsonObject data = new JsonObject();
        data.addProperty("customerNo", to.customerId.isEmpty() ? to.id : to.customerId);
        data.addProperty("name", to.name);
        if (type.equalsIgnoreCase("wallet")) {
            data.addProperty("balance", to.wallet);
            return found("gatewayId", sky, data);
        }
        JsonArray packages = new JsonArray();
        for (Bank.Plan p : to.plans) {
            JsonObject item = new JsonObject();
            item.addProperty("code", p.name);
            item.addProperty("price", p.amount);
            item.addProperty("days", p.days);
            packages.add(item);
        }
        data.addProperty("currentPlan", to.plan);
        if (to.tvs.isEmpty()) {
            data.addProperty("planExpireDate", to.expiry.toString());
            data.addProperty("userId", to.id);
        } else {
            data.addProperty("stbNo", to.tvs.get(0).stbNo);
        }
        data.add("packages", packages);
        return found("gatewayId", sky, data);
    }

    /**
     * SKYTV, by service_type: a wallet top-up of any amount, which the wallet gains; or a TV or
     * internet package (code) renewed at its price.
     */
    private JsonElement paySky(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Biller sky = biller("SKYTV");
        String type = str(req, "service_type");
        Bank.BillCustomer to = skyAccount(sky, type, str(req, "beneficiary"), str(req, "username"));
        if (!sky.gatewayId.equals(str(req, "gateway_id"))) throw new Bank.Refused("Please look up the customer again");
        if (!type.equalsIgnoreCase("wallet")) {
            Bank.Plan plan = null;
            for (Bank.Plan p : to.plans) if (p.name.equals(str(req, "code"))) plan = p;
            return renew(c, req, sky, to, plan);
        }
        Bank.Transaction t = pay(c, req, sky.service, sky, to, Bank.amount(str(req, "amount")));
        to.wallet = to.wallet.add(t.amount);
        return paid(t);
    }

    // ---- top-ups: mobiles, landlines, ADSL; Ncell packs ----

    /** Takes the amount from the request's account; records the top-up of the number. */
    private Bank.Transaction topUpOf(Bank.Customer c, JsonObject req, String service, String number, String name) {
        BigDecimal amount = Bank.amount(str(req, "amount"));
        Bank.Transaction t = bank.record(c, TOP_UP, service, bank.debit(c, str(req, "access_code"), amount), amount);
        t.target = number;
        t.targetName = name;
        return t;
    }

    /**
     * A top-up of any amount above 0 (topuponline from the top-up presenter): a mobile number of
     * the service's operator, or a landline or ADSL number that the service's biller knows.
     */
    private JsonElement topUp(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        String service = str(req, "service");
        String number = str(req, "beneficiary");
        String mobile = MOBILE_NUMBERS.get(service.toLowerCase(Locale.ROOT));
        String name = "";
        if (mobile == null || !number.matches(mobile)) {
            if (bank.biller(service) == null) throw new Bank.Refused(number + " is not a number of " + service);
            name = billCustomer(biller(service), null, null, number).name;
        }
        return paid(topUpOf(c, req, service, number, name));
    }

    /** NcellDataPackResponse: NCELLPKG's packages under bills.packages, each typed by its offer (Data, Voice). */
    private JsonElement ncellPacks(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        JsonArray packages = new JsonArray();
        for (Bank.Offer o : biller("NCELLPKG").offers) {
            for (Bank.Plan p : o.packages) {
                JsonObject item = new JsonObject();
                item.addProperty("type", o.name);
                item.addProperty("name", p.name);
                item.addProperty("shortDescription", p.shortDescription);
                item.addProperty("description", p.description);
                item.addProperty("priceTotal", p.amount);
                item.addProperty("imagePath", imageUrl(p.image));
                item.addProperty("code", p.id);
                packages.add(item);
            }
        }
        JsonObject bills = new JsonObject();
        bills.add("packages", packages);
        JsonObject answer = success("");
        answer.add("bills", bills);
        return answer;
    }

    /** payNcellDataPack: an Ncell number, and a known package (packageCode) bought at its price. */
    private JsonElement payNcellPack(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        String number = str(req, "beneficiary");
        if (!number.matches(MOBILE_NUMBERS.get("ncbt"))) throw new Bank.Refused(number + " is not an Ncell number");
        Bank.Plan pack = null;
        for (Bank.Offer o : biller("NCELLPKG").offers) {
            for (Bank.Plan p : o.packages) if (p.id.equals(str(req, "packageCode"))) pack = p;
        }
        if (pack == null) throw new Bank.Refused("Unknown package " + str(req, "packageCode"));
        if (Bank.amount(str(req, "amount")).compareTo(pack.amount) != 0) {
            throw new Bank.Refused("The amount must be the package's price of Rs. " + text(pack.amount));
        }
        Bank.Transaction t = topUpOf(c, req, "NCELLPKG", number, "");
        t.details.put("packageCode", pack.id);
        t.details.put("package", pack.name);
        return paid(t);
    }
}
