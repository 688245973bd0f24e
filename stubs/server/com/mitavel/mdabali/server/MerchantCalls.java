/*
 * Stand-in for the cooperative's mobile-banking server: the merchant calls (the merchant list,
 * the shop types and their shops, paying a shop, registering as a merchant). Each answer is
 * computed from the Bank's shops and accounts, in the keys of the app's class for that call.
 */
package com.mitavel.mdabali.server;

import static com.mitavel.mdabali.server.StandInServer.str;
import static com.mitavel.mdabali.server.StandInServer.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class MerchantCalls extends Calls {
    MerchantCalls(StandInServer server) {
        super(server);
    }

    @Override
    void install() {
        server.route("getShoppingListMerchant", this::merchantList);
        server.route("getMerchantShopTypes", this::shopTypes);
        server.route("getMerchantShopLists", this::shops);
        server.route("confirmShopPayment", this::payShop);
        server.route("merchantvalidation", this::registerMerchant);
    }

    /** The shop lists name the cooperative and the customer as COOPID and MOBILENO; Refused if not ours. */
    private void checkListRequest(JsonObject req) {
        if (!bank.cooperative.id.equals(str(req, "COOPID"))) throw new Bank.Refused("Unknown cooperative " + str(req, "COOPID"));
        Bank.Customer c = bank.customer(str(req, "MOBILENO"));
        if (c == null || !c.registered) throw new Bank.Refused(NOT_REGISTERED);
    }

    private static boolean nepali(JsonObject req) {
        return "NP".equals(str(req, "LANG"));
    }

    /** MerchantShpppingList: every shop, with its contact, image and location. */
    private JsonElement merchantList(JsonObject req) {
        checkListRequest(req);
        JsonArray data = new JsonArray();
        for (Bank.Shop s : bank.shops) {
            JsonObject item = shop(s, req);
            item.addProperty("contact", s.contact);
            item.addProperty("shop_image", imageUrl(s.image));
            item.addProperty("shop_latitude", s.latitude);
            item.addProperty("shop_longitude", s.longitude);
            data.add(item);
        }
        return withData(data);
    }

    /** Shoptypelist: ID and NAME of each shop type. */
    private JsonElement shopTypes(JsonObject req) {
        checkListRequest(req);
        JsonArray data = new JsonArray();
        for (Bank.ShopType t : bank.shopTypes) {
            JsonObject item = new JsonObject();
            item.addProperty("ID", t.id);
            item.addProperty("NAME", nepali(req) ? t.nameNp : t.name);
            data.add(item);
        }
        return withData(data);
    }

    /** Shoplist: the shops of SHOP_TYPE, with their type and account holder. */
    private JsonElement shops(JsonObject req) {
        checkListRequest(req);
        JsonArray data = new JsonArray();
        for (Bank.Shop s : bank.shops) {
            if (!s.type.equals(str(req, "SHOP_TYPE"))) continue;
            JsonObject item = shop(s, req);
            item.addProperty("shop_type_id", s.type);
            item.addProperty("shop_account_holdername", s.holder);
            data.add(item);
        }
        return withData(data);
    }

    /** The keys both shop lists share. */
    private static JsonObject shop(Bank.Shop s, JsonObject req) {
        JsonObject item = new JsonObject();
        item.addProperty("shop_id", s.id);
        item.addProperty("shop_name", nepali(req) ? s.nameNp : s.name);
        item.addProperty("shop_address", s.address);
        item.addProperty("shop_description", s.description);
        item.addProperty("shop_account_num", s.account.number);
        return item;
    }

    /**
     * Pays a shop (ac_no, shop_id) from the customer's account with the access code (any case):
     * moves the amount and records a "shop" transaction whose service is the request's type.
     */
    private JsonElement payShop(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Account from = c.depositByAccessCode(str(req, "access_code"));
        if (from == null) throw new Bank.Refused("Account not found for this customer");
        Bank.Shop shop = bank.shop(str(req, "shop_id"));
        if (shop == null || !shop.account.number.equals(str(req, "ac_no"))) throw new Bank.Refused("Shop not found for account " + str(req, "ac_no"));
        BigDecimal amount = Bank.amount(str(req, "amount"));
        bank.debit(c, from.accessCode, amount);
        bank.credit(shop.account, amount);
        Bank.Transaction t = bank.record(c, "shop", str(req, "type"), from, amount);
        t.target = shop.account.number;
        t.targetName = shop.name;
        t.remarks = str(req, "description");
        t.details.put("shop_id", shop.id);
        return success("Rs. " + t.amountText() + " paid to " + shop.name + ". Reference " + t.reference);
    }

    /** MerchantValidationResponse: the customer becomes a merchant receiving in one of their accounts. */
    private JsonElement registerMerchant(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Account a = bank.account(str(req, "ac_no"));
        if (a == null || !c.deposits.contains(a)) throw new Bank.Refused("Account " + str(req, "ac_no") + " is not yours");
        c.merchantAccount = a.number;
        return success("Registered as a merchant with account " + a.number);
    }
}
