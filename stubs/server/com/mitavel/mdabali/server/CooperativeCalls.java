/*
 * Stand-in for the cooperative's mobile-banking server: the calls about the cooperative itself
 * (its branches, its product groups) and a customer's notification history. Each answer is
 * computed from the Bank's state and the request, in the keys of the app's response class.
 */
package com.mitavel.mdabali.server;

import static com.mitavel.mdabali.server.StandInServer.failed;
import static com.mitavel.mdabali.server.StandInServer.str;
import static com.mitavel.mdabali.server.StandInServer.success;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CooperativeCalls extends Calls {
    CooperativeCalls(StandInServer server) {
        super(server);
    }

    @Override
    void install() {
        server.route("fetchBranchInformation", this::branches);
        server.route("fetchProductInformation", this::products);
        server.route("getNotificationHistory", this::notifications);
    }

    /** CBS_Branches_Model: the cooperative's branches, "" where a branch has no value. */
    private JsonElement branches(JsonObject req) {
        if (!ourCooperative(req)) return unknownCooperative(req);
        JsonArray data = new JsonArray();
        for (Bank.Branch b : bank.branches) {
            JsonObject item = new JsonObject();
            item.addProperty("brName", b.name);
            item.addProperty("districtName", b.district);
            item.addProperty("vdcMunName", b.municipality);
            item.addProperty("vdcMunType", b.municipalityType);
            item.addProperty("wardNo", b.ward);
            item.addProperty("emailAddress", b.email);
            item.addProperty("phoneNo", b.phone);
            data.add(item);
        }
        JsonObject answer = success(bank.branches.size() + " branches of " + bank.cooperative.name);
        answer.add("data", data);
        return answer;
    }

    /** Fetch_Products_Model: the product groups with their products and attributes. */
    private JsonElement products(JsonObject req) {
        if (!ourCooperative(req)) return unknownCooperative(req);
        JsonObject answer = success("Products of " + bank.cooperative.name);
        answer.add("data", new Gson().toJsonTree(bank.productGroups));
        return answer;
    }

    /** NotificationResponse: the SMS notifications sent to the mobile (the older wrapper's "mobileno"). */
    private JsonElement notifications(JsonObject req) {
        if (!ourCooperative(req)) return unknownCooperative(req);
        Bank.Customer c = bank.customer(str(req, "mobileno"));
        if (c == null || !c.registered) return failed(NOT_REGISTERED);
        JsonArray list = new JsonArray();
        for (Bank.Notification n : bank.notifications) {
            if (!n.mobile.equals(c.mobile)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("SMSTIMESTAMP", n.sent);
            item.addProperty("SMSTO", n.mobile);
            item.addProperty("SMSTEXT", n.text);
            list.add(item);
        }
        JsonObject answer = success("");
        answer.add("notiflist", list);
        return answer;
    }
}
