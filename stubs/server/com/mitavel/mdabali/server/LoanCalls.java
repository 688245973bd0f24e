/*
 * Stand-in for the cooperative's mobile-banking server: the loan calls (loan account list,
 * account details, repayment schedule, loan products, total repayment, loan statement), answered
 * from the customers' loan accounts in the Bank. The older one-argument calls name the customer
 * "mobile" and answer status "true" or "false"; the statement is a newer JWT call ("success").
 */
package com.mitavel.mdabali.server;

import static com.mitavel.mdabali.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LoanCalls extends Calls {
    LoanCalls(StandInServer server) {
        super(server);
    }

    @Override
    void install() {
        server.route("ay123opbG9hbkFjY291bnRMaXN0", older(this::accountList));
        server.route("getLoanAccountDetails", older(req -> accountFields(loan(req))));
        server.route("getLoanScheduleInformation", older(this::schedule));
        server.route("getLoanProductList", older(this::products));
        server.route("getLoanTotalRepayment", older(this::totalRepayment));
        server.route("fetchLoanStatement", this::statement);
    }

    /** LoanAccountReturn: the numbers of the customer's loan accounts. */
    private JsonElement accountList(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) throw new Bank.Refused(notCustomer(req).get("message").getAsString());
        if (c.loans.isEmpty()) throw new Bank.Refused("No loan account found for " + c.mobile);
        JsonArray data = new JsonArray();
        for (Bank.Loan l : c.loans) {
            JsonObject item = new JsonObject();
            item.addProperty("accountNumber", l.number);
            data.add(item);
        }
        return data;
    }

    /** The PIN-checked customer's loan account that ac_no names. */
    private Bank.Loan loan(JsonObject req) {
        Bank.Loan l = customerWithPin(req, "pin").loan(str(req, "ac_no"));
        if (l == null) throw new Bank.Refused("Loan account not found for this customer");
        return l;
    }

    /** LoanAccountDetails.data: the account's terms, amounts and dates. */
    private JsonObject accountFields(Bank.Loan l) {
        JsonObject data = new JsonObject();
        data.addProperty("accountNumber", l.number);
        data.addProperty("productName", l.product);
        data.addProperty("openingDate", l.opened.toString());
        data.addProperty("maturityDate", l.maturity().toString());
        data.addProperty("installmentAmount", money(l.schedule().get(0).amount()));
        data.addProperty("disbursedAmount", money(l.disbursed));
        data.addProperty("loanBalance", money(l.balance));
        data.addProperty("PPF", money(l.ppf));
        data.addProperty("IPF", money(l.ipf));
        data.addProperty("interestRate", money(l.rate));
        data.addProperty("period", String.valueOf(l.period));
        data.addProperty("periodName", l.periodName);
        data.addProperty("interestScheme", l.interestScheme);
        data.addProperty("scheduleType", l.scheduleType);
        data.addProperty("installmentType", l.installmentType);
        return data;
    }

    /** LoanScheduleInformation.data: the account's fields and its installments. */
    private JsonElement schedule(JsonObject req) {
        Bank.Loan l = loan(req);
        JsonObject data = accountFields(l);
        JsonArray rows = new JsonArray();
        for (Bank.Installment in : l.schedule()) {
            JsonObject row = new JsonObject();
            row.addProperty("instNo", String.valueOf(in.number));
            row.addProperty("dueDate", in.dueDate.toString());
            row.addProperty("instAmt", money(in.amount()));
            row.addProperty("prnAmt", money(in.principal));
            row.addProperty("intAmt", money(in.interest));
            rows.add(row);
        }
        data.add("loanSchedule", rows);
        return data;
    }

    /** LoanProductList.data: the cooperative's loan products. */
    private JsonElement products(JsonObject req) {
        customerWithPin(req, "pin");
        JsonArray data = new JsonArray();
        for (Bank.LoanProduct p : bank.loanProducts) {
            JsonObject item = new JsonObject();
            item.addProperty("productName", p.name);
            data.add(item);
        }
        return data;
    }

    /** LoanTotalRepayment.data: what clears the loan today, its balance and the interest to date. */
    private JsonElement totalRepayment(JsonObject req) {
        Bank.Loan l = loan(req);
        JsonObject data = new JsonObject();
        data.addProperty("accountNumber", l.number);
        data.addProperty("totalRepayment", money(l.balance.add(bank.interestToDate(l))));
        return data;
    }

    /**
     * LoanStatementModel: the rows of one loan account between two BS dates, with the balance
     * before and after them. The balance is what is owed now, so earlier ones are worked back
     * from it through the rows (a DR added to what is owed, a CR taken from it).
     */
    private JsonElement statement(JsonObject req) {
        Bank.Customer c = customerWithPin(req, "pin");
        Bank.Loan l = c.loan(str(req, "account_no"));
        if (l == null) throw new Bank.Refused("Loan account not found for this customer");
        Bank.Statement s = bank.statement(l.number, l.balance, adDate(str(req, "date_from")), adDate(str(req, "date_to")));
        JsonObject data = new JsonObject();
        data.addProperty("AccountNumber", l.number);
        data.addProperty("OpeningBalance", money(s.opening));
        data.add("Statement", rows(s));
        data.addProperty("ClosingBalance", money(s.closing));
        data.addProperty("DisburseAmount", money(l.disbursed));
        data.addProperty("OutstandingAmount", money(l.balance));
        return withData(data);
    }

    /** The statement's rows in StatementModel's keys. */
    static JsonArray rows(Bank.Statement s) {
        JsonArray rows = new JsonArray();
        for (Bank.Transaction t : s.rows) {
            JsonObject row = new JsonObject();
            row.addProperty("Sn", rows.size() + 1);
            row.addProperty("ValueDate", t.date.toLocalDate().toString());
            row.addProperty("TranType", t.service);
            row.addProperty("Desc", t.remarks);
            row.addProperty("DrCr", t.drCr);
            row.addProperty("Amount", money(t.amount));
            row.addProperty("BalType", t.details.getOrDefault("balType", "Principal"));
            rows.add(row);
        }
        return rows;
    }
}
