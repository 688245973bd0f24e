/*
 * Stand-in for the cooperative's mobile-banking server: the calls of the suggestion box (office
 * categories, a customer's query threads, opening and closing one), the help videos, the ICT news
 * pages and the feedback a customer gave. Each answer is computed from the Bank's state and the
 * request, in the keys of the app's response class for that call.
 */
package com.mitavel.mdabali.server;

import static com.mitavel.mdabali.server.StandInServer.failed;
import static com.mitavel.mdabali.server.StandInServer.str;
import static com.mitavel.mdabali.server.StandInServer.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class SuggestionCalls extends Calls {
    /** The help videos' addresses: this 32-character prefix, then the video's id. */
    static final String VIDEO_URL = "https://www.youtube.com/watch?v=";
    static final int ICT_NEWS_PAGE_SIZE = 4;

    SuggestionCalls(StandInServer server) {
        super(server);
    }

    @Override
    void install() {
        server.route("fetchBranchCategories", this::branchCategories);
        server.route("customerQueryRequest", this::customerQuery);
        server.route("fetchCustomerQueryRequest", this::threads);
        server.route("ay123opZmV0Y2hIZWxwVmlkZW9MaW5rc01kYWJhbGk=", this::helpVideos);
        server.route("ay123opZmV0Y2hpY3ROZXdz", this::ictNews);
        server.route("ay123opZmV0Y2hDdXN0b21lckZlZWRiYWNrcw==", this::feedback);
    }

    /** BranchesModel: the office categories a query can be referred to. */
    private JsonElement branchCategories(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (Bank.BranchCategory b : bank.branchCategories) {
            JsonObject item = new JsonObject();
            item.addProperty("code", b.code);
            item.addProperty("name", b.name);
            data.add(item);
        }
        return withData(data);
    }

    /** message_status 1 opens a thread (behind the PIN); 3 closes the customer's thread thread_id. */
    private JsonElement customerQuery(JsonObject req) {
        switch (str(req, "message_status")) {
            case "1": {
                Bank.Customer c = customerWithPin(req, "pin");
                if (str(req, "message_text").isEmpty()) return failed("Please write your message");
                String category = str(req, "category_code");
                if (bank.branchCategories.stream().noneMatch(b -> b.code.equals(category))) {
                    return failed("Unknown branch category " + category);
                }
                Bank.QueryThread t = new Bank.QueryThread();
                t.mobile = c.mobile;
                t.messageType = str(req, "message_type");
                t.messageText = str(req, "message_text");
                t.branchCategoryCode = category;
                t.date = LocalDate.now();
                bank.addThread(t);
                return success("Your query has been received. Thread " + t.threadId);
            }
            case "3": {
                Bank.Customer c = customer(req);
                if (c == null) return notCustomer(req);
                Bank.QueryThread t = bank.thread(c, str(req, "thread_id"));
                if (t == null || !t.open) return failed("No open query " + str(req, "thread_id") + " of this customer");
                t.open = false;
                return success("Query closed");
            }
            default:
                return failed("Unknown message status " + str(req, "message_status"));
        }
    }

    /** ConversationsModel: the customer's threads, only the open ones when only_active is "1". */
    private JsonElement threads(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        boolean onlyOpen = str(req, "only_active").equals("1");
        JsonArray data = new JsonArray();
        for (Bank.QueryThread t : bank.queryThreads) {
            if (!t.mobile.equals(c.mobile) || (onlyOpen && !t.open)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("threadId", t.threadId);
            item.addProperty("messageType", t.messageType);
            item.addProperty("messageText", t.messageText);
            item.addProperty("branchCategoryCode", t.branchCategoryCode);
            item.addProperty("lastInitiator", t.lastInitiator);
            item.addProperty("threadMiti", bsDate(t.date));
            data.add(item);
        }
        return withData(data);
    }

    /** VideoListResponse: the help videos. */
    private JsonElement helpVideos(JsonObject req) {
        if (customer(req) == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (Bank.HelpVideo v : bank.helpVideos) {
            JsonObject item = new JsonObject();
            item.addProperty("id", v.id);
            item.addProperty("video_url", VIDEO_URL + v.id);
            item.addProperty("video_title", v.title);
            item.addProperty("video_title_np", v.titleNp);
            item.addProperty("video_length", v.length);
            data.add(item);
        }
        return withData(data);
    }

    /** ICTNewsResponse: the items of page `page` and the number of pages; past the last, none. */
    private JsonElement ictNews(JsonObject req) {
        if (!ourCooperative(req)) return unknownCooperative(req);
        int page;
        try {
            page = Integer.parseInt(str(req, "page"));
        } catch (NumberFormatException e) {
            return failed("Invalid page " + str(req, "page"));
        }
        JsonArray data = new JsonArray();
        for (int i = Math.max(page - 1, 0) * ICT_NEWS_PAGE_SIZE; i < Math.min(page * ICT_NEWS_PAGE_SIZE, bank.ictNews.size()); i++) {
            Bank.IctNews n = bank.ictNews.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("title", n.title);
            item.addProperty("date", n.date.toString());
            item.addProperty("paragraph", n.paragraph);
            item.addProperty("img", imageUrl(n.img));
            item.addProperty("link", n.link);
            data.add(item);
        }
        JsonObject answer = withData(data);
        answer.addProperty("number_of_page", (bank.ictNews.size() + ICT_NEWS_PAGE_SIZE - 1) / ICT_NEWS_PAGE_SIZE);
        return answer;
    }

    /**
     * FetchFeedbackResponse: the customer's feedback from date_from to date_to (AD "yyyy-MM-dd" or
     * BS "yyyy/MM/dd" by date_type), of feedback_type ("0" all).
     */
    private JsonElement feedback(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        boolean bs = str(req, "date_type").equals("BS");
        String fromText = str(req, "date_from"), toText = str(req, "date_to");
        LocalDate from = bs ? adDate(fromText) : date(fromText), to = bs ? adDate(toText) : date(toText);
        String type = str(req, "feedback_type");
        JsonArray data = new JsonArray();
        for (Bank.Feedback f : bank.feedback) {
            LocalDate d = f.date.toLocalDate();
            if (!f.mobile.equals(c.mobile) || d.isBefore(from) || d.isAfter(to) || !(type.equals("0") || type.equals(f.type))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("TRAN_ID", f.id);
            item.addProperty("FEEDBACK_TEXT", f.text);
            item.addProperty("FEEDBACK_TYPE", f.type);
            item.addProperty("TRAN_DATE", f.date.format(Bank.DATE_TIME));
            item.add("screenshots", new JsonArray());
            data.add(item);
        }
        return withData(data);
    }
}
