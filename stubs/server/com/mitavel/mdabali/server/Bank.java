/*
 * Stand-in for the cooperative's mobile-banking server: the bank's in-memory state,
 * seeded from stubs/server/seed.json. Plain classes and maps (customers by mobile,
 * accounts by number) that later areas extend with their own records.
 */
package com.mitavel.mdabali.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Bank {
    /** The seed, relative to the project's base directory (Maven's working directory). */
    public static final Path SEED = Path.of("stubs", "server", "seed.json");

    /** A refusal: the server answers it as {"status":"failed","message":...}, with its HTTP status (200 unless given). */
    public static final class Refused extends RuntimeException {
        public final int httpStatus;
        public Refused(String message) { this(200, message); }
        public Refused(int httpStatus, String message) { super(message); this.httpStatus = httpStatus; }
    }

    public static final class Cooperative {
        public String id;
        public String name;
        public String secKey;
    }

    public static final class Slide {
        public String text;
        public String textNep;
        public String icon;   // image name, served at /images/<name>.png
        public String image;
    }

    public static final class Customer {
        public String mobile;
        public String name;
        public String customerCode;
        public boolean registered;        // has mobile banking
        public String pin;                // current PIN (plain, so tests can read it)
        public boolean mustChangePin;
        public String agentId = "0";                      // "0" = not an agent
        public String settlementAccount;                  // an agent's: the account it settles from
        public Set<String> seenMessages = new HashSet<>();  // "<message_type>:<message_id>"
        public List<String> devices = new ArrayList<>();   // IMEIs registered for this customer
        public List<Account> deposits = new ArrayList<>(); // first one is the main account
        public String merchantAccount;                    // set when registered as a merchant
        public List<Loan> loans = new ArrayList<>();
        public List<Account> recurringDeposits = new ArrayList<>(); // saved into by monthly installments
        public List<Share> shares = new ArrayList<>();     // share certificates
        public List<String> pinHistory = new ArrayList<>(); // the PINs the bank issued, oldest first

        public Account mainDeposit() { return deposits.isEmpty() ? null : deposits.get(0); }

        /** The customer's loan account with this number, or null. */
        public Loan loan(String number) {
            for (Loan l : loans) if (l.number.equals(number)) return l;
            return null;
        }

        /** The customer's deposit account with this access code (in either case), or null. */
        public Account depositByAccessCode(String accessCode) {
            for (Account a : deposits) if (a.accessCode.equalsIgnoreCase(accessCode)) return a;
            return null;
        }
    }

    public static final class Account {
        public String number;
        public String product;
        public String accessCode;   // the letter the app uses to name the account in requests
        public BigDecimal balance;
        public String openingDate = "";
        public String matureDate = "";
        public String period = "";  // e.g. "1 Year"; "" when the product has none
        public BigDecimal installment;  // a recurring deposit's monthly installment (else null),
        public int installments;        // its number of installments from the opening date,
        public BigDecimal due = BigDecimal.ZERO; // and those fallen due and not yet saved
        public transient String ownerMobile;

        public String balanceText() { return balance.setScale(2, RoundingMode.HALF_UP).toPlainString(); }
    }

    /** A share certificate of a customer. */
    public static final class Share {
        public String type;
        public String certificateNo;
        public String issueDate;    // yyyy-MM-dd (AD); in the seed, or issuedDaysAgo
        public int kitta;           // number of shares
        public BigDecimal amount;
        public Integer issuedDaysAgo; // seed only
    }

    /**
     * A customer's loan account. Its balance is the principal still owed; the movements on it
     * (disbursements DR, repayments CR) are Transactions whose accountNumber is its number.
     */
    public static final class Loan {
        public String number;
        public String product;
        public BigDecimal disbursed;
        public BigDecimal balance;
        public BigDecimal rate;                   // yearly interest rate, percent
        public int period;                        // number of installments
        public String periodName = "Months";
        public String installmentType = "MONTHLY"; // MONTHLY, QUARTERLY, HALF-YEARLY or YEARLY
        public String scheduleType = "EI";        // EI equal installments, EP equal principal
        public String interestScheme = "DIMINISHING";
        public BigDecimal ppf = BigDecimal.ZERO;  // principal and interest penalty fines due
        public BigDecimal ipf = BigDecimal.ZERO;
        public BigDecimal due = BigDecimal.ZERO;    // installments fallen due and not yet paid
        public BigDecimal rebate = BigDecimal.ZERO; // granted once, when the due is paid in full
        public int openedDaysAgo;                 // seed only
        public transient LocalDate opened;

        public int monthsPerInstallment() {
            switch (installmentType) {
                case "QUARTERLY": return 3;
                case "HALF-YEARLY": return 6;
                case "YEARLY": return 12;
                default: return 1;
            }
        }

        public LocalDate maturity() { return opened.plusMonths((long) period * monthsPerInstallment()); }

        /** The repayment schedule of the disbursed amount: interest on what is left at each due date. */
        public List<Installment> schedule() {
            BigDecimal r = rate.multiply(BigDecimal.valueOf(monthsPerInstallment())).divide(BigDecimal.valueOf(1200), 12, RoundingMode.HALF_UP);
            BigDecimal growth = BigDecimal.ONE.add(r).pow(period, MathContext.DECIMAL64);
            BigDecimal level = disbursed.multiply(r).multiply(growth).divide(growth.subtract(BigDecimal.ONE), 2, RoundingMode.HALF_UP);
            BigDecimal equalPrincipal = disbursed.divide(BigDecimal.valueOf(period), 2, RoundingMode.HALF_UP);
            BigDecimal left = disbursed;
            List<Installment> out = new ArrayList<>();
            for (int i = 1; i <= period; i++) {
                Installment in = new Installment();
                in.number = i;
                in.dueDate = opened.plusMonths((long) i * monthsPerInstallment());
                in.interest = left.multiply(r).setScale(2, RoundingMode.HALF_UP);
                in.principal = i == period ? left : scheduleType.equals("EP") ? equalPrincipal : level.subtract(in.interest);
                left = left.subtract(in.principal);
                out.add(in);
            }
            return out;
        }
    }

    public static final class Installment {
        public int number;
        public LocalDate dueDate;
        public BigDecimal principal;
        public BigDecimal interest;

        public BigDecimal amount() { return principal.add(interest); }
    }

    /** A loan product the cooperative offers. */
    public static final class LoanProduct {
        public String name;
    }

    /**
     * A money movement the server recorded: a payment, top-up, transfer, wallet load, QR payment,
     * remittance... Histories, statements and slips are read from these. In the seed, a record
     * names its customer by mobile and its date by daysAgo (relative to the server's start).
     */
    public static final class Transaction {
        public String reference;        // the bank's reference (request id)
        public String mobile;           // the customer who made it
        // the kind, one of: "utility" (a bill: electricity, water, internet, TV, an insurance premium...), "topup" (a top-up
        // or pack), "shop" (a merchant payment), "qr" (a QR payment), "ibft" (to another bank), "btc"
        // (bank to cooperative), "wallet" (a wallet load), "internal" (to another member), "remit",
        // "loan" (a loan or deposit due), "agent" (spot banking), "eteller", "loan-account" (a
        // disbursement or repayment on a loan account itself; details "balType" "Interest" when it
        // is interest, which moves none of the principal), "deposit-account" (a cash deposit,
        // withdrawal or interest on a deposit account itself); an area adds its own
        public String type;
        public String service = "";     // the service: action code, provider, bank code...
        public String accountNumber;    // the customer's account it debited or credited
        public String drCr = "DR";
        public BigDecimal amount;
        public BigDecimal charge = BigDecimal.ZERO;
        public String target = "";      // whom it went to: customer id, number, account, wallet id
        public String targetName = "";
        public String remarks = "";
        public String status = "success";
        public int daysAgo;             // seed only
        public String time = "10:00:00"; // seed only
        public Map<String, String> details = new LinkedHashMap<>(); // the area's own fields
        public transient LocalDateTime date;

        public String dateText() { return date.format(DATE_TIME); }

        public String amountText() { return amount.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

        /** Whether the date falls in [from, to], either end null for open. */
        public boolean within(LocalDate from, LocalDate to) {
            LocalDate d = date.toLocalDate();
            return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
        }
    }

    /**
     * A biller the app pays (electricity, water, TV, internet...), named by its service code as
     * the app sends it: its counters, its customers with their dues, and its offers.
     */
    public static final class Biller {
        public String service;
        public String name;
        public String gatewayId = "";
        public BigDecimal serviceCharge = BigDecimal.ZERO; // added to each payment
        public Map<String, BigDecimal> yearlyFees = new LinkedHashMap<>(); // a renewal's fee a year, by kind (MeroShare: Demat, MeroShare)
        public int maxYears;          // the most years a renewal can pay for
        public List<Counter> counters = new ArrayList<>();
        public List<BillCustomer> customers = new ArrayList<>();
        public List<Offer> offers = new ArrayList<>();

        /** The counter with this name or code, or null. */
        public Counter counter(String nameOrCode) {
            for (Counter c : counters) if (c.name.equals(nameOrCode) || c.code.equals(nameOrCode)) return c;
            return null;
        }
    }

    /** A biller's office or counter where its customers are registered. */
    public static final class Counter {
        public String name;
        public String code;           // the biller's code for it (office code, counter id)
        public String district = "";
        public String provider = "";
    }

    /**
     * A biller's customer: an id, and where the biller needs them a counter, SC No and bills, or
     * contact details, the current plan with its expiry and the plans or packages on offer, TVs, a
     * wallet and the biller's own fields.
     */
    public static final class BillCustomer {
        public String id;             // customer ID, consumer ID, customer code, username, number or subscription id
        public String customerId = ""; // the biller's customer ID that goes with a username id (Websurfer)
        public String scNo = "";
        public String counter = "";   // its counter's code
        public String name;
        public String address = "";
        public String email = "";
        public String mobile = "";
        public String plan = "";      // the current plan or package
        public int expiresInDays;     // seed only: when the current plan ends, from the server's start
        public BigDecimal monthlyCharge = BigDecimal.ZERO;
        public BigDecimal payable = BigDecimal.ZERO; // a fixed amount due; 0 when a package is chosen
        public BigDecimal wallet = BigDecimal.ZERO;  // the balance of the customer's wallet at the biller
        public List<Tv> tvs = new ArrayList<>();
        public Map<String, String> details = new LinkedHashMap<>(); // the biller's own fields, as its look-up answers them
        public List<Bill> bills = new ArrayList<>(); // oldest first
        public List<Plan> plans = new ArrayList<>();
        public transient LocalDate expiry;
        public transient String session; // handed out by the last look-up, sent back with the payment

        public List<Bill> unpaid() {
            List<Bill> out = new ArrayList<>();
            for (Bill b : bills) if (!b.paid) out.add(b);
            return out;
        }

        public BigDecimal dues() {
            BigDecimal sum = BigDecimal.ZERO;
            for (Bill b : unpaid()) sum = sum.add(b.payable);
            return sum;
        }
    }

    /** A TV of a biller's customer: its smart card and set-top box. */
    public static final class Tv {
        public String smartcardNo;
        public String stbNo;
    }

    /** An offer of a biller: its name and packages. */
    public static final class Offer {
        public String name;
        public List<Plan> packages = new ArrayList<>();
    }

    /**
     * A plan or package a biller's customer can buy or has: its id, name (Sky: its code), length in
     * months and days, price, and the set-top box stock it runs on (Prabhu TV); a pack's
     * descriptions and image name (served at /images/<name>.png).
     */
    public static final class Plan {
        public String id = "";
        public String name = "";
        public int months;
        public int days;
        public BigDecimal amount;
        public String stockId = "";
        public String shortDescription = "";
        public String description = "";
        public String image = "";
    }

    /** One bill of a biller's customer; the date counts back daysAgo from the server's start. */
    public static final class Bill {
        public String id = "";        // the biller's payment id, where it names its bills
        public String month;
        public int daysAgo;
        public BigDecimal amount;
        public BigDecimal payable;    // the amount with its rebate or fine
        public boolean paid;
    }

    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** An online application for mobile banking (requestMobileBanking). */
    public static final class Application {
        public String reference;
        public String fullName;
        public String mobile;
        public String accountNo;
        public String imei;
        public String status = "received";
    }

    /** A message the cooperative shows its customers after login (LoginMessageResponse.Data). */
    public static final class LoginMessage {
        public String messageId;
        public String message;
        public String imageBase64 = "";
    }

    /** A message of the cooperative's inbox: external (type 2) or internal (type 1). */
    public static final class InboxMessage {
        public String id;
        public String text;
        public String textNep;
        public String date;
        public String dateNep;
        public int order;
    }

    /** A news item of the cooperative (News_Events_Model.Data). */
    public static final class NewsItem {
        public String messageTitle;
        public String imageBase64 = "";
        public String publishedDate;
    }

    /**
     * A branch of the cooperative: its code, name and address, and the parts of the address the
     * branch list shows. A part the branch has none of is "".
     */
    public static final class Branch {
        public String code;
        public String name;
        public String address;
        public String district = "";
        public String municipality = "";
        public String municipalityType = "";
        public String ward = "";
        public String email = "";
        public String phone = "";
    }

    /**
     * A group of the cooperative's products, in Fetch_Products_Model.Data's keys: id "1" loan,
     * "2" deposit, "3" remittance, "4" other services.
     */
    public static final class ProductGroup {
        public String id;
        public String name;
        public List<Product> products = new ArrayList<>();
    }

    /** A product and its attributes, each attribute one name and its value. */
    public static final class Product {
        public String productName;
        public List<Map<String, String>> productAttrs = new ArrayList<>();
    }

    /** An SMS notification the cooperative sent to a customer's mobile. */
    public static final class Notification {
        public String mobile;
        public String text;
        public String sent;   // yyyy-MM-dd HH:mm:ss
    }

    /**
     * A kind of office a customer's query is referred to (BranchesModel.Data): code "01" head
     * office, "02" area office, "03" branch office, "04" unit office. Not a branch: the branches
     * themselves are the Branch records.
     */
    public static final class BranchCategory {
        public String code;
        public String name;
    }

    /**
     * A customer's suggestion ("1"), complaint ("2") or question ("3") to an office category; the
     * cooperative answering it makes it lastInitiator 2, the customer closing it makes it not open.
     */
    public static final class QueryThread {
        public String threadId;
        public String mobile;
        public String messageType;
        public String messageText;
        public String branchCategoryCode;
        public int lastInitiator = 1;    // 1 the customer wrote last, 2 the cooperative
        public boolean open = true;
        public int daysAgo;              // seed only
        public transient LocalDate date;
    }

    /** A help video: its YouTube video id, titles and length. */
    public static final class HelpVideo {
        public String id;
        public String title;
        public String titleNp;
        public String length;
    }

    /** An ICT news item (ICTNewsDataItem); its image is served at /images/<img>.png. */
    public static final class IctNews {
        public String title;
        public String paragraph;
        public String img;
        public String link;
        public int daysAgo;              // seed only
        public transient LocalDate date;
    }

    /** Feedback a customer gave on the app: type "1" a suggestion, "2" a bug. */
    public static final class Feedback {
        public String id;
        public String mobile;
        public String text;
        public String type;
        public int daysAgo;              // seed only
        public String time = "10:00:00"; // seed only
        public transient LocalDateTime date;
    }

    /** A security tip, in English and Nepali. */
    public static final class SecurityTip {
        public String text;
        public String textNep;
    }

    /** The day's market rates: stock closing prices, exchange rates, gold and silver prices. */
    public static final class Market {
        public List<Stock> stocks = new ArrayList<>();
        public List<Rate> forex = new ArrayList<>();
        public List<Metal> metals = new ArrayList<>();
    }

    public static final class Stock {
        public String companyName;
        public String closingPrice;
    }

    public static final class Rate {
        public String currency;
        public String buy;
        public String sell;
    }

    public static final class Metal {
        public String name;
        public String price;   // rupees
    }

    /** A service icon of the dashboard (DynamicDashboardDataItem). */
    public static final class DashboardItem {
        public String key;
        public String name;
        public String nameNp;
        public String type;   // "1" financial services, else other services
        public String logo;
    }

    /** A wallet the customer can load (WalletListResponse's DataItem). */
    public static final class Wallet {
        public String providerId;   // SERVICE_PROVIDER_ID, sent back as service_provider
        public String name;         // SERVICE_OPTION_NAME
        public String logo;         // image name, served at /images/<name>.png
    }

    /**
     * A flight the stand-in's airlines fly (the members of FlightListReturn's flights), from one
     * place to another on a day counted from the server's start (daysAhead, in the seed).
     */
    public static final class Flight {
        public String flightId;
        public String airlineName;
        public String airlineLogo;      // image name, served at /images/<name>.png
        public String flightNo;
        public String flightClass;
        public String departureTime;    // "HH:mm"
        public String arrivalTime;
        public BigDecimal adultFare;
        public BigDecimal childFare;
        public BigDecimal fuelSurcharge;
        public BigDecimal tax;
        public String freeBaggage;
        public boolean refundable;
        public String from;
        public String to;
        public int daysAhead;           // seed only
        public transient LocalDate date;
    }

    /** The booking a flight search opens: pending until it is paid, then its ticket's reference is set. */
    public static final class FlightBooking {
        public String bookingId;
        public String logId;
        public String gatewayId;
        public String mobile;
        public int passengers;          // the search's adults and children
        public Map<String, BigDecimal> outbound = new LinkedHashMap<>(); // flight id -> fare total
        public Map<String, BigDecimal> inbound = new LinkedHashMap<>();  // (return searches)
        public String responseId;       // the payment's reference; null while pending
        public List<String> ticket = new ArrayList<>(); // the ticket's lines, once paid
    }

    /** A source of funds a customer names for a spot-banking deposit or withdrawal (FundSourceDataItem). */
    public static final class FundSource {
        public int id;
        public String name;
        public String nameNp;
    }

    /** An account the cooperative holds at a bank, named in an agent's settlement request (InstituteBankAccountsItem). */
    public static final class BankAccount {
        public int bankId;
        public String bankName;
        public String bankCode;
        public String accountNumber;
    }

    /** A type of merchant shop (Shoptypelist.Data). */
    public static final class ShopType {
        public String id;
        public String name;
        public String nameNp;
    }

    /** A merchant's shop that customers pay, with its own account and the account holder's name. */
    public static final class Shop {
        public String id;
        public String type;         // a ShopType id
        public String name;
        public String nameNp;
        public String address;
        public String contact;
        public String description;
        public String image;        // image name, served at /images/<name>.png
        public String latitude;
        public String longitude;
        public String holder;
        public Account account;
    }

    /** WePay, the gateway through which customers load funds from a bank: its merchant, charge rate and limits. */
    public static final class WePay {
        public String merchantId;
        public String merchantName;
        public String apiUsername;
        public String password;
        public String bankName;       // the bank the stand-in's gateway page pays from
        public BigDecimal rate;       // service charge, percent of the amount
        public BigDecimal minimum;
        public BigDecimal maximum;
    }

    /**
     * A load into a customer's account through a payment gateway, opened by its area's call and
     * pending until the gateway page (route "Index") receives a form with the load's fields.
     */
    public static final class GatewayLoad {
        public String merchantTxnId;
        public String mobile;
        public Account account;       // the account it loads
        public BigDecimal amount;
        public String remarks = "";
        public String returnUrl;      // where the page sends the customer back
        public Map<String, String> form = new LinkedHashMap<>(); // fields the page must receive, as posted
        public boolean paid;
        public Transaction transaction; // the record, once paid
        public transient Runnable onPaid = () -> { }; // what the area does when the page pays it
        public transient StandInServer.Call status;  // answers a status check of it
    }

    /** An insurance company whose premiums customers pay, by the code the app sends, with its policies. */
    public static final class Insurer {
        public String code;
        public String name;
        public String gatewayId = "";
        public List<Policy> policies = new ArrayList<>();

        /** The policy with this number (in either case), or null. */
        public Policy policy(String number) {
            for (Policy p : policies) if (p.number.equalsIgnoreCase(number)) return p;
            return null;
        }
    }

    /**
     * An insurance policy: its holder, the premium due every `months` months with its fine and
     * rebate, and its dates (in the seed, days from the server's start).
     */
    public static final class Policy {
        public String number;
        public String customerId;     // the insurer's id for the holder
        public String holder;         // full name
        public String lastName;
        public String dateOfBirth;    // AD yyyy-MM-dd
        public BigDecimal premium;
        public BigDecimal fine = BigDecimal.ZERO;
        public BigDecimal rebate = BigDecimal.ZERO;
        public int months = 12;       // a paid premium moves the next due date on by these
        public int dueInDays;         // seed only
        public int paidDaysAgo;       // seed only
        public transient LocalDate nextDue;
        public transient LocalDate lastPaid;
        public transient String lookup; // the transaction id of the last look-up, which the payment sends back

        /** What the next premium costs: the premium with its fine, less its rebate. */
        public BigDecimal due() { return premium.add(fine).subtract(rebate); }
    }

    /**
     * Remittance (eSewa remit, City Express): the providers by service_provider, the purposes,
     * the payout locations (a district each), the charge slabs, and the remittances sent from
     * abroad that customers receive by PIN no.
     */
    public static final class Remit {
        public Map<String, String> providers = new LinkedHashMap<>(); // service_provider -> name
        public List<String> purposes = new ArrayList<>();
        public List<PayoutLocation> locations = new ArrayList<>();
        public List<ChargeSlab> charges = new ArrayList<>();
        public List<Remittance> remittances = new ArrayList<>();
    }

    public static final class PayoutLocation {
        public String id;
        public String district;
        public String agent;
        public String name;
    }

    /** A remittance waiting to be paid out to its receiver; a look-up locks it until paid or unlocked. */
    public static final class Remittance {
        public String pinNo;
        public String provider;
        public String senderName;
        public String senderAddress;
        public String receiverName;
        public String receiverAddress;
        public String receiverMobile;
        public BigDecimal payout;
        public boolean paid;
        public transient String sessionId; // the lock: null when unlocked
        public transient String requestId;
        public transient String payToken;
    }

    /** Another bank of the country: a transfer's destination, a load's source (BankListResponse's DataItem). */
    public static final class OtherBank {
        public String code;
        public String name;
        public BigDecimal loadCharge; // the payment gateway's charge on a load from it; null for a bank the gateway doesn't offer
    }

    /**
     * The cooperative's e-teller server: the user name and password its client logs in with, the
     * deposit above which a request must name its source of fund, and the types of documents a
     * request's pictures show, each with its largest size.
     */
    public static final class ETeller {
        public String username;
        public String password;
        public BigDecimal sourceOfFundLimitAmount;
        public List<DocType> docTypes = new ArrayList<>();
    }

    public static final class DocType {
        public String code;
        public String name;
        public int maxFileSizeInKB;
    }

    /** A service-charge slab (interbank transfers, remittance): the charge on amounts from amountFrom to amountTo. */
    public static final class ChargeSlab {
        public BigDecimal amountFrom;
        public BigDecimal amountTo;
        public BigDecimal charge;
    }

    /** A payment service by its action code (utility, top-up...), as histories and cashbacks name it. */
    public static final class Service {
        public String actionCode;
        public String description;
    }

    /** The cashback a service pays on each of a customer's payments, a percentage of its amount. */
    public static final class Cashback {
        public String actionCode;
        public BigDecimal percent;
    }

    /**
     * A document the cooperative published to a customer: a small PDF kept as Base64 (file),
     * handed over in the answer itself, or when byLink at an address on the server.
     */
    public static final class Document {
        public int id;
        public String mobile;
        public String title;
        public boolean downloadable;
        public boolean byLink;
        public String file;
        public int daysAgo;              // seed only
        public transient LocalDate date;
    }

    /** A merchant's Fonepay QR: the text the camera reads, its merchant and, ONLINE, the amount it asks. */
    public static final class MerchantQr {
        public String text;
        public String qrType;         // "ONLINE" (the amount is the QR's) or "OFFLINE" (the payer enters it)
        public BigDecimal amount = BigDecimal.ZERO;
        public String merchantName;
        public String merchantCode;
        public Account account;       // the merchant's, credited by each payment
    }

    /** A checked QR, open until it is paid; an OFFLINE one keeps the amount and remarks validated for it. */
    public static final class QrSession {
        public String logId;
        public String gatewayId;
        public MerchantQr qr;
        public BigDecimal amount;
        public String remarks = "";
        public boolean closed;
    }

    private static final class Seed {
        Cooperative cooperative;
        List<Slide> slides = new ArrayList<>();
        List<Customer> customers = new ArrayList<>();
        List<DashboardItem> dashboard = new ArrayList<>();
        List<LoginMessage> loginMessages = new ArrayList<>();
        List<InboxMessage> externalMessages = new ArrayList<>();
        List<InboxMessage> internalMessages = new ArrayList<>();
        List<NewsItem> news = new ArrayList<>();
        List<SecurityTip> securityTips = new ArrayList<>();
        Market market = new Market();
        List<Transaction> transactions = new ArrayList<>();
        List<LoanProduct> loanProducts = new ArrayList<>();
        List<Biller> billers = new ArrayList<>();
        List<Wallet> wallets = new ArrayList<>();
        List<BranchCategory> branchCategories = new ArrayList<>();
        List<QueryThread> queryThreads = new ArrayList<>();
        List<HelpVideo> helpVideos = new ArrayList<>();
        List<IctNews> ictNews = new ArrayList<>();
        List<Feedback> feedback = new ArrayList<>();
        List<Flight> flights = new ArrayList<>();
        List<FundSource> fundSources = new ArrayList<>();
        List<BankAccount> bankAccounts = new ArrayList<>();
        List<ShopType> shopTypes = new ArrayList<>();
        List<Shop> shops = new ArrayList<>();
        List<Branch> branches = new ArrayList<>();
        List<ProductGroup> productGroups = new ArrayList<>();
        List<Notification> notifications = new ArrayList<>();
        List<Shop> schools = new ArrayList<>();
        WePay wePay;
        List<OtherBank> banks = new ArrayList<>();
        List<Service> services = new ArrayList<>();
        List<Insurer> insurers = new ArrayList<>();
        List<Cashback> cashbacks = new ArrayList<>();
        List<Document> documents = new ArrayList<>();
        ETeller eTeller;
        List<MerchantQr> merchantQrs = new ArrayList<>();
        List<ChargeSlab> ibftCharges = new ArrayList<>();
        List<String> ibftProviders = new ArrayList<>();
        Remit remit = new Remit();
    }

    public final Cooperative cooperative;
    public final List<Slide> slides;
    public final List<DashboardItem> dashboard;
    public final List<LoginMessage> loginMessages;
    public final List<InboxMessage> externalMessages;
    public final List<InboxMessage> internalMessages;
    public final List<NewsItem> news;
    public final List<LoanProduct> loanProducts;
    public final List<Branch> branches;
    public final List<ProductGroup> productGroups;
    public final List<Notification> notifications;
    public final List<SecurityTip> securityTips;
    public final Market market;
    public final List<Biller> billers;
    public final List<Wallet> wallets;
    public final List<BranchCategory> branchCategories;
    public final List<QueryThread> queryThreads;
    public final List<HelpVideo> helpVideos;
    public final List<IctNews> ictNews;
    public final List<Feedback> feedback;
    public final List<Flight> flights;
    public final Map<String, FlightBooking> flightBookings = new LinkedHashMap<>(); // by booking id
    public final List<FundSource> fundSources;
    public final List<BankAccount> bankAccounts;   // the cooperative's own
    public final List<ShopType> shopTypes;
    public final List<Shop> shops;
    public final List<Shop> schools;              // merchants whose fees customers pay
    public final WePay wePay;
    public final Map<String, GatewayLoad> gatewayLoads = new LinkedHashMap<>(); // by MerchantTxnId
    public final Set<String> gatewayRequests = new HashSet<>(); // the request_ids the gateway's bank list gave
    public final List<OtherBank> banks;
    public final List<Service> services;
    public final List<Insurer> insurers;
    public final List<Cashback> cashbacks;
    public final List<Document> documents;
    public final ETeller eTeller;
    public final List<MerchantQr> merchantQrs;
    public final Map<String, QrSession> qrSessions = new LinkedHashMap<>(); // by log_id
    public final List<ChargeSlab> ibftCharges;     // interbank transfers' charges
    public final List<String> ibftProviders;       // the services interbank transfers go through, by name
    public final Remit remit;
    public final Map<String, Customer> customers = new LinkedHashMap<>(); // by mobile
    public final Map<String, Account> accounts = new LinkedHashMap<>();   // by account number
    public final List<Application> applications = new ArrayList<>();
    public final List<Transaction> transactions = new ArrayList<>();
    /** The day the server started: seed dates count back from it. */
    public final LocalDate today = LocalDate.now();
    private int nextApplication = 1001;
    private long nextReference = 100001;
    private final SecureRandom random = new SecureRandom();

    private Bank(Seed seed) {
        this.cooperative = seed.cooperative;
        this.slides = seed.slides;
        this.dashboard = seed.dashboard;
        this.loginMessages = seed.loginMessages;
        this.externalMessages = seed.externalMessages;
        this.internalMessages = seed.internalMessages;
        this.news = seed.news;
        this.loanProducts = seed.loanProducts;
        this.branches = seed.branches;
        this.productGroups = seed.productGroups;
        this.notifications = seed.notifications;
        this.securityTips = seed.securityTips;
        this.market = seed.market;
        this.billers = seed.billers;
        this.wallets = seed.wallets;
        this.branchCategories = seed.branchCategories;
        this.queryThreads = new ArrayList<>();
        for (QueryThread t : seed.queryThreads) {
            t.date = today.minusDays(t.daysAgo);
            addThread(t);
        }
        this.helpVideos = seed.helpVideos;
        this.ictNews = seed.ictNews;
        for (IctNews n : ictNews) n.date = today.minusDays(n.daysAgo);
        this.feedback = seed.feedback;
        for (int i = 0; i < feedback.size(); i++) {
            Feedback f = feedback.get(i);
            f.id = String.valueOf(i + 1);
            f.date = today.minusDays(f.daysAgo).atTime(LocalTime.parse(f.time));
        }
        this.flights = seed.flights;
        for (Flight f : flights) f.date = today.plusDays(f.daysAhead);
        this.fundSources = seed.fundSources;
        this.bankAccounts = seed.bankAccounts;
        this.shopTypes = seed.shopTypes;
        this.shops = seed.shops;
        this.schools = seed.schools;
        this.wePay = seed.wePay;
        for (Shop s : shops) accounts.put(s.account.number, s.account);
        for (Shop s : schools) accounts.put(s.account.number, s.account);
        for (Biller b : billers) for (BillCustomer c : b.customers) c.expiry = today.plusDays(c.expiresInDays);
        this.banks = seed.banks;
        this.services = seed.services;
        this.insurers = seed.insurers;
        for (Insurer i : insurers) {
            for (Policy p : i.policies) {
                p.nextDue = today.plusDays(p.dueInDays);
                p.lastPaid = today.minusDays(p.paidDaysAgo);
            }
        }
        this.cashbacks = seed.cashbacks;
        this.documents = seed.documents;
        for (Document d : documents) d.date = today.minusDays(d.daysAgo);
        this.eTeller = seed.eTeller;
        this.merchantQrs = seed.merchantQrs;
        for (MerchantQr q : merchantQrs) accounts.put(q.account.number, q.account);
        this.ibftCharges = seed.ibftCharges;
        this.ibftProviders = seed.ibftProviders;
        this.remit = seed.remit;
        for (Customer c : seed.customers) {
            customers.put(c.mobile, c);
            for (Account a : c.deposits) {
                a.ownerMobile = c.mobile;
                accounts.put(a.number, a);
            }
            for (Loan l : c.loans) l.opened = today.minusDays(l.openedDaysAgo);
            for (Share s : c.shares) if (s.issuedDaysAgo != null) s.issueDate = today.minusDays(s.issuedDaysAgo).toString();
        }
        for (Transaction t : seed.transactions) {
            t.date = today.minusDays(t.daysAgo).atTime(LocalTime.parse(t.time));
            if (t.reference == null) t.reference = newReference();
            transactions.add(t);
        }
    }

    public static Bank fromSeed() throws IOException { return fromSeed(SEED); }

    public static Bank fromSeed(Path path) throws IOException {
        if (!Files.exists(path)) {
            throw new IOException("Seed not found: " + path.toAbsolutePath() + " (run from the project's base directory)");
        }
        try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return new Bank(new Gson().fromJson(r, Seed.class));
        }
    }

    // ---- look-ups (null when absent) ----

    public Customer customer(String mobile) { return mobile == null ? null : customers.get(mobile); }

    public Account account(String number) { return number == null ? null : accounts.get(number); }

    /** The biller with this service code (in either case), or null. */
    public Biller biller(String service) {
        for (Biller b : billers) if (b.service.equalsIgnoreCase(service)) return b;
        return null;
    }

    public Wallet wallet(String providerId) {
        for (Wallet w : wallets) if (w.providerId.equals(providerId)) return w;
        return null;
    }

    public Shop shop(String id) {
        for (Shop s : shops) if (s.id.equals(id)) return s;
        for (Shop s : schools) if (s.id.equals(id)) return s;
        return null;
    }

    public OtherBank otherBank(String code) {
        for (OtherBank b : banks) if (b.code.equals(code)) return b;
        return null;
    }

    /** The customer with this customer code, or null. */
    public Customer customerByCode(String customerCode) {
        for (Customer c : customers.values()) if (c.customerCode != null && c.customerCode.equals(customerCode)) return c;
        return null;
    }

    public Service service(String actionCode) {
        for (Service s : services) if (s.actionCode.equalsIgnoreCase(actionCode)) return s;
        return null;
    }

    /** The insurer with this code, or null. */
    public Insurer insurer(String code) {
        for (Insurer i : insurers) if (i.code.equals(code)) return i;
        return null;
    }

    public Application application(String reference) {
        for (Application a : applications) if (a.reference.equals(reference)) return a;
        return null;
    }

    // ---- changes ----

    public String newPin() { return String.format("%05d", random.nextInt(100_000)); }

    public Application addApplication(String fullName, String mobile, String accountNo, String imei) {
        Application a = new Application();
        a.reference = "MB" + nextApplication++;
        a.fullName = fullName;
        a.mobile = mobile;
        a.accountNo = accountNo;
        a.imei = imei;
        applications.add(a);
        return a;
    }

    /** Remembers a device for the customer (most recent last, no duplicates). */
    public void addDevice(Customer c, String imei) {
        if (imei == null || imei.isEmpty()) return;
        c.devices.remove(imei);
        c.devices.add(imei);
    }

    /** Opens the thread under the next thread id. */
    public QueryThread addThread(QueryThread t) {
        t.threadId = String.valueOf(5001 + queryThreads.size());
        queryThreads.add(t);
        return t;
    }

    /** The customer's thread with this id, or null. */
    public QueryThread thread(Customer c, String threadId) {
        for (QueryThread t : queryThreads) if (t.threadId.equals(threadId) && t.mobile.equals(c.mobile)) return t;
        return null;
    }

    public String newReference() { return String.valueOf(nextReference++); }

    /** An amount the request gives; Refused when it is not a positive number. */
    public static BigDecimal amount(String text) {
        try {
            BigDecimal a = new BigDecimal(text.replace(",", "").trim());
            if (a.signum() > 0) return a;
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Refused("Invalid amount");
    }

    /** Takes the amount from the customer's account with this access code; Refused if it can't. */
    public Account debit(Customer c, String accessCode, BigDecimal amount) {
        Account a = c.depositByAccessCode(accessCode);
        if (a == null) throw new Refused("Account not found for this customer");
        if (a.balance.compareTo(amount) < 0) throw new Refused("Insufficient balance");
        a.balance = a.balance.subtract(amount);
        return a;
    }

    public void credit(Account a, BigDecimal amount) { a.balance = a.balance.add(amount); }

    /** Records a movement made now by the customer on the account, with a new reference. */
    public Transaction record(Customer c, String type, String service, Account account, BigDecimal amount) {
        Transaction t = new Transaction();
        t.reference = newReference();
        t.mobile = c.mobile;
        t.type = type;
        t.service = service;
        t.accountNumber = account == null ? "" : account.number;
        t.amount = amount;
        t.date = LocalDateTime.now().withNano(0);
        transactions.add(t);
        return t;
    }

    /** The customer's records of one type (all types when type is null), oldest first. */
    public List<Transaction> transactions(Customer c, String type) {
        List<Transaction> out = new ArrayList<>();
        for (Transaction t : transactions) {
            if (t.mobile.equals(c.mobile) && (type == null || type.equals(t.type))) out.add(t);
        }
        return out;
    }

    /** The records on one account (deposit or loan), oldest first. */
    public List<Transaction> transactionsOf(String accountNumber) {
        List<Transaction> out = new ArrayList<>();
        for (Transaction t : transactions) if (accountNumber.equals(t.accountNumber)) out.add(t);
        out.sort((a, b) -> a.date.compareTo(b.date));
        return out;
    }

    /** One account's records between two dates, and its balance before and after them. */
    public static final class Statement {
        public BigDecimal opening;
        public BigDecimal closing;
        public final List<Transaction> rows = new ArrayList<>();
    }

    /**
     * How a record moves its account's balance: a deposit's rises with a CR and falls with a DR
     * and its charge; a loan's (what is owed) the other way round, except for interest.
     */
    public BigDecimal effect(Transaction t) {
        if ("Interest".equals(t.details.get("balType"))) return BigDecimal.ZERO;
        BigDecimal credit = t.drCr.equals("CR") ? t.amount : t.amount.add(t.charge).negate();
        return account(t.accountNumber) != null ? credit : credit.negate();
    }

    /**
     * The account's records from one date to another (both included), with its balance before
     * and after them, worked back from its balance now through the later records.
     */
    public Statement statement(String accountNumber, BigDecimal balanceNow, LocalDate from, LocalDate to) {
        Statement s = new Statement();
        s.opening = balanceNow;
        s.closing = balanceNow;
        for (Transaction t : transactionsOf(accountNumber)) {
            if (!t.within(null, from.minusDays(1))) s.opening = s.opening.subtract(effect(t));
            if (!t.within(null, to)) s.closing = s.closing.subtract(effect(t));
            if (t.within(from, to)) s.rows.add(t);
        }
        return s;
    }

    /** Interest on the loan's balance at its yearly rate, from its last repayment (or its opening) to today. */
    public BigDecimal interestToDate(Loan l) {
        LocalDate since = l.opened;
        for (Transaction t : transactionsOf(l.number)) {
            if (t.drCr.equals("CR") && t.date.toLocalDate().isAfter(since)) since = t.date.toLocalDate();
        }
        long days = ChronoUnit.DAYS.between(since, LocalDate.now());
        return l.balance.multiply(l.rate).multiply(BigDecimal.valueOf(days)).divide(BigDecimal.valueOf(36500), 2, RoundingMode.HALF_UP);
    }

    public Transaction transaction(String reference) {
        for (Transaction t : transactions) if (t.reference.equals(reference)) return t;
        return null;
    }
}
