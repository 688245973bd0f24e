/*
 * Stand-in for the cooperative's mobile-banking server: flight booking. A search lists the
 * seeded flights of the route and dates with their fares for the search's passengers and opens
 * a pending booking; confirmbBookFlight pays it from the customer's account and records it;
 * the customer's bookings and each booking's ticket (a PDF served at /tickets/) follow from it.
 */
package com.mitavel.mdabali.server;

import static com.mitavel.mdabali.server.StandInServer.failed;
import static com.mitavel.mdabali.server.StandInServer.str;
import static com.mitavel.mdabali.server.StandInServer.success;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FlightCalls extends Calls {
    FlightCalls(StandInServer server) {
        super(server);
    }

    @Override
    void install() {
        server.route("searchFlight", this::search);
        server.route("confirmbBookFlight", this::confirm);
        server.route("fetchMyBookingsList", this::bookings);
        server.route("previewTicket", this::previewTicket);
        server.documents("tickets", this::ticket);
    }

    /**
     * FlightListReturn: the flights from -> to on the departure date as outbound and, for a
     * return search (ways "2"), to -> from on the return date as inbound, each with its fare
     * total for the search's adults and children; the booking they open is pending.
     */
    private JsonElement search(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        int adults = count(str(req, "adult")), children = count(str(req, "child"));
        if (adults < 1 || children < 0) return failed("At least one adult must travel");
        String from = str(req, "from"), to = str(req, "to");
        boolean returnTrip = str(req, "ways").equals("2");
        Bank.FlightBooking booking = new Bank.FlightBooking();
        JsonArray outbound = flights(from, to, str(req, "departure_date"), adults, children, booking.outbound);
        if (outbound.size() == 0) return failed("No flights from " + from + " to " + to + " on " + str(req, "departure_date"));
        JsonArray inbound = returnTrip ? flights(to, from, str(req, "return_date"), adults, children, booking.inbound) : new JsonArray();
        if (returnTrip && inbound.size() == 0) return failed("No return flights from " + to + " to " + from + " on " + str(req, "return_date"));
        booking.logId = bank.newReference();
        booking.bookingId = "FB" + booking.logId;
        booking.gatewayId = "GW" + booking.logId;
        booking.mobile = c.mobile;
        booking.passengers = adults + children;
        bank.flightBookings.put(booking.bookingId, booking);
        JsonObject data = new JsonObject();
        data.addProperty("booking_id", booking.bookingId);
        data.addProperty("gateway_id", booking.gatewayId);
        data.add("outbound", outbound);
        data.add("inbound", inbound);
        JsonObject answer = withData(data);
        answer.addProperty("log_id", booking.logId);
        return answer;
    }

    private static int count(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new Bank.Refused("Invalid number of passengers");
        }
    }

    /** The flights of one leg in the keys of FlightListReturn's flights; their fare totals go into fares. */
    private JsonArray flights(String from, String to, String date, int adults, int children, Map<String, BigDecimal> fares) {
        JsonArray list = new JsonArray();
        for (Bank.Flight f : bank.flights) {
            if (!f.from.equalsIgnoreCase(from) || !f.to.equalsIgnoreCase(to) || !f.date.toString().equals(date)) continue;
            BigDecimal total = f.adultFare.multiply(BigDecimal.valueOf(adults))
                    .add(f.childFare.multiply(BigDecimal.valueOf(children))).add(f.fuelSurcharge).add(f.tax);
            fares.put(f.flightId, total);
            JsonObject item = new JsonObject();
            item.addProperty("flight_id", f.flightId);
            item.addProperty("airline_name", f.airlineName);
            item.addProperty("airline_logo", imageUrl(f.airlineLogo));
            item.addProperty("flight_no", f.flightNo);
            item.addProperty("flight_class_code", f.flightClass);
            item.addProperty("departure_time", f.departureTime);
            item.addProperty("arrival_time", f.arrivalTime);
            item.addProperty("adult_fare", money(f.adultFare));
            item.addProperty("child_fare", money(f.childFare));
            item.addProperty("fuel_surcharge", money(f.fuelSurcharge));
            item.addProperty("tax", money(f.tax));
            item.addProperty("fare_total", money(total));
            item.addProperty("free_baggage", f.freeBaggage);
            item.addProperty("refundable", f.refundable);
            list.add(item);
        }
        return list;
    }

    /**
     * FlightReceipantPojo: pays a pending booking of the customer for flights it offered, with
     * as many passengers as the search (form field passengerList) and its fare totals, from the
     * account the access code names (in any case); records the booking with its ticket.
     */
    private JsonElement confirm(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Account account = null;
        for (Bank.Account a : c.deposits) {
            if (a.accessCode.equalsIgnoreCase(str(req, "access_code"))) account = a;
        }
        if (account == null) return failed("Account not found for this customer");
        Bank.FlightBooking b = bank.flightBookings.get(str(req, "booking_id"));
        if (b == null || !b.mobile.equals(c.mobile) || b.responseId != null) return failed("No pending booking " + str(req, "booking_id"));
        String flightId = str(req, "flight_id"), returnId = str(req, "return_flight_id");
        BigDecimal fare = b.outbound.get(flightId);
        BigDecimal returnFare = returnId.isEmpty() && b.inbound.isEmpty() ? BigDecimal.ZERO : b.inbound.get(returnId);
        if (fare == null || returnFare == null) return failed("The chosen flights are not offered in this booking");
        JsonElement passengers;
        try {
            passengers = JsonParser.parseString(str(req, "passengerList"));
        } catch (JsonParseException e) {
            passengers = null;
        }
        if (passengers == null || !passengers.isJsonArray() || passengers.getAsJsonArray().size() != b.passengers) {
            return failed("The booking is for " + b.passengers + " passengers");
        }
        BigDecimal total = fare.add(returnFare);
        if (Bank.amount(str(req, "total_amount")).compareTo(total) != 0) return failed("The total amount is Rs. " + money(total));
        bank.debit(c, account.accessCode, total);
        Bank.Transaction t = bank.record(c, "flt", "flt", account, total);
        Bank.Flight out = flight(flightId);
        t.target = str(req, "contact_phone");
        t.targetName = str(req, "contact_name");
        t.details.put("FLIGHT_FROM", out.from);
        t.details.put("FLIGHT_TO", out.to);
        t.details.put("FLIGHT_DATE", out.date.toString());
        t.details.put("PAYMENT_AMT", t.amountText());
        t.details.put("RESPONSE_ID", t.reference);
        b.responseId = t.reference;
        b.ticket.add("Flight ticket " + t.reference + " (booking " + b.bookingId + ")");
        b.ticket.add(leg(out));
        if (!returnId.isEmpty()) b.ticket.add(leg(flight(returnId)));
        for (JsonElement p : passengers.getAsJsonArray()) {
            JsonObject o = p.getAsJsonObject();
            b.ticket.add("Passenger: " + str(o, "title") + " " + str(o, "firstname") + " " + str(o, "lastname") + " (" + str(o, "type") + ")");
        }
        b.ticket.add("Contact: " + t.targetName + ", " + t.target);
        b.ticket.add("Paid: Rs. " + t.amountText() + " from " + account.number + " on " + t.dateText());
        return success("Your flight is booked. Ticket reference " + t.reference);
    }

    private Bank.Flight flight(String flightId) {
        for (Bank.Flight f : bank.flights) if (f.flightId.equals(flightId)) return f;
        return null;
    }

    private static String leg(Bank.Flight f) {
        return f.airlineName + " " + f.flightNo + ": " + f.from + " " + f.departureTime + " to " + f.to + " "
                + f.arrivalTime + " on " + f.date + " (" + f.flightClass + " class)";
    }

    /** MyBookingsModel: the customer's flight bookings, in its keys. */
    private JsonElement bookings(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (Bank.Transaction t : bank.transactions(c, "flt")) data.add(new Gson().toJsonTree(t.details));
        return withData(data);
    }

    /** PreviewTicketModel: where the ticket of a booking (by its RESPONSE_ID) is served. */
    private JsonElement previewTicket(JsonObject req) {
        for (Bank.FlightBooking b : bank.flightBookings.values()) {
            if (str(req, "response_id").equals(b.responseId)) {
                JsonObject data = new JsonObject();
                data.addProperty("ticket_url", server.baseUrl() + "/tickets/" + b.responseId + ".pdf");
                return withData(data);
            }
        }
        return failed("No ticket found for " + str(req, "response_id"));
    }

    /** The ticket "<RESPONSE_ID>.pdf" of a paid booking, or null. */
    private byte[] ticket(String name) {
        for (Bank.FlightBooking b : bank.flightBookings.values()) {
            if (name.equals(b.responseId + ".pdf")) return pdf(b.ticket);
        }
        return null;
    }

    /** A one-page PDF (A4, Helvetica 12) with these lines of text. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 18 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        // One byte a character (Latin-1), so the offsets above are byte offsets.
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
