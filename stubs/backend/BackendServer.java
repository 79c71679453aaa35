package backend;

import com.brisarex.wireless.data.source.remote.req.FeedbackItem;
import com.brisarex.wireless.data.source.remote.req.Regist;
import com.brisarex.wireless.data.source.remote.req.Rent;
import com.brisarex.wireless.data.source.remote.req.TimeSlot;
import com.brisarex.wireless.data.source.remote.req.Withdraw;
import com.brisarex.wireless.data.source.remote.req.WithdrawMoney;
import com.brisarex.wireless.data.source.remote.resp.BorrowRecord;
import com.brisarex.wireless.data.source.remote.resp.DealRecord;
import com.brisarex.wireless.data.source.remote.resp.Deals;
import com.brisarex.wireless.data.source.remote.resp.Details;
import com.brisarex.wireless.data.source.remote.resp.RentRecord;
import com.brisarex.wireless.data.source.remote.resp.WithdrawRecord;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's own server, which can't be had: it serves the paths that RemoteDataSource
 * calls over HTTP on 127.0.0.1 and keeps users, rent-out records, borrows, deals, withdrawals and
 * feedback in memory. Every answer is the BaseResponse envelope {"status": code, "data": ...}.
 * Borrowing is open from 23:55 to 06:00; the system property backend.hours ("HH:mm-HH:mm", read on
 * every request) sets other hours, so that every state can be reached at any time.
 * Times are epoch seconds, amounts cents.
 */
public class BackendServer {
    private static final String PREFIX = "api/1.0/";
    private static final int PRICE = 500;
    private static final int OWNER_SHARE = 490;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<Offer> offers = new ArrayList<>();
    private final List<Borrow> borrows = new ArrayList<>();
    private final List<Money> deals = new ArrayList<>();
    private final List<Money> withdrawals = new ArrayList<>();
    private final List<FeedbackItem> feedback = new ArrayList<>();
    private HttpServer server;

    private static class Offer {
        String id, owner, studId, passwd;
        long start, end;
        int status = 1;
    }

    private static class Borrow {
        String id, user;
        long expire;
    }

    private static class Money {
        String user;
        long time, amount;

        Money(String user, long time, long amount) {
            this.user = user;
            this.time = time;
            this.amount = amount;
        }
    }

    private static class Failure extends Exception {
        final int code;

        Failure(int code) {
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer();
        backend.start(Integer.parseInt(args[0]));
        System.out.println("backend on " + backend.url());
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized List<FeedbackItem> feedback() {
        return new ArrayList<>(feedback);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        // the app sends each path as one encoded segment ("/%2Fapi%2F1.0%2F..."), which decodes here
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
        String user = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            if (!name.startsWith("users.") && !name.equals("accounts.getFree") && user == null) {
                send(exchange, 401, "{}");
                return;
            }
            envelope.put("data", answer(name, user, exchange));
            envelope.put("status", 200);
        } catch (Failure f) {
            envelope.put("status", f.code);
        } catch (IllegalArgumentException e) {
            send(exchange, 404, "{}");
            return;
        }
        send(exchange, 200, gson.toJson(envelope));
    }

    private Object answer(String name, String user, HttpExchange exchange) throws Failure, IOException {
        long now = System.currentTimeMillis() / 1000;
        switch (name) {
            case "users.create": {
                Regist r = body(exchange, Regist.class);
                if (empty(r.username) || empty(r.passwd) || empty(r.confirm_passwd)) throw new Failure(4001);
                if (!r.passwd.equals(r.confirm_passwd)) throw new Failure(4011);
                if (r.passwd.length() < 6) throw new Failure(4014);
                if (passwords.containsKey(r.username)) throw new Failure(4012);
                passwords.put(r.username, r.passwd);
                return jwt(r.username);
            }
            case "users.login": {
                Regist r = body(exchange, Regist.class);
                if (r.username == null || r.passwd == null || !r.passwd.equals(passwords.get(r.username))) {
                    throw new Failure(4015);
                }
                return jwt(r.username);
            }
            case "accounts.rentOut": {
                Rent r = body(exchange, Rent.class);
                if (empty(r.stud_id) || empty(r.passwd) || r.time_slots == null || r.time_slots.isEmpty()) {
                    throw new Failure(4001);
                }
                for (TimeSlot slot : r.time_slots) {
                    if (slot.end_time <= slot.start_time) throw new Failure(4024);
                }
                List<String> ids = new ArrayList<>();
                for (TimeSlot slot : r.time_slots) {
                    Offer offer = new Offer();
                    offer.id = UUID.randomUUID().toString();
                    offer.owner = user;
                    offer.studId = r.stud_id;
                    offer.passwd = r.passwd;
                    offer.start = slot.start_time;
                    offer.end = slot.end_time;
                    offers.add(offer);
                    ids.add(offer.id);
                }
                return ids;
            }
            case "accounts/rentOutRecords.patchGet":
                return rentOutRecords(user);
            case "accounts.withdraw": {
                Withdraw w = body(exchange, Withdraw.class);
                for (Offer offer : offers) {
                    if (offer.id.equals(w.id) && offer.owner.equals(user) && offer.status == 1) {
                        offer.status = 0;
                        return w;
                    }
                }
                throw new Failure(4001);
            }
            case "accounts.getFree": {
                Map<String, Boolean> free = new HashMap<>();
                free.put("can_borrow", borrowingOpen());
                free.put("is_available", freeOffer(now) != null);
                return free;
            }
            case "alipay.createAppPay": {
                Map<String, String> pay = new HashMap<>();
                pay.put("order_string", "out_trade_no=" + UUID.randomUUID() + "&total_amount=" + PRICE / 100 + ".00");
                return pay;
            }
            case "accounts.rentIn": {
                Offer offer = freeOffer(now);
                if (!borrowingOpen() || offer == null) throw new Failure(4025);
                offer.status = 2;
                Borrow borrow = new Borrow();
                borrow.id = offer.id;
                borrow.user = user;
                borrow.expire = offer.end;
                borrows.add(borrow);
                deals.add(new Money(offer.owner, now, OWNER_SHARE));
                Map<String, String> account = new HashMap<>();
                account.put("stud_id", offer.studId);
                account.put("passwd", offer.passwd);
                account.put("code", Long.toString(Math.abs(random.nextLong()), 36).substring(0, 6));
                return account;
            }
            case "accounts.hasBorrowed": {
                Map<String, Boolean> borrowed = new HashMap<>();
                borrowed.put("status", false);
                for (Borrow b : borrows) {
                    if (b.user.equals(user) && b.expire > now) borrowed.put("status", true);
                }
                return borrowed;
            }
            case "accounts/rentInRecords.patchGet":
                return rentInRecords(user, now);
            case "deals.patchGet":
                return new Deals(rentOutRecords(user), rentInRecords(user, now));
            case "deals.feedback": {
                FeedbackItem item = body(exchange, FeedbackItem.class);
                if (empty(item.text)) throw new Failure(4001);
                feedback.add(item);
                return item;
            }
            case "deals.getIncome": {
                Map<String, Long> income = new HashMap<>();
                income.put("amount", sum(deals, user, 0));
                income.put("available", sum(deals, user, 0) - sum(withdrawals, user, 0));
                return income;
            }
            case "deals.getNewIncome":
                return Collections.singletonMap("new_income", sum(deals, user, now - 24 * 3600));
            case "deals.getDetails": {
                List<WithdrawRecord> out = new ArrayList<>();
                List<DealRecord> in = new ArrayList<>();
                for (Money m : withdrawals) if (m.user.equals(user)) out.add(new WithdrawRecord(m.time, m.amount));
                for (Money m : deals) if (m.user.equals(user)) in.add(new DealRecord(m.time, m.amount));
                return new Details(out, in);
            }
            case "alipay.withdraw": {
                WithdrawMoney w = body(exchange, WithdrawMoney.class);
                long available = sum(deals, user, 0) - sum(withdrawals, user, 0);
                if (empty(w.payee_account) || available <= 0) throw new Failure(4001);
                withdrawals.add(new Money(user, now, available));
                return Collections.singletonMap("amount", available);
            }
            default:
                throw new IllegalArgumentException(name);
        }
    }

    private Map<String, String> jwt(String user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return Collections.singletonMap("jwt", token);
    }

    private boolean borrowingOpen() {
        String[] hours = System.getProperty("backend.hours", "23:55-06:00").split("-");
        int from = minutes(hours[0]), to = minutes(hours[1]);
        Calendar now = Calendar.getInstance();
        int t = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return from <= to ? from <= t && t < to : t >= from || t < to;
    }

    private static int minutes(String hhmm) {
        String[] parts = hhmm.trim().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    private Offer freeOffer(long now) {
        for (Offer offer : offers) {
            if (offer.status == 1 && offer.start <= now && now < offer.end) return offer;
        }
        return null;
    }

    private List<RentRecord> rentOutRecords(String user) {
        List<RentRecord> records = new ArrayList<>();
        for (Offer o : offers) if (o.owner.equals(user)) records.add(new RentRecord(o.id, o.status, o.end));
        return records;
    }

    private List<BorrowRecord> rentInRecords(String user, long now) {
        List<BorrowRecord> records = new ArrayList<>();
        for (Borrow b : borrows) if (b.user.equals(user)) records.add(new BorrowRecord(b.expire, b.expire > now, b.id));
        return records;
    }

    private static long sum(List<Money> list, String user, long since) {
        long total = 0;
        for (Money m : list) if (m.user.equals(user) && m.time >= since) total += m.amount;
        return total;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private <T> T body(HttpExchange exchange, Class<T> type) throws Failure {
        T value = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), type);
        if (value == null) throw new Failure(4001);
        return value;
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
