// A stand-in for the app's REST backend, written for this project: state in memory, loaded from /backend/data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;

/**
 * Answers every /new/api/ path the app calls, routing on the path only. Requests carry a form field
 * "data" holding JSON; the caller is known by the token login issued (Authorization: Bearer).
 * Replies are {response_status, response_msg, response_data}, failures included (HTTP 200).
 * It also serves the pictures under /new/public/files/.
 */
public class BackendServer {

    /** One endpoint: the request's data and the caller (checked for its role when the route has one). */
    interface Api {
        JsonObject call(JsonObject d, JsonObject me);
    }

    /** Ends a request with a non-success status and this message. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private static final String[] USER_VIEW = {"first_name", "last_name", "busineess_name", "business_type", "contact", "email_address", "profile_image"};
    private static final String[] MERCHANT_PAGE = {"busineess_name", "contact", "cost_for_two", "slug", "facebook_link", "instagram_link", "linkedin_link", "twitter_link", "google_link", "youtube_link"};
    private static final String[] MERCHANT_EDIT = {"name", "email_address", "busineess_name", "business_type", "address", "zip_code", "contact", "about_us", "facebook_link", "instagram_link",
            "linkedin_link", "twitter_link", "youtube_link", "google_link", "cost_for_two", "country_id", "state_id", "city_id", "locality_id", "sub_category", "working_days", "start_time", "end_time"};
    private static final String[] DEAL_EDIT = {"deal_name", "description", "discount", "voucher_price", "final_price", "valid_for", "expiry_date", "voucher_type", "time_of_the_day",
            "deal_start_time", "deal_end_time", "amenities"};

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer server;
    private final JsonObject db;
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** Phone -> the account whose password it is resetting; verified holds the phones whose code matched. */
    private final Map<String, JsonObject> resets = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();

    public static void main(String[] args) throws IOException {
        new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765).start();
        System.out.println("Backend listening on port " + (args.length > 0 ? args[0] : "8765"));
    }

    public BackendServer(int port) throws IOException {
        db = JsonParser.parseReader(new InputStreamReader(BackendServer.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);

        on("users/login", null, (d, me) -> login(d, "customer"));
        on("merchants/login", null, (d, me) -> login(d, "merchant"));
        on("users/register", null, (d, me) -> register(d, "customer"));
        on("merchants/register", null, (d, me) -> register(d, "merchant"));
        on("users/forgotPassword", null, (d, me) -> forgotPassword(d, "customer"));
        on("merchants/forgotPassword", null, (d, me) -> forgotPassword(d, "merchant"));
        on("users/verifotp", null, this::verifyOtp);
        on("users/resendotp", null, this::resendOtp);
        on("users/resetpassword", null, this::resetPassword);
        on("users/changepassword", "customer", this::changePassword);
        on("merchants/changepassword", "merchant", this::changePassword);
        on("users/getprofile", "customer", (d, me) -> ok("ok", userView(me)));
        on("users/editprofile", "customer", this::editUser);
        on("merchants/getprofile", "merchant", (d, me) -> ok("ok", merchantView(me)));
        on("merchants/editprofile", "merchant", this::editMerchant);
        on("users/contactus", null, this::contactUs);

        on("users/categorylist", null, (d, me) -> ok("ok", list("categories", "parent_id", "0")));
        on("merchants/businesslist", null, (d, me) -> ok("ok", list("categories", "parent_id", "0")));
        on("users/subcategorylist", null, (d, me) -> ok("ok", list("categories", "parent_id", str(d, "id"))));
        on("users/categoryDatas", null, (d, me) -> ok("ok", list("categories", "id", str(d, "cat"))));
        on("users/citylist", null, (d, me) -> ok("ok", db.get("cities")));
        on("merchants/countrylist", null, (d, me) -> ok("ok", db.get("countries")));
        on("merchants/statelist", null, (d, me) -> ok("ok", list("states", "country_id", str(d, "id"))));
        on("merchants/citylist", null, (d, me) -> ok("ok", list("cities", "state_id", str(d, "id"))));
        on("merchants/localitylist", null, (d, me) -> ok("ok", list("localities", "city_id", str(d, "city_id"))));
        on("merchants/amenitieslist", null, (d, me) -> ok("ok", db.get("amenities")));
        on("merchants/getconfiguration", null, (d, me) -> ok("ok", db.get("configuration")));
        on("getbanners", null, (d, me) -> ok("ok", db.get("banners")));
        on("users/dashboard", null, this::dashboard);
        on("users/dealdetails", null, this::dealDetails);

        on("users/buydeals", "customer", this::buyDeals);
        on("users/myorders", "customer", (d, me) -> ok("ok", orders(me, "user_id")));
        on("merchants/myorders", "merchant", (d, me) -> ok("ok", orders(me, "merchant_id")));
        on("users/orderdetails", "customer", (d, me) -> orderDetails(d, me, "user_id"));
        on("merchants/orderdetails", "merchant", (d, me) -> orderDetails(d, me, "merchant_id"));
        on("users/mywallet", "customer", this::userWallet);
        on("users/addmoney", "customer", this::addMoney);
        on("users/mypayments", "customer", this::payments);
        on("merchants/mywallet", "merchant", this::merchantWallet);
        on("merchants/withdrawrequest", "merchant", this::withdraw);
        on("merchants/verifyVoucher", "merchant", (d, me) -> voucher(d, me, false));
        on("merchants/redeemVoucher", "merchant", (d, me) -> voucher(d, me, true));

        on("merchants/mydeals", "merchant", (d, me) -> ok("ok", list("deals", "merchant_id", str(me, "id"))));
        on("merchants/getdeal", "merchant", (d, me) -> ok("ok", ownDeal(str(d, "deal_id"), me)));
        on("merchants/adddeal", "merchant", this::addDeal);
        on("merchants/updatedeal", "merchant", (d, me) -> saveDeal(d, ownDeal(str(d, "deal_id"), me)));
        on("merchants/deletedeal", "merchant", (d, me) -> {
            db.getAsJsonArray("deals").remove(ownDeal(str(d, "id"), me));
            return ok("Deal deleted", null);
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last one-time code issued for this phone, or null; the SMS itself is a device's job. */
    public synchronized String otpFor(String phone) {
        return codes.get(phone);
    }

    /** A data list (users, messages...) as the server now holds it. */
    public synchronized JsonArray data(String name) {
        return db.getAsJsonArray(name);
    }

    private void on(String path, String role, Api api) {
        routes.put(path, role == null ? api : (d, me) -> {
            if (me == null || !str(me, "role").equals(role)) {
                throw new Fail("Please log in again");
            }
            return api.call(d, me);
        });
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/new/public/files/")) {
            serveFile(ex);
            return;
        }
        Map<String, String> params = form(ex.getRequestURI().getRawQuery());
        Scanner body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
        params.putAll(form(body.hasNext() ? body.next() : ""));
        String path = ex.getRequestURI().getPath().replaceFirst("^/new/api/", "");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject reply;
        try {
            Api api = routes.get(path);
            if (api == null) {
                throw new Fail("Unknown path " + path);
            }
            JsonObject d = params.containsKey("data") ? JsonParser.parseString(params.get("data")).getAsJsonObject() : new JsonObject();
            reply = api.call(d, auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", "")));
        } catch (RuntimeException e) {
            reply = envelope("failure", e instanceof Fail ? e.getMessage() : "Bad request: " + e, null);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** GET /new/public/files/<kind>/full/<name>: an uploaded file, else a picture kept beside data.json, else 404. */
    private void serveFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().replaceFirst("^/new/public/files/[^/]+/full/", "");
        byte[] out = files.get(name);
        if (out == null && name.matches("[\\w-]+\\.jpg")) {
            try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
                out = in == null ? null : in.readAllBytes();
            }
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    private static Map<String, String> form(String text) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return map;
    }

    private JsonObject ok(String message, Object data) {
        return envelope("success", message, data);
    }

    private JsonObject envelope(String status, String message, Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("response_status", status);
        r.addProperty("response_msg", message);
        r.add("response_data", data == null ? new JsonObject() : gson.toJsonTree(data));
        return r;
    }

    // ---- accounts

    private JsonObject login(JsonObject d, String role) {
        JsonObject u = byPhone(str(d, "phone"), role);
        if (u == null || !str(u, "password").equals(str(d, "password"))) {
            throw new Fail("Wrong phone number or password");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        JsonObject v = userView(u);
        v.addProperty("token", token);
        return ok("Login successful", v);
    }

    private JsonObject register(JsonObject d, String role) {
        String phone = str(d, d.has("phone") ? "phone" : "contact");
        if (!phone.isEmpty() && byPhone(phone, role) != null) {
            throw new Fail("This phone number is already registered");
        }
        JsonObject u = db.getAsJsonObject("new_account").getAsJsonObject(role).deepCopy();
        for (Map.Entry<String, JsonElement> e : d.entrySet()) {
            u.add(e.getKey(), e.getValue());
        }
        u.addProperty("id", nextId("users"));
        u.addProperty("role", role);
        u.addProperty("contact", phone);
        db.getAsJsonArray("users").add(u);
        return ok("Registration successful, please log in", null);
    }

    /** A stored contact typed without country code matches a login phone ending with it. */
    private JsonObject byPhone(String phone, String role) {
        for (JsonObject u : list("users", "role", role)) {
            String c = str(u, "contact");
            if (!c.isEmpty() && (c.equals(phone) || !c.startsWith("+") && phone.endsWith(c))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject forgotPassword(JsonObject d, String role) {
        String phone = str(d, "phone");
        JsonObject u = byPhone(phone, role);
        if (u == null) {
            throw new Fail("No account with this phone number");
        }
        resets.put(phone, u);
        verified.remove(phone);
        return sendCode(phone);
    }

    private JsonObject resendOtp(JsonObject d, JsonObject me) {
        if (!resets.containsKey(str(d, "phone"))) {
            throw new Fail("Please ask for a code first");
        }
        return sendCode(str(d, "phone"));
    }

    private JsonObject sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": your code is " + code);
        return ok("ok", null);
    }

    private JsonObject verifyOtp(JsonObject d, JsonObject me) {
        String phone = str(d, "phone");
        if (!str(d, "code").equals(codes.get(phone))) {
            throw new Fail("Wrong code");
        }
        verified.add(phone);
        return ok("ok", null);
    }

    private JsonObject resetPassword(JsonObject d, JsonObject me) {
        String phone = str(d, "phone");
        if (!verified.remove(phone)) {
            throw new Fail("Please verify your phone number first");
        }
        resets.remove(phone).addProperty("password", str(d, "new_password"));
        codes.remove(phone);
        return ok("ok", null);
    }

    private JsonObject changePassword(JsonObject d, JsonObject me) {
        if (!str(me, "password").equals(str(d, "old_password"))) {
            throw new Fail("The old password is wrong");
        }
        me.addProperty("password", str(d, "new_password"));
        return ok("Password changed", null);
    }

    /** Login and users/getprofile: empty business fields mark a customer. */
    private JsonObject userView(JsonObject u) {
        JsonObject v = new JsonObject();
        v.addProperty("user_id", str(u, "id"));
        for (String k : USER_VIEW) {
            v.addProperty(k, str(u, k));
        }
        return v;
    }

    private JsonObject editUser(JsonObject d, JsonObject me) {
        for (String k : new String[]{"first_name", "last_name", "email_address"}) {
            if (d.has(k)) {
                me.add(k, d.get(k));
            }
        }
        if (!str(d, "profile_image").isEmpty()) {
            me.addProperty("profile_image", save(str(d, "profile_image")));
        }
        return ok("Profile updated", userView(me));
    }

    /** The merchant account with display names for its ids and its images as profile_image. */
    private JsonObject merchantView(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.remove("password");
        v.add("profile_image", m.get("images"));
        v.addProperty("country", field("countries", str(m, "country_id"), "name"));
        v.addProperty("state", field("states", str(m, "state_id"), "name"));
        v.addProperty("city", field("cities", str(m, "city_id"), "name"));
        v.addProperty("locality", field("localities", str(m, "locality_id"), "name"));
        v.addProperty("category", field("categories", str(m, "business_type"), "category_name"));
        List<String> subs = new ArrayList<>();
        for (JsonElement id : m.getAsJsonArray("sub_category")) {
            subs.add(field("categories", id.getAsString(), "category_name"));
        }
        v.addProperty("subcategories", String.join(", ", subs));
        return v;
    }

    private JsonObject editMerchant(JsonObject d, JsonObject me) {
        for (String k : MERCHANT_EDIT) {
            if (d.has(k)) {
                me.add(k, d.get(k));
            }
        }
        addImages(d, me);
        return ok("Profile updated", merchantView(me));
    }

    private JsonObject contactUs(JsonObject d, JsonObject me) {
        db.getAsJsonArray("messages").add(d);
        return ok("Thank you, we will get back to you soon", null);
    }

    // ---- browsing and buying

    /** Deal rows; a category, sub-category or city of "" or 0 filters nothing. */
    private JsonObject dashboard(JsonObject d, JsonObject me) {
        String cat = str(d, "category_id"), sub = str(d, "subcategory_id"), city = str(d, "city_id");
        JsonArray rows = new JsonArray();
        for (JsonObject deal : list("deals", null, null)) {
            JsonObject m = find("users", "id", str(deal, "merchant_id"));
            if (any(cat, str(m, "business_type")) && any(sub, m.getAsJsonArray("sub_category")) && any(city, str(m, "city_id"))) {
                JsonObject r = new JsonObject();
                r.add("id", deal.get("id"));
                r.add("deal_name", deal.get("deal_name"));
                r.add("final_price", deal.get("final_price"));
                r.add("busineess_name", m.get("busineess_name"));
                r.add("rating", m.get("rating"));
                r.addProperty("city_name", field("cities", str(m, "city_id"), "name"));
                r.addProperty("category_name", field("categories", str(m, "business_type"), "category_name"));
                r.addProperty("profile_image", m.getAsJsonArray("images").size() > 0 ? m.getAsJsonArray("images").get(0).getAsString() : "");
                rows.add(r);
            }
        }
        return ok("ok", rows);
    }

    private static boolean any(String filter, String value) {
        return filter.isEmpty() || filter.equals("0") || filter.equals(value);
    }

    private static boolean any(String filter, JsonArray values) {
        for (JsonElement v : values) {
            if (v.getAsString().equals(filter)) {
                return true;
            }
        }
        return any(filter, "");
    }

    /** The merchant page of a dashboard deal: its images, opening days and all its deals. */
    private JsonObject dealDetails(JsonObject d, JsonObject me) {
        JsonObject deal = find("deals", "id", str(d, "id"));
        if (deal == null) {
            throw new Fail("This deal is no longer available");
        }
        JsonObject m = find("users", "id", str(deal, "merchant_id"));
        JsonObject v = new JsonObject();
        v.add("id", m.get("id"));
        for (String k : MERCHANT_PAGE) {
            v.addProperty(k, str(m, k));
        }
        v.addProperty("city_name", field("cities", str(m, "city_id"), "name"));
        v.add("profile_image", m.getAsJsonArray("images"));
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject day = new JsonObject();
            day.add("days", m.getAsJsonArray("working_days").get(i));
            day.add("start_time", m.getAsJsonArray("start_time").get(i));
            day.add("end_time", m.getAsJsonArray("end_time").get(i));
            days.add(day);
        }
        v.add("daytime", days);
        v.add("Deal", gson.toJsonTree(list("deals", "merchant_id", str(m, "id"))));
        return ok("ok", v);
    }

    private JsonObject buyDeals(JsonObject d, JsonObject me) {
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonElement e : array(d, "deals")) {
            JsonObject want = e.getAsJsonObject(), deal = find("deals", "id", str(want, "deal_id"));
            int quantity = want.get("quantity").getAsInt();
            if (deal == null || !str(deal, "merchant_id").equals(str(d, "merchant_id")) || quantity < 1) {
                throw new Fail("This deal is no longer available");
            }
            JsonObject line = new JsonObject();
            line.add("deal_id", deal.get("id"));
            line.add("deal_name", deal.get("deal_name"));
            line.addProperty("deal_price", str(deal, "final_price"));
            line.addProperty("quantity", quantity);
            line.addProperty("sub_total", deal.get("final_price").getAsDouble() * quantity);
            lines.add(line);
            total += deal.get("final_price").getAsDouble() * quantity;
        }
        boolean wallet = str(d, "payment_mode").equals("wallet");
        if (lines.size() == 0 || !wallet && str(d, "nonce").isEmpty()) {
            throw new Fail("Please choose a deal and a way to pay");
        }
        if (wallet && balance(me) < total) {
            throw new Fail("Your wallet balance is too low");
        }
        int id = nextId("orders");
        String number = String.format("ORD%06d", id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("order_number", number);
        o.addProperty("voucher_number", voucherNumber());
        o.add("user_id", me.get("id"));
        o.add("merchant_id", d.get("merchant_id"));
        o.add("deals", lines);
        o.addProperty("total", total);
        o.addProperty("convenience_fees", 0);
        o.addProperty("grand_total", total);
        o.addProperty("payment_mode", wallet ? "wallet" : "paypal");
        o.addProperty("transaction_id", wallet ? number : str(d, "nonce"));
        o.addProperty("status", "Pending");
        o.addProperty("created_at", now());
        db.getAsJsonArray("orders").add(o);
        if (wallet) {
            walletEntry(me, "debit", total, number, "Order " + number);
        }
        JsonObject r = new JsonObject();
        r.addProperty("order_id", id);
        r.addProperty("order_number", number);
        r.add("voucher_number", o.get("voucher_number"));
        r.addProperty("wallet_balance", balance(me));
        return ok("Your order is placed", r);
    }

    private String voucherNumber() {
        StringBuilder b = new StringBuilder("V");
        for (int i = 0; i < 7; i++) {
            b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        }
        return b.toString();
    }

    // ---- orders, wallets, vouchers

    private JsonArray orders(JsonObject me, String owner) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : list("orders", owner, str(me, "id"))) {
            JsonObject r = new JsonObject();
            for (String k : new String[]{"id", "order_number", "voucher_number", "created_at"}) {
                r.add(k, o.get(k));
            }
            r.add("is_voucher_redeemed", o.get("status"));
            r.add("amount", o.get("grand_total"));
            r.addProperty("customer_name", customerName(o));
            rows.add(r);
        }
        return rows;
    }

    /** Both order screens: the customer one reads the flat payment fields, the merchant one "Payment". */
    private JsonObject orderDetails(JsonObject d, JsonObject me, String owner) {
        JsonObject o = find("orders", "id", str(d, "id"));
        if (o == null || !str(o, owner).equals(str(me, "id"))) {
            throw new Fail("Order not found");
        }
        JsonObject m = find("users", "id", str(o, "merchant_id")), c = find("users", "id", str(o, "user_id"));
        JsonObject v = new JsonObject(), payment = new JsonObject();
        for (String k : new String[]{"order_number", "voucher_number", "status", "total", "convenience_fees", "grand_total", "payment_mode", "transaction_id"}) {
            v.add(k, o.get(k));
        }
        v.add("date_time", o.get("created_at"));
        v.add("Deal", o.get("deals"));
        v.addProperty("busineess_name", str(m, "busineess_name"));
        v.addProperty("address", str(m, "address"));
        v.addProperty("customer_name", customerName(o));
        v.addProperty("email_address", str(c, "email_address"));
        v.addProperty("contact", str(c, "contact"));
        payment.add("transaction_id", o.get("transaction_id"));
        payment.addProperty("status", "Paid");
        payment.add("date_time", o.get("created_at"));
        payment.add("payment_mode", o.get("payment_mode"));
        v.add("Payment", payment);
        return ok("ok", v);
    }

    private String customerName(JsonObject order) {
        JsonObject c = find("users", "id", str(order, "user_id"));
        return str(c, "first_name") + " " + str(c, "last_name");
    }

    /** What a merchant's orders earned plus wallet credits, less wallet debits. */
    private double balance(JsonObject u) {
        double b = 0;
        for (JsonObject o : list("orders", "merchant_id", str(u, "id"))) {
            b += o.get("grand_total").getAsDouble();
        }
        for (JsonObject w : list("wallet", "user_id", str(u, "id"))) {
            b += (str(w, "amount_type").equals("credit") ? 1 : -1) * w.get("amount").getAsDouble();
        }
        return b;
    }

    private void walletEntry(JsonObject u, String type, double amount, String transactionId, String description) {
        JsonObject w = new JsonObject();
        w.add("user_id", u.get("id"));
        w.addProperty("amount_type", type);
        w.addProperty("amount", amount);
        w.addProperty("transaction_id", transactionId);
        w.addProperty("description", description);
        w.addProperty("created_at", now());
        db.getAsJsonArray("wallet").add(w);
    }

    private JsonObject userWallet(JsonObject d, JsonObject me) {
        JsonObject v = new JsonObject();
        v.addProperty("wallet_balance", balance(me));
        v.add("Wallet", gson.toJsonTree(list("wallet", "user_id", str(me, "id"))));
        return ok("ok", v);
    }

    private JsonObject addMoney(JsonObject d, JsonObject me) {
        double amount = amount(d);
        if (amount <= 0 || str(d, "transaction_id").isEmpty()) {
            throw new Fail("The payment was not accepted");
        }
        walletEntry(me, "credit", amount, str(d, "transaction_id"), str(d, "description"));
        return ok("Money added to your wallet", null);
    }

    /** Orders paid, then wallet top-ups. */
    private JsonObject payments(JsonObject d, JsonObject me) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : list("orders", "user_id", str(me, "id"))) {
            rows.add(payment(str(o, "payment_mode"), o, str(o, "order_number"), field("users", str(o, "merchant_id"), "busineess_name"), o.get("grand_total")));
        }
        for (JsonObject w : list("wallet", "user_id", str(me, "id"))) {
            if (str(w, "amount_type").equals("credit")) {
                rows.add(payment("paypal", w, "", "", w.get("amount")));
            }
        }
        return ok("ok", rows);
    }

    private static JsonObject payment(String mode, JsonObject source, String orderNumber, String merchantName, JsonElement amount) {
        JsonObject p = new JsonObject();
        p.addProperty("payment_mode", mode);
        p.add("created_at", source.get("created_at"));
        p.add("transaction_id", source.get("transaction_id"));
        p.addProperty("order_number", orderNumber);
        p.addProperty("merchant_name", merchantName);
        p.add("amount", amount);
        return p;
    }

    private static double amount(JsonObject d) {
        try {
            return Double.parseDouble(str(d, "amount"));
        } catch (NumberFormatException e) {
            throw new Fail("Please enter a valid amount");
        }
    }

    private JsonObject merchantWallet(JsonObject d, JsonObject me) {
        JsonArray rows = new JsonArray();
        double earned = 0;
        for (JsonObject o : list("orders", "merchant_id", str(me, "id"))) {
            JsonObject r = new JsonObject();
            r.add("order_number", o.get("order_number"));
            r.add("created_date", o.get("created_at"));
            r.addProperty("customer_name", customerName(o));
            r.add("transaction_id", o.get("transaction_id"));
            r.add("amount", o.get("grand_total"));
            rows.add(r);
            earned += o.get("grand_total").getAsDouble();
        }
        JsonObject v = new JsonObject();
        v.addProperty("wallet_balance", balance(me));
        v.addProperty("total_earned_amount", earned);
        v.add("Wallet", rows);
        return ok("ok", v);
    }

    private JsonObject withdraw(JsonObject d, JsonObject me) {
        double amount = amount(d);
        if (amount <= 0 || amount > balance(me)) {
            throw new Fail("Your balance does not cover this amount");
        }
        walletEntry(me, "debit", amount, "", str(d, "description"));
        return ok("Your withdrawal request is sent", null);
    }

    private JsonObject voucher(JsonObject d, JsonObject me, boolean redeem) {
        JsonObject o = find("orders", "voucher_number", str(d, "voucher_number").trim());
        if (o == null || !str(o, "merchant_id").equals(str(me, "id"))) {
            throw new Fail("Unknown voucher");
        }
        if (str(o, "status").equals("Redeemed")) {
            throw new Fail("This voucher is already redeemed");
        }
        if (redeem) {
            o.addProperty("status", "Redeemed");
        }
        return ok(redeem ? "Voucher redeemed" : "Valid voucher: " + customerName(o), null);
    }

    // ---- merchant deals

    private JsonObject ownDeal(String id, JsonObject me) {
        JsonObject deal = find("deals", "id", id);
        if (deal == null || !str(deal, "merchant_id").equals(str(me, "id"))) {
            throw new Fail("Deal not found");
        }
        return deal;
    }

    private JsonObject addDeal(JsonObject d, JsonObject me) {
        JsonObject deal = new JsonObject();
        deal.addProperty("id", nextId("deals"));
        deal.add("merchant_id", me.get("id"));
        deal.addProperty("created_at", now());
        deal.add("images", new JsonArray());
        JsonObject reply = saveDeal(d, deal);
        db.getAsJsonArray("deals").add(deal);
        return reply;
    }

    /** Copies the deal fields; uploaded images are added to the deal's own. */
    private JsonObject saveDeal(JsonObject d, JsonObject deal) {
        try {
            d.get("voucher_price").getAsDouble();
            d.get("final_price").getAsDouble();
        } catch (RuntimeException e) {
            throw new Fail("Please give the voucher price and the final price");
        }
        for (String k : DEAL_EDIT) {
            if (d.has(k)) {
                deal.add(k, d.get(k));
            }
        }
        addImages(d, deal);
        return ok("Deal saved", deal);
    }

    private void addImages(JsonObject d, JsonObject owner) {
        for (JsonElement image : array(d, "images")) {
            owner.getAsJsonArray("images").add(save(image.getAsString()));
        }
    }

    /** Keeps an uploaded base64 JPEG in memory and gives back its file name. */
    private String save(String base64) {
        String name = "upload_" + (files.size() + 1) + ".jpg";
        files.put(name, Base64.getMimeDecoder().decode(base64));
        return name;
    }

    // ---- data helpers

    /** The objects of a data list whose key holds value (all of them when key is null). */
    private List<JsonObject> list(String name, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(name)) {
            if (key == null || str(e.getAsJsonObject(), key).equals(value)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private JsonObject find(String name, String key, String value) {
        List<JsonObject> found = list(name, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private String field(String name, String id, String key) {
        return str(find(name, "id", id), key);
    }

    private int nextId(String name) {
        int max = 0;
        for (JsonObject o : list(name, null, null)) {
            max = Math.max(max, o.get("id").getAsInt());
        }
        return max + 1;
    }

    /** A value as text; "" when the object or key is missing or null. */
    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
