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
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Bank {
    /** The seed, relative to the project's base directory (Maven's working directory). */
    public static final Path SEED = Path.of("stubs", "server", "seed.json");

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
        public Set<String> seenMessages = new HashSet<>();  // "<message_type>:<message_id>"
        public List<String> devices = new ArrayList<>();   // IMEIs registered for this customer
        public List<Account> deposits = new ArrayList<>(); // first one is the main account

        public Account mainDeposit() { return deposits.isEmpty() ? null : deposits.get(0); }

        /** The customer's deposit account with this access code, or null. */
        public Account depositByAccessCode(String accessCode) {
            for (Account a : deposits) if (a.accessCode.equals(accessCode)) return a;
            return null;
        }
    }

    public static final class Account {
        public String number;
        public String product;
        public String accessCode;   // the letter the app uses to name the account in requests
        public BigDecimal balance;
        public transient String ownerMobile;

        public String balanceText() { return balance.setScale(2, RoundingMode.HALF_UP).toPlainString(); }
    }

    /** An online application for mobile banking (requestMobileBanking). */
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

    /** A service icon of the dashboard (DynamicDashboardDataItem). */
    public static final class DashboardItem {
        public String key;
        public String name;
        public String nameNp;
        public String type;   // "1" financial services, else other services
        public String logo;
    }

    public static final class Application {
        public String reference;
        public String fullName;
        public String mobile;
        public String accountNo;
        public String imei;
        public String status = "received";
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
    }

    public final Cooperative cooperative;
    public final List<Slide> slides;
    public final List<DashboardItem> dashboard;
    public final List<LoginMessage> loginMessages;
    public final List<InboxMessage> externalMessages;
    public final List<InboxMessage> internalMessages;
    public final List<NewsItem> news;
    public final Map<String, Customer> customers = new LinkedHashMap<>(); // by mobile
    public final Map<String, Account> accounts = new LinkedHashMap<>();   // by account number
    public final List<Application> applications = new ArrayList<>();
    private int nextApplication = 1001;
    private final SecureRandom random = new SecureRandom();

    private Bank(Seed seed) {
        this.cooperative = seed.cooperative;
        this.slides = seed.slides;
        this.dashboard = seed.dashboard;
        this.loginMessages = seed.loginMessages;
        this.externalMessages = seed.externalMessages;
        this.internalMessages = seed.internalMessages;
        this.news = seed.news;
        for (Customer c : seed.customers) {
            customers.put(c.mobile, c);
            for (Account a : c.deposits) {
                a.ownerMobile = c.mobile;
                accounts.put(a.number, a);
            }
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
}
