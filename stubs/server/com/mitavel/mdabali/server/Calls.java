/*
 * Stand-in for the cooperative's mobile-banking server: what every area's calls class shares
 * (the requesting customer, the PIN check, image addresses, list answers, the older calls' answers,
 * BS dates, amounts). Each area's class extends it and is installed in StandInServer beside
 * CoreCalls.
 */
package com.mitavel.mdabali.server;

import static com.mitavel.mdabali.server.StandInServer.failed;
import static com.mitavel.mdabali.server.StandInServer.str;
import static com.mitavel.mdabali.server.StandInServer.success;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Locale;

abstract class Calls {
    static final String NOT_REGISTERED = "Mobile number is not registered for mobile banking";
    static final String BAD_LOGIN = "Invalid mobile number or PIN";

    final StandInServer server;
    final Bank bank;

    Calls(StandInServer server) {
        this.server = server;
        this.bank = server.bank();
    }

    /** Adds this area's routes to the server. */
    abstract void install();

    /** The registered customer making the request, or null. */
    Bank.Customer customer(JsonObject req) {
        Bank.Customer c = bank.customer(str(req, "req_mobile"));
        return ourCooperative(req) && c != null && c.registered ? c : null;
    }

    JsonObject notCustomer(JsonObject req) {
        return ourCooperative(req) ? failed(NOT_REGISTERED) : unknownCooperative(req);
    }

    /**
     * The registered customer making the request, whose PIN is in the field pinKey;
     * else Bank.Refused with the refusal, which the server answers as "failed".
     */
    Bank.Customer customerWithPin(JsonObject req, String pinKey) {
        Bank.Customer c = customer(req);
        if (c == null) throw new Bank.Refused(notCustomer(req).get("message").getAsString());
        JsonObject refusal = checkPin(c, str(req, pinKey));
        if (refusal != null) throw new Bank.Refused(refusal.get("message").getAsString());
        return c;
    }

    boolean ourCooperative(JsonObject req) {
        return bank.cooperative.id.equals(str(req, "cooperativeID"));
    }

    JsonObject unknownCooperative(JsonObject req) {
        return failed("Unknown cooperative " + str(req, "cooperativeID"));
    }

    /** null when the mobile has mobile banking and the PIN is its own; else the refusal. */
    static JsonObject checkPin(Bank.Customer c, String pin) {
        if (c == null || !c.registered) return failed(NOT_REGISTERED);
        if (c.pin == null || !c.pin.equals(pin)) return failed(BAD_LOGIN);
        return null;
    }

    String imageUrl(String name) {
        return server.baseUrl() + "/images/" + name + ".png";
    }

    /** "success" with the answer's list or object under "data". */
    static JsonObject withData(JsonElement data) {
        JsonObject answer = success("");
        answer.add("data", data);
        return answer;
    }

    /**
     * An older (one-argument) call: its data under status "true", or a refusal as status "false".
     * Some name the customer "mobile" instead of "req_mobile".
     */
    StandInServer.Call older(StandInServer.Call call) {
        return req -> {
            if (req.has("mobile")) req.addProperty("req_mobile", str(req, "mobile"));
            JsonObject answer = new JsonObject();
            try {
                answer.add("data", call.answer(req));
                answer.addProperty("status", "true");
                answer.addProperty("message", "");
            } catch (Bank.Refused r) {
                answer.addProperty("status", "false");
                answer.addProperty("message", r.getMessage());
            }
            return answer;
        };
    }

    /** A BS date "yyyy/MM/dd" as the screens build it, in AD. */
    static LocalDate adDate(String bs) {
        try {
            String[] p = bs.split("/");
            Model ad = new NepaliDateConverterUtils().getEnglishDate(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            return LocalDate.of(ad.getYear(), ad.getMonth() + 1, ad.getDay());
        } catch (RuntimeException e) {
            throw new Bank.Refused("Invalid date " + bs);
        }
    }

    /** The BS date "yyyy/MM/dd" of an AD date, as the app writes BS dates. */
    static String bsDate(LocalDate ad) {
        Model bs = new NepaliDateConverterUtils().getNepaliDate(ad.getYear(), ad.getMonthValue(), ad.getDayOfMonth());
        return bs.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(bs.getMonth())) + "/" + String.format(Locale.US, "%02d", bs.getDay());
    }

    /**
     * The day a request's date field names in its date_type: "BS" (yyyy/MM/dd, see adDate), else AD
     * (yyyy-MM-dd); null when the field is empty.
     */
    static LocalDate day(JsonObject req, String key) {
        String text = str(req, key);
        if (text.isEmpty()) return null;
        return "BS".equals(str(req, "date_type")) ? adDate(text) : date(text);
    }

    /** An AD date "yyyy-MM-dd" as the screens send it. */
    static LocalDate date(String ad) {
        try {
            return LocalDate.parse(ad);
        } catch (DateTimeParseException e) {
            throw new Bank.Refused("Invalid date " + ad);
        }
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
