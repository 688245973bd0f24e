/*
 * Stand-in for the cooperative's mobile-banking server: the start and access calls
 * (slider images, register, login, re-register, apply online, change PIN, balance).
 * Each answer is computed from the Bank's state and the request, in the shape of the
 * app's response class for that call.
 */
package com.mitavel.mdabali.server;

import static com.mitavel.mdabali.server.StandInServer.failed;
import static com.mitavel.mdabali.server.StandInServer.str;
import static com.mitavel.mdabali.server.StandInServer.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CoreCalls extends Calls {
    CoreCalls(StandInServer server) {
        super(server);
    }

    @Override
    void install() {
        server.route("ay123opZmV0Y2hTbGlkZXJJbWFnZXM=", this::sliderImages);
        server.route("register", this::register);
        server.route("login", this::login);
        server.route("reRegister", this::reRegister);
        server.route("requestMobileBanking", this::requestMobileBanking);
        server.route("ay123opY2hhbmdlUGlu", this::changePin);
        server.route("ay123opY3VycmVudEJhbGFuY2VPbmxpbmU=", this::currentBalance);
        server.route("fetchMyAccountList", this::accountList);
        server.route("fetchDynamicDashboard", this::dashboardItems);
        server.route("validateAccountPin", this::validatePin);
        server.route("getBeneficiaryAccountInfo", this::beneficiaryInformation);
        server.route("fetchLoginMessages", this::loginMessages);
        server.route("ay123opZmV0Y2hFeHRlcm5hbE1lc3NhZ2Vz", req -> inbox(req, bank.externalMessages, "2"));
        server.route("fetchInternalMessages", req -> inbox(req, bank.internalMessages, "1"));
        server.route("fetchNewsInformation", this::news);
        server.route("ay123opcmVhZEludGVybmFsRXh0ZXJuYWxNZXNzYWdl", this::markMessageSeen);
    }

    /** SliderImageResponse: statusCode (0 = ok), data[] of {text, textNep, icon, image}. */
    private JsonElement sliderImages(JsonObject req) {
        JsonObject answer = new JsonObject();
        JsonArray data = new JsonArray();
        boolean ok = ourCooperative(req) && bank.cooperative.secKey.equals(str(req, "sec_key"));
        if (ok) {
            for (Bank.Slide s : bank.slides) {
                JsonObject item = new JsonObject();
                item.addProperty("text", s.text);
                item.addProperty("textNep", s.textNep);
                item.addProperty("icon", imageUrl(s.icon));
                item.addProperty("image", imageUrl(s.image));
                data.add(item);
            }
        }
        answer.addProperty("statusCode", ok ? 0 : 1);
        answer.add("data", data);
        return answer;
    }

    /** A member registers this device; the bank "sends" a fresh initial PIN by SMS (kept in state). */
    private JsonElement register(JsonObject req) {
        if (!ourCooperative(req)) return unknownCooperative(req);
        Bank.Customer c = bank.customer(str(req, "req_mobile"));
        if (c == null) return failed("Mobile number is not a member of this cooperative");
        c.registered = true;
        c.pin = bank.newPin();
        c.pinHistory.add(c.pin);
        c.mustChangePin = true;
        bank.addDevice(c, str(req, "IMEI"));
        return success("Registration successful. Your PIN has been sent by SMS to " + c.mobile + ".");
    }

    private JsonElement login(JsonObject req) {
        if (!ourCooperative(req)) return unknownCooperative(req);
        Bank.Customer c = bank.customer(str(req, "req_mobile"));
        JsonObject refusal = checkPin(c, str(req, "pin"));
        if (refusal != null) return refusal;
        JsonObject answer = success("Login successful");
        answer.addProperty("mobile", c.mobile);
        answer.addProperty("username", c.name);
        answer.addProperty("customercode", c.customerCode);
        answer.addProperty("first_login", c.mustChangePin ? "1" : "0");
        return answer;
    }

    private JsonElement reRegister(JsonObject req) {
        if (!ourCooperative(req)) return unknownCooperative(req);
        Bank.Customer c = bank.customer(str(req, "req_mobile"));
        JsonObject refusal = checkPin(c, str(req, "pin"));
        if (refusal != null) return refusal;
        bank.addDevice(c, str(req, "IMEI"));
        return success("Device re-registered successfully");
    }

    private JsonElement requestMobileBanking(JsonObject req) {
        if (!ourCooperative(req)) return unknownCooperative(req);
        String name = str(req, "full_name"), mobile = str(req, "req_mobile"), accountNo = str(req, "account_no");
        if (name.isEmpty() || mobile.isEmpty() || accountNo.isEmpty()) {
            return failed("Full name, mobile number and account number are required");
        }
        if (bank.account(accountNo) == null) return failed("Account number " + accountNo + " does not exist");
        Bank.Customer c = bank.customer(mobile);
        if (c != null && c.registered) return failed("Mobile number " + mobile + " already has mobile banking");
        for (Bank.Application a : bank.applications) {
            if (a.mobile.equals(mobile) && a.status.equals("received")) {
                return failed("An application for this mobile number is already pending. Reference " + a.reference);
            }
        }
        Bank.Application a = bank.addApplication(name, mobile, accountNo, str(req, "IMEI"));
        return success("Application received. Reference " + a.reference);
    }

    private JsonElement changePin(JsonObject req) {
        if (!ourCooperative(req)) return unknownCooperative(req);
        Bank.Customer c = bank.customer(str(req, "req_mobile"));
        if (c == null || !c.registered) return failed(NOT_REGISTERED);
        if (!str(req, "oldpin").equals(c.pin)) return failed("Old PIN is incorrect");
        String newPin = str(req, "newpin");
        if (!newPin.matches("\\d{5}")) return failed("New PIN must be 5 digits");
        if (newPin.equals(c.pin)) return failed("New PIN must differ from the old PIN");
        c.pin = newPin;
        c.mustChangePin = false;
        return success("PIN changed successfully");
    }

    /** Balance of one of the customer's accounts, named by its access code. */
    private JsonElement currentBalance(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        Bank.Account a = c.depositByAccessCode(str(req, "access_code"));
        if (a == null) return failed("Account not found for this customer");
        JsonObject answer = success("");
        answer.addProperty("balance", a.balanceText());
        return answer;
    }

    /** DepositAccountListModel: the customer's deposit accounts with their access codes. */
    private JsonElement accountList(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (Bank.Account a : c.deposits) {
            JsonObject item = new JsonObject();
            item.addProperty("accountNumber", a.number);
            item.addProperty("accessCode", a.accessCode);
            item.addProperty("accountName", a.product);
            item.addProperty("balance", a.balanceText());
            data.add(item);
        }
        return withData(data);
    }

    /** DynamicDashboardResponse: the services this cooperative shows on the dashboard. */
    private JsonElement dashboardItems(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (Bank.DashboardItem d : bank.dashboard) {
            JsonObject item = new JsonObject();
            item.addProperty("key", d.key);
            item.addProperty("name", d.name);
            item.addProperty("name_np", d.nameNp);
            item.addProperty("type", d.type);
            item.addProperty("logo", imageUrl(d.logo));
            data.add(item);
        }
        return withData(data);
    }

    /** ValidatePinModel: whether the PIN is the customer's. */
    private JsonElement validatePin(JsonObject req) {
        if (!ourCooperative(req)) return unknownCooperative(req);
        JsonObject refusal = checkPin(bank.customer(str(req, "req_mobile")), str(req, "pin"));
        return refusal != null ? refusal : success("PIN verified");
    }

    /** BeneficiaryInformationResponse: the beneficiary's main account and agent id (0 = not an agent). */
    private JsonElement beneficiaryInformation(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        Bank.Customer b = bank.customer(str(req, "beneficiary_mobile_no"));
        if (b == null) return failed("Beneficiary not found");
        JsonObject data = new JsonObject();
        data.addProperty("CustomerCode", b.customerCode);
        data.addProperty("AgentId", Integer.parseInt(b.agentId));
        data.addProperty("AccountNumber", b.mainDeposit().number);
        data.addProperty("AccountName", b.name);
        return withData(data);
    }

    /** LoginMessageResponse: the login messages this customer has not marked seen. */
    private JsonElement loginMessages(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (Bank.LoginMessage m : bank.loginMessages) {
            if (c.seenMessages.contains("3:" + m.messageId)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("messageId", m.messageId);
            item.addProperty("message", m.message);
            item.addProperty("imageBase64", m.imageBase64);
            data.add(item);
        }
        return withData(data);
    }

    /**
     * The inbox messages of one type this customer has not marked seen: ExternalMessagesResponse
     * (type 2) or InternalMessagesResponse (type 1), each in its item class's keys.
     */
    private JsonElement inbox(JsonObject req, java.util.List<Bank.InboxMessage> messages, String type) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (Bank.InboxMessage m : messages) {
            if (c.seenMessages.contains(type + ":" + m.id)) continue;
            JsonObject item = new JsonObject();
            if (type.equals("2")) {
                item.addProperty("TRAN_ID", m.id);
                item.addProperty("MESSAGE_TEXT", m.text);
                item.addProperty("MESSAGE_TEXT_NEP", m.textNep);
                item.addProperty("TRAN_DATE", m.date);
                item.addProperty("TRAN_DATE_NEP", m.dateNep);
                item.addProperty("DISPLAY_ORDER", String.valueOf(m.order));
            } else {
                item.addProperty("MessageId", Integer.parseInt(m.id));
                item.addProperty("MessageText", m.text);
                item.addProperty("PublishedDate", m.date);
                item.addProperty("PublishedDateNep", m.dateNep);
                item.addProperty("DisplayOrder", m.order);
            }
            data.add(item);
        }
        return withData(data);
    }

    /** News_Events_Model: the cooperative's news. */
    private JsonElement news(JsonObject req) {
        if (!ourCooperative(req)) return unknownCooperative(req);
        JsonObject answer = success("");
        answer.add("data", new com.google.gson.Gson().toJsonTree(bank.news));
        return answer;
    }

    /** Marks a message (1 internal, 2 external, 3 login message) seen for the customer. */
    private JsonElement markMessageSeen(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        c.seenMessages.add(str(req, "message_type") + ":" + str(req, "message_id"));
        return success("Message marked as seen");
    }
}
