/*
 * Stand-in for the cooperative's mobile-banking server: the loan and deposit dues (the due list,
 * a due account's installment schedule, paying one's own dues, and an agent collecting a
 * customer's dues). The dues are those of the customers' loans and recurring deposits in the
 * Bank; each answer is computed from them and the request, in the keys of the app's response
 * class for that call.
 */
package com.mitavel.mdabali.server;

import static com.mitavel.mdabali.server.StandInServer.failed;
import static com.mitavel.mdabali.server.StandInServer.str;
import static com.mitavel.mdabali.server.StandInServer.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class LoanDueCalls extends Calls {
    LoanDueCalls(StandInServer server) {
        super(server);
    }

    @Override
    void install() {
        server.route("ay123opZmV0Y2hMb2FuRGVwb3NpdER1ZUxpc3Q=", this::dueList);
        server.route("ay123opZmV0Y2hMb2FuU2NoZWR1bGVJbmZv", this::loanSchedule);
        server.route("ay123opZmV0Y2hEZXBvc2l0U2NoZWR1bGVJbmZv", this::depositSchedule);
        server.route("ay123opbWFrZUxvYW5QYXltZW50", this::payOwnDues);
        server.route("ay123opYWdlbnRMb2FuRGVwb3NpdFBheW1lbnQ==", this::agentPayment);
    }

    /** One of a customer's accounts with a due: a loan (L) or a recurring deposit (D). */
    private static final class Due {
        final Bank.Loan loan;
        final Bank.Account deposit;

        Due(Bank.Loan loan, Bank.Account deposit) {
            this.loan = loan;
            this.deposit = deposit;
        }

        String type() { return loan != null ? "L" : "D"; }

        String number() { return loan != null ? loan.number : deposit.number; }

        BigDecimal amount() { return loan != null ? loan.due : deposit.due; }
    }

    /** The customer's accounts with a due, loans first. */
    private static List<Due> dues(Bank.Customer c) {
        List<Due> out = new ArrayList<>();
        for (Bank.Loan l : c.loans) if (l.due.signum() > 0) out.add(new Due(l, null));
        for (Bank.Account a : c.recurringDeposits) if (a.due.signum() > 0) out.add(new Due(null, a));
        return out;
    }

    /** LoanDepositDueListResponse / AgentLoanDepositDueListResponse: the customer's accounts with a due. */
    private JsonElement dueList(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (Due d : dues(c)) {
            JsonObject item = new JsonObject();
            item.addProperty("AccType", d.type());
            item.addProperty("AcGroupCode", d.loan != null ? d.loan.product : d.deposit.product);
            item.addProperty("AccountNumber", d.number());
            item.addProperty("DueAmount", d.amount());
            item.addProperty("OutstandingAmount", d.loan != null ? d.loan.balance : d.deposit.balance);
            data.add(item);
        }
        return withData(data);
    }

    /** LoanScheduleResponse / AgentLoanScheduleResponse: the customer's loan account_no and its installments. */
    private JsonElement loanSchedule(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        Bank.Loan l = c.loan(str(req, "account_no"));
        if (l == null) return failed("No loan schedule for account " + str(req, "account_no"));
        JsonArray rows = new JsonArray();
        for (Bank.Installment in : l.schedule()) {
            JsonObject row = new JsonObject();
            row.addProperty("InstNo", in.number);
            row.addProperty("DueDate", in.dueDate.toString());
            row.addProperty("InstAmt", in.amount());
            row.addProperty("PrnAmt", in.principal);
            row.addProperty("IntAmt", in.interest);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("AccountNumber", l.number);
        data.addProperty("InterestRate", l.rate);
        data.addProperty("OpeningDate", l.opened.toString());
        data.addProperty("MaturityDate", l.maturity().toString());
        data.add("LoanSchedule", rows);
        return withData(data);
    }

    /** DepositScheduleResponse / AgentDepositScheduleResponse: the customer's recurring deposit's installments. */
    private JsonElement depositSchedule(JsonObject req) {
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        JsonArray data = new JsonArray();
        for (Bank.Account a : c.recurringDeposits) {
            if (!a.number.equals(str(req, "account_no"))) continue;
            for (int i = 1; i <= a.installments; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("InstNo", i);
                row.addProperty("DueDate", LocalDate.parse(a.openingDate).plusMonths(i - 1).toString());
                row.addProperty("InstAmt", a.installment);
                data.add(row);
            }
        }
        return data.size() > 0 ? withData(data) : failed("No installment schedule for account " + str(req, "account_no"));
    }

    /**
     * LoanPaymentResponse: pays the amount from the customer's own deposit account into the dues of
     * due_accounts. Its caller reads statusCode: 0 when paid, 1 with the refusal's message.
     */
    private JsonElement payOwnDues(JsonObject req) {
        JsonObject answer;
        try {
            Bank.Customer c = customerWithPin(req, "pin");
            Bank.Account source = bank.account(str(req, "source_ac_no"));
            if (source == null || !c.deposits.contains(source)) throw new Bank.Refused("Source account not found for this customer");
            BigDecimal amount = Bank.amount(str(req, "payment_amount"));
            List<Due> dues = named(c, str(req, "due_accounts"), amount);
            bank.debit(c, source.accessCode, amount);
            BigDecimal rebate = pay(c, dues, amount);
            Bank.Transaction t = record(c, "self", source, amount, dues, c);
            t.details.put("rebate", rebate.toPlainString());
            answer = success("Your dues of Rs. " + t.amountText() + " are paid.");
            answer.addProperty("statusCode", 0);
            JsonObject data = new JsonObject();
            data.addProperty("VchNo", t.details.get("voucher"));
            data.addProperty("RebateAmount", rebate);
            answer.add("data", data);
        } catch (Bank.Refused r) {
            answer = failed(r.getMessage());
            answer.addProperty("statusCode", 1);
        }
        return answer;
    }

    /** AgentLoanPaymentResponse: the agent pays a customer's (req_mobile) dues from the agent's main account. */
    private JsonElement agentPayment(JsonObject req) {
        if (!ourCooperative(req)) return unknownCooperative(req);
        Bank.Customer agent = bank.customer(str(req, "agentMobileno"));
        JsonObject refusal = checkPin(agent, str(req, "pin"));
        if (refusal != null) return refusal;
        AgentCalls.agent(agent, req);
        Bank.Customer c = customer(req);
        if (c == null) return notCustomer(req);
        BigDecimal amount = Bank.amount(str(req, "amount"));
        List<Due> dues = named(c, str(req, "dueAccounts"), amount);
        Bank.Account from = agent.mainDeposit();
        bank.debit(agent, from.accessCode, amount);
        pay(c, dues, amount);
        Bank.Transaction t = record(agent, "agent", from, amount, dues, c);
        t.details.put("customer", c.mobile);
        JsonObject data = new JsonObject();
        data.addProperty("VchNo", t.details.get("voucher"));
        data.addProperty("CbsTranId", Integer.parseInt(t.reference));
        return withData(data);
    }

    /**
     * The customer's dues that the base64 JSON list [{accountNumber, accType}] names, in its order
     * and once each; Bank.Refused when one has no due of the customer's, or they come to less than
     * the amount.
     */
    private static List<Due> named(Bank.Customer c, String encoded, BigDecimal amount) {
        List<Due> dues = dues(c), out = new ArrayList<>();
        JsonArray accounts;
        try {
            accounts = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Bank.Refused("Invalid due accounts");
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : accounts) {
            JsonObject account = e.getAsJsonObject();
            Due found = null;
            for (Due d : dues) {
                if (d.number().equals(str(account, "accountNumber")) && d.type().equals(str(account, "accType"))) found = d;
            }
            if (found == null) throw new Bank.Refused("No due on account " + str(account, "accountNumber"));
            if (out.contains(found)) continue;
            out.add(found);
            total = total.add(found.amount());
        }
        if (out.isEmpty()) throw new Bank.Refused("Select the dues to pay");
        if (amount.compareTo(total) > 0) throw new Bank.Refused("The amount is more than the dues of Rs. " + total.toPlainString());
        return out;
    }

    /**
     * Pays the amount into the dues in order, each as far as it goes. A loan's payment lowers what
     * is owed and is recorded on the loan; paying its due in full also grants its rebate, taken off
     * what is owed. A recurring deposit's payment is saved into it. Returns the rebates granted.
     */
    private BigDecimal pay(Bank.Customer c, List<Due> dues, BigDecimal amount) {
        BigDecimal left = amount, rebate = BigDecimal.ZERO;
        for (Due d : dues) {
            BigDecimal part = left.min(d.amount());
            left = left.subtract(part);
            if (d.deposit != null) {
                d.deposit.due = d.deposit.due.subtract(part);
                bank.credit(d.deposit, part);
                continue;
            }
            Bank.Loan l = d.loan;
            l.due = l.due.subtract(part);
            BigDecimal granted = l.due.signum() == 0 ? l.rebate : BigDecimal.ZERO;
            l.rebate = l.rebate.subtract(granted);
            l.balance = l.balance.subtract(part).subtract(granted);
            rebate = rebate.add(granted);
            Bank.Transaction repayment = bank.record(c, "loan-account", "Repayment", null, part.add(granted));
            repayment.accountNumber = l.number;
            repayment.drCr = "CR";
            repayment.remarks = granted.signum() > 0 ? "Due paid, rebate " + granted.toPlainString() : "Due paid";
        }
        return rebate;
    }

    /** Records the payment of the dues from the account, made by the payer for the customer c. */
    private Bank.Transaction record(Bank.Customer payer, String service, Bank.Account from, BigDecimal amount, List<Due> dues, Bank.Customer c) {
        Bank.Transaction t = bank.record(payer, "loan", service, from, amount);
        List<String> numbers = new ArrayList<>();
        for (Due d : dues) numbers.add(d.number());
        t.target = String.join(",", numbers);
        t.targetName = c.name;
        t.remarks = "Loan and deposit dues";
        t.details.put("voucher", "V" + t.reference);
        return t;
    }
}
