/*
 * Stand-in for the cooperative's mobile-banking server: the statement calls (deposit statement,
 * the older date statement and loan statement request, the digital passbook's deposit, loan and
 * share statements), answered from the Bank's records on each account, whatever area wrote them,
 * and the customers' share certificates.
 */
package com.mitavel.mdabali.server;

import static com.mitavel.mdabali.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;

final class StatementCalls extends Calls {
    StatementCalls(StandInServer server) {
        super(server);
    }

    @Override
    void install() {
        server.route("fetchDepositStatement", this::depositStatement);
        server.route("dateStatement", older(this::dateStatement));
        server.route("requestLoanStatement", older(this::loanStatementRequest));
        server.route("mobileDepositAccountList", this::depositAccountList);
        server.route("mobileDepositAccountStatement", req -> passbook(req, true));
        server.route("mobileLoanAccountList", this::loanAccountList);
        server.route("mobileLoanAccountStatement", req -> passbook(req, false));
        server.route("mobileShareAccountStatement", this::shareStatement);
    }

    private static Bank.Account deposit(Bank.Customer c, String number) {
        for (Bank.Account a : c.deposits) if (a.number.equals(number)) return a;
        throw new Bank.Refused("Account not found for this customer");
    }

    private static Bank.Loan loan(Bank.Customer c, String number) {
        Bank.Loan l = c.loan(number);
        if (l == null) throw new Bank.Refused("Loan account not found for this customer");
        return l;
    }

    /**
     * A deposit statement's rows, each with the balance after it, in the keys of
     * DepositStatementModelV2's row, or capitalised as the passbook's row has them.
     */
    private JsonArray depositRows(Bank.Statement s, boolean capitalised) {
        JsonArray rows = new JsonArray();
        BigDecimal balance = s.opening;
        for (Bank.Transaction t : s.rows) {
            balance = balance.add(bank.effect(t));
            String[] fields = {
                "sn", String.valueOf(rows.size() + 1),
                "valueDate", t.date.toLocalDate().toString(),
                "desc", t.remarks.isEmpty() ? (t.service + " " + t.target).trim() : t.remarks,
                "amount", money(bank.effect(t).abs()),
                "drCr", t.drCr,
                "balance", money(balance),
                "balDrCr", balance.signum() < 0 ? "DR" : "CR"};
            JsonObject row = new JsonObject();
            for (int i = 0; i < fields.length; i += 2) {
                String key = fields[i];
                row.addProperty(capitalised ? Character.toUpperCase(key.charAt(0)) + key.substring(1) : key, fields[i + 1]);
            }
            rows.add(row);
        }
        return rows;
    }

    /** DepositStatementModelV2: one of the PIN-checked customer's deposit accounts between two BS dates. */
    private JsonElement depositStatement(JsonObject req) {
        Bank.Account a = deposit(customerWithPin(req, "pin"), str(req, "account_no"));
        Bank.Statement s = bank.statement(a.number, a.balance, adDate(str(req, "date_from")), adDate(str(req, "date_to")));
        JsonObject data = new JsonObject();
        data.addProperty("accountNumber", a.number);
        data.addProperty("openingBalance", money(s.opening));
        data.addProperty("closingBalance", money(s.closing));
        data.add("statement", depositRows(s, false));
        return withData(data);
    }

    /** DStatement.data rows: the deposit account of the access code (any case) between two AD dates. */
    private JsonElement dateStatement(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        for (Bank.Account a : c.deposits) {
            if (a.accessCode.equalsIgnoreCase(str(req, "access_code"))) {
                return depositRows(bank.statement(a.number, a.balance, date(str(req, "date_from")), date(str(req, "date_to"))), false);
            }
        }
        throw new Bank.Refused("Account not found for this customer");
    }

    /** LoanStatementResponseData rows of one loan account between two AD dates: bal_type All, P(rincipal) or I(nterest). */
    private JsonElement loanStatementRequest(JsonObject req) {
        Bank.Loan l = loan(customerWithPin(req, "pin"), str(req, "ac_no"));
        Bank.Statement s = bank.statement(l.number, l.balance, date(str(req, "date_from")), date(str(req, "date_to")));
        String balType = str(req, "bal_type");
        s.rows.removeIf(t -> !balType.equals("All") && !t.details.getOrDefault("balType", "Principal").startsWith(balType));
        return LoanCalls.rows(s);
    }

    /** DepositAccountListDataItem rows: the customer's deposit accounts and their balances. */
    private JsonElement depositAccountList(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (Bank.Account a : c.deposits) {
            JsonObject item = new JsonObject();
            item.addProperty("AccountNumber", a.number);
            item.addProperty("TotalBalance", a.balanceText());
            data.add(item);
        }
        return withData(data);
    }

    /** LoanAccountListDataItem rows: the customer's loans, what is owed and the interest to date. */
    private JsonElement loanAccountList(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (Bank.Loan l : c.loans) {
            BigDecimal interest = bank.interestToDate(l);
            JsonObject item = new JsonObject();
            item.addProperty("AccountNumber", l.number);
            item.addProperty("LoanBalance", money(l.balance));
            item.addProperty("Interest", money(interest));
            item.addProperty("TotalBalance", money(l.balance.add(interest)));
            data.add(item);
        }
        return withData(data);
    }

    /**
     * The passbook's statements of the accounts in source_ac (deposit or loan) between two AD
     * dates: an account without rows in the range is left out.
     */
    private JsonElement passbook(JsonObject req, boolean deposits) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        LocalDate from = date(str(req, "from_date")), to = date(str(req, "to_date"));
        JsonArray data = new JsonArray();
        for (JsonElement number : req.has("source_ac") ? req.getAsJsonArray("source_ac") : new JsonArray()) {
            String account = number.getAsString();
            BigDecimal balance = deposits ? deposit(c, account).balance : loan(c, account).balance;
            Bank.Statement s = bank.statement(account, balance, from, to);
            if (s.rows.isEmpty()) continue;
            JsonObject item = new JsonObject();
            item.addProperty(deposits ? "AcNo" : "AccountNumber", account);
            item.addProperty("OpeningBalance", money(s.opening));
            item.addProperty("ClosingBalance", money(s.closing));
            item.add(deposits ? "DepositStatementDetails" : "LoanStatementDetails", deposits ? depositRows(s, true) : LoanCalls.rows(s));
            data.add(item);
        }
        return withData(data);
    }

    /** ShareStatementResponse: the customer's share certificates issued between two AD dates. */
    private JsonElement shareStatement(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        LocalDate from = date(str(req, "from_date")), to = date(str(req, "to_date"));
        JsonArray details = new JsonArray();
        for (Bank.Share s : c.shares) {
            LocalDate issued = LocalDate.parse(s.issueDate);
            if (issued.isBefore(from) || issued.isAfter(to)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("Sn", details.size() + 1);
            row.addProperty("IssueDate", s.issueDate);
            row.addProperty("CertificateNo", s.certificateNo);
            row.addProperty("ShareTypeName", s.type);
            row.addProperty("KittaQty", String.valueOf(s.kitta));
            row.addProperty("Amount", money(s.amount));
            details.add(row);
        }
        JsonObject item = new JsonObject();
        item.addProperty("CustomerCode", c.customerCode);
        item.add("ShareStatementDetails", details);
        JsonArray data = new JsonArray();
        data.add(item);
        return withData(data);
    }
}
