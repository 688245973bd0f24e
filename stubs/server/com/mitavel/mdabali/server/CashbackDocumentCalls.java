/*
 * Stand-in for the cooperative's mobile-banking server: a customer's cashbacks and documents.
 * A cashback is earned on each of the customer's payments (the Bank's records of type "utility" or
 * "topup", whose service is the action code) when the seed's cashbacks give that service a
 * percentage; the cashback filter lists the services through HistoryCalls' service list.
 * Documents are the seed's: each a small PDF kept as Base64, handed over in the answer or, when
 * byLink, served by GET at /documents/<id>.pdf.
 */
package com.mitavel.mdabali.server;

import static com.mitavel.mdabali.server.StandInServer.failed;
import static com.mitavel.mdabali.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

final class CashbackDocumentCalls extends Calls {

    CashbackDocumentCalls(StandInServer server) {
        super(server);
    }

    @Override
    void install() {
        server.route("ay123opZmVjdGhNeUNhc2hiYWNrRGV0YWlscw==", this::cashbacks);
        server.route("ay123opZmV0Y2hEb2N1bWVudHNMaXN0", this::documents);
        server.route("ay123opZmV0Y2hEb2N1bWVudERldGFpbHM=", this::document);
        server.documents("documents", this::file);
    }

    /** CashbackResponse: the cashback of each of the customer's payments, newest first. */
    private JsonElement cashbacks(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        JsonArray details = new JsonArray();
        List<Bank.Transaction> payments = bank.transactions(c, null);
        payments.sort(Comparator.comparing((Bank.Transaction t) -> t.date).reversed());
        for (Bank.Transaction t : payments) {
            if (!t.type.equals("utility") && !t.type.equals("topup")) continue;
            for (Bank.Cashback rate : bank.cashbacks) {
                if (!rate.actionCode.equalsIgnoreCase(t.service)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("transactionActionKey", t.service);
                o.addProperty("commissionAmount", money(t.amount.multiply(rate.percent).divide(BigDecimal.valueOf(100))));
                o.addProperty("transactionDate", t.date.toLocalDate().toString());
                details.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("commissionDetails", details);
        return withData(data);
    }

    private String fileUrl(Bank.Document d) {
        return d.byLink ? server.baseUrl() + "/documents/" + d.id + ".pdf" : "";
    }

    /** DocumentListResponse: the customer's documents. */
    private JsonElement documents(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (Bank.Document d : bank.documents) {
            if (!d.mobile.equals(c.mobile)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("DocumentId", d.id);
            o.addProperty("DocumentTitle", d.title);
            o.addProperty("PublishedDate", d.date.toString());
            o.addProperty("PublishedDateBS", bsDate(d.date));
            o.addProperty("IsDownloadable", d.downloadable);
            o.addProperty("FileUrl", fileUrl(d));
            o.addProperty("DocumentMimeType", "application/pdf");
            data.add(o);
        }
        return withData(data);
    }

    /** DocumentResponse: one of the customer's documents by document_id, with its file or address. */
    private JsonElement document(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        for (Bank.Document d : bank.documents) {
            if (!String.valueOf(d.id).equals(str(req, "document_id")) || !d.mobile.equals(c.mobile)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("documentTitle", d.title);
            o.addProperty("isDownloadable", d.downloadable);
            o.addProperty("fileBase64", d.byLink ? "" : d.file);
            o.addProperty("fileUrl", fileUrl(d));
            JsonArray data = new JsonArray();
            data.add(o);
            return withData(data);
        }
        return failed("Document not found");
    }

    /** The PDF of a document served by address, named "<id>.pdf". */
    private byte[] file(String name) {
        for (Bank.Document d : bank.documents) {
            if (d.byLink && name.equals(d.id + ".pdf")) return Base64.getDecoder().decode(d.file);
        }
        return null;
    }
}
