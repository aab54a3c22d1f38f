/*
 * Stand-in for the app's backend API, for the tests and the start: a small working server on this
 * machine (127.0.0.1, a free port) that serves every endpoint of UserApi, PspApi, TransactionApi,
 * TransferApi and SettlementApi. Its data comes from api-data.json beside it and changes in memory
 * only. The charge stands in for a billing service: it answers a payment page address and nothing
 * is paid.
 */
package com.calmetix.android.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class ApiServer {

    static class Data {
        List<User> users;
        List<Named> psps;
        List<Named> settlement_types;
    }

    static class User {
        int id;
        String email, password, name, mobile, account_number, push_id;
        long credit;
        List<Named> bank_accounts;
        List<Transaction> transactions;
    }

    static class Transaction {
        long amount;
        String description, created;
    }

    static class Named {
        int id;
        String title, gateway;
    }

    /** A refusal with its HTTP status and the message of its JSON body. */
    static class Refusal extends Exception {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Gson gson = new Gson();
    private final Data data;
    private final Map<String, User> tokens = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final HttpServer server;

    private ApiServer() throws IOException {
        data = gson.fromJson(new InputStreamReader(
                ApiServer.class.getResourceAsStream("/api-data.json"), StandardCharsets.UTF_8), Data.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", this::handle);
    }

    public static ApiServer start() throws IOException {
        ApiServer api = new ApiServer();
        api.server.start();
        return api;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** How many requests so far had a path (after /api/) that starts with the prefix. */
    public synchronized int requests(String prefix) {
        int count = 0;
        for (String request : requests) {
            if (request.startsWith(prefix)) {
                count++;
            }
        }
        return count;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object reply;
        try {
            String request = exchange.getRequestURI().getPath().substring("/api/".length());
            requests.add(request);
            String[] path = request.split("/");
            JsonObject body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            reply = route(path, body == null ? new JsonObject() : body, exchange.getRequestHeaders().getFirst("Authorization"));
        } catch (Refusal refusal) {
            status = refusal.status;
            reply = map("message", refusal.getMessage());
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String[] path, JsonObject body, String authorization) throws Refusal {
        String endpoint = path[0] + "/" + (path.length > 1 ? path[1] : "");
        if (endpoint.equals("users/login")) {
            return login(text(body, "email"), text(body, "password"));
        }
        if (endpoint.equals("users/forgotPassword")) {
            return userByEmail(text(body, "email")) == null
                    ? state(false, "کاربری با این ایمیل یافت نشد")
                    : state(true, "لینک بازیابی رمز عبور ارسال شد");
        }
        User user = authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (user == null) {
            throw new Refusal(401, "لطفا دوباره وارد حساب کاربری خود شوید");
        }
        switch (endpoint) {
            case "users/initData":
                return map("state", true, "userCredit", user.credit);
            case "users/setPushId":
                user.push_id = path[2];
                return state(true, null);
            case "psp/index":
                return map("pspList", data.psps);
            case "transactions/index":
                return map("transactions", page(user, Integer.parseInt(path[2]), Integer.parseInt(path[3])));
            case "transactions/charge":
                return charge(user, body.get("amount").getAsLong(), body.get("pspId").getAsInt());
            case "transfers/getUserData":
                return transfer(user, text(body, "account"), body.get("amount").getAsLong(), false);
            case "transfers/doTransfer":
                return transfer(user, text(body, "account"), body.get("amount").getAsLong(), true);
            case "settlements/initData":
                return map("userCredit", user.credit, "settlementTypes", data.settlement_types, "bankAccounts", user.bank_accounts);
            case "settlements/request":
                return settle(user, body.get("amount").getAsLong());
            default:
                throw new Refusal(404, "آدرس درخواست یافت نشد");
        }
    }

    private Object login(String email, String password) {
        User user = userByEmail(email);
        if (user == null || !user.password.equals(password)) {
            return map("success", false);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return map("success", true, "data", map("token", token), "user", map("id", user.id, "name", user.name,
                "email", user.email, "mobile", user.mobile, "profile", map("account_number", user.account_number)));
    }

    private Object page(User user, int page, int limit) {
        List<Transaction> newestFirst = new ArrayList<>(user.transactions);
        newestFirst.sort((a, b) -> b.created.compareTo(a.created));
        int from = Math.min((page - 1) * limit, newestFirst.size());
        return newestFirst.subList(from, Math.min(from + limit, newestFirst.size()));
    }

    private Object charge(User user, long amount, int pspId) {
        for (Named psp : data.psps) {
            if (psp.id == pspId) {
                Map<String, Object> reply = state(true, null);
                reply.put("paymentUrl", psp.gateway + "?amount=" + amount + "&account=" + user.account_number);
                return reply;
            }
        }
        return state(false, "درگاه پرداخت یافت نشد");
    }

    /** Step 1 names the recipient; with move, the credit goes over and both users get a transaction. */
    private Object transfer(User sender, String account, long amount, boolean move) {
        User recipient = null;
        for (User user : data.users) {
            if (user.account_number.equals(account)) {
                recipient = user;
            }
        }
        if (recipient == null) {
            return state(false, "حسابی با این شماره یافت نشد");
        }
        if (amount > sender.credit) {
            return state(false, "اعتبار شما کافی نیست");
        }
        if (!move) {
            Map<String, Object> reply = state(true, null);
            reply.put("user", map("name", recipient.name, "email", recipient.email,
                    "profile", map("account_number", recipient.account_number)));
            return reply;
        }
        sender.credit -= amount;
        recipient.credit += amount;
        record(sender, -amount, "انتقال به " + recipient.name);
        record(recipient, amount, "دریافت از " + sender.name);
        return state(true, "انتقال انجام شد");
    }

    private Object settle(User user, long amount) {
        if (amount > user.credit) {
            return state(false, "اعتبار شما کافی نیست");
        }
        user.credit -= amount;
        record(user, -amount, "تسویه حساب");
        return state(true, "درخواست تسویه ثبت شد");
    }

    private void record(User user, long amount, String description) {
        Transaction transaction = new Transaction();
        transaction.amount = amount;
        transaction.description = description;
        transaction.created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        user.transactions.add(transaction);
    }

    private User userByEmail(String email) {
        for (User user : data.users) {
            if (user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) ? body.get(key).getAsString() : "";
    }

    private static Map<String, Object> state(boolean state, String message) {
        return map("state", state, "message", message);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
