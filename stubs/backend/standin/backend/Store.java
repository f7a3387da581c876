// Stand-in backend (tests and the start command only): the in-memory store of everything the app
// sends. Records are maps of JSON values in named collections ("User", "News", "ResumeWorks", ...);
// accounts, sessions, SMS codes and uploaded files live here too. Thread-safe: the server's threads
// write while a test reads.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    /** The collection that holds the accounts; a user's record id is its user_id. */
    public static final String USERS = "User";

    private final Map<String, List<Map<String, Object>>> collections = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final List<Map<String, String>> requests = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    /** An uploaded file, served back by {@link #fileUrl}. */
    public static final class StoredFile {
        public final String id;
        public final String name;
        public final String contentType;
        public final byte[] bytes;
        public final String ownerId;

        StoredFile(String id, String name, String contentType, byte[] bytes, String ownerId) {
            this.id = id;
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
            this.ownerId = ownerId;
        }
    }

    // ---- records ----

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** Copies of the records of a collection, oldest first (an unknown collection is empty). */
    public synchronized List<Map<String, Object>> list(String collection) {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> record : records(collection)) {
            copy.add(new LinkedHashMap<>(record));
        }
        return copy;
    }

    /** Copies of the records whose field equals value (compared as text). */
    public synchronized List<Map<String, Object>> where(String collection, String field, String value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : records(collection)) {
            if (value != null && value.equals(text(record.get(field)))) {
                found.add(new LinkedHashMap<>(record));
            }
        }
        return found;
    }

    public synchronized int count(String collection, String field, String value) {
        return where(collection, field, value).size();
    }

    /** A copy of the record with this id, or null. */
    public synchronized Map<String, Object> find(String collection, String id) {
        Map<String, Object> record = live(collection, id);
        return record == null ? null : new LinkedHashMap<>(record);
    }

    /** Stores a copy of the record; gives it a new "id" and an "add_time" unless it has them. */
    public synchronized Map<String, Object> add(String collection, Map<String, ?> record) {
        Map<String, Object> stored = new LinkedHashMap<>(record);
        String id = text(stored.get("id"));
        if (id.isEmpty()) {
            stored.put("id", newId());
        } else {
            stored.put("id", id);
            if (id.matches("\\d{1,15}") && Long.parseLong(id) >= nextId) {
                nextId = Long.parseLong(id) + 1;
            }
        }
        stored.putIfAbsent("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        records(collection).add(stored);
        return new LinkedHashMap<>(stored);
    }

    /** Puts the fields into the record with this id; returns the updated copy, or null. */
    public synchronized Map<String, Object> update(String collection, String id, Map<String, ?> fields) {
        Map<String, Object> record = live(collection, id);
        if (record == null) {
            return null;
        }
        record.putAll(fields);
        record.put("id", id);
        return new LinkedHashMap<>(record);
    }

    public synchronized boolean remove(String collection, String id) {
        return records(collection).remove(live(collection, id));
    }

    // ---- accounts ----

    public synchronized Map<String, Object> user(String userId) {
        return find(USERS, userId);
    }

    public synchronized Map<String, Object> userByPhone(String phone) {
        List<Map<String, Object>> found = where(USERS, "mobile", phone);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Makes an account for a phone; password may be null (no password login until one is set). */
    public synchronized Map<String, Object> createUser(String phone, String password) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("mobile", phone);
        user.put("password", password == null ? "" : password);
        return addUser(user);
    }

    /** Stores an account: the given fields over the defaults a new account has. */
    private Map<String, Object> addUser(Map<String, Object> fields) {
        Map<String, Object> user = new LinkedHashMap<>();
        String id = text(fields.get("id")).isEmpty() ? newId() : text(fields.get("id"));
        user.put("id", id);
        user.put("user_id", id);
        user.put("mobile", "");
        user.put("password", "");
        user.put("nickname", text(fields.get("mobile")));
        user.put("head_pic", "");
        user.put("sex", "0");
        user.put("reg_time", String.valueOf(System.currentTimeMillis() / 1000));
        user.put("user_money", "0.00");
        user.put("frozen_money", "0.00");
        user.put("reward_money", "0.00");
        user.put("trusteeship_amount", "0.00");
        user.put("pay_points", "0");
        user.putAll(fields);
        user.put("id", id);
        user.put("user_id", id);
        return add(USERS, user);
    }

    /** Starts a session for the user and returns its new token. */
    public synchronized String login(String userId) {
        String token = randomToken();
        sessions.put(token, userId);
        return token;
    }

    /** The user id of a live session, or null for an unknown or ended token. */
    public synchronized String sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Ends a session: its token counts as expired from now on. */
    public synchronized void logout(String token) {
        sessions.remove(token);
    }

    // ---- SMS codes ----

    /** "Sends" a new random 6-digit code to the phone: keeps it (replacing an older one) and logs it. */
    public synchronized String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stand-in backend] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The code last sent to the phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized boolean checkSmsCode(String phone, String code) {
        return code != null && !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    /** A used code is gone: logging in with it again is refused. */
    public synchronized void useSmsCode(String phone) {
        smsCodes.remove(phone);
    }

    // ---- files ----

    public synchronized StoredFile putFile(String name, String contentType, byte[] bytes, String ownerId) {
        String id = newId();
        StoredFile file = new StoredFile(id, name, contentType, bytes, ownerId);
        files.put(id, file);
        return file;
    }

    public synchronized StoredFile file(String id) {
        return files.get(id);
    }

    public synchronized List<StoredFile> files() {
        return new ArrayList<>(files.values());
    }

    /** The URL a stored file is served at, on the host (and port) the client reached the server by. */
    public static String fileUrl(String scheme, String hostAndPort, StoredFile file) {
        return scheme + "://" + hostAndPort + "/files/" + file.id + "/"
                + URLEncoder.encode(file.name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    // ---- request log ----

    synchronized void logRequest(Map<String, String> entry) {
        requests.add(entry);
    }

    /** Every request so far, oldest first: "where", "service" and the form fields. */
    public synchronized List<Map<String, String>> requests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }

    // ---- seed data ----

    /**
     * Loads a data file: a JSON object whose keys are collection names and whose values are arrays
     * of records, e.g. {"News": [{"title": "..."}], "User": [{"mobile": "...", "password": "..."}]}.
     * Records without an id get one; a "User" record gets a new account's defaults for the fields
     * it lacks, and its user_id is its id.
     */
    public synchronized void load(Reader json) {
        JsonObject root = new Gson().fromJson(json, JsonObject.class);
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            List<Map<String, Object>> records = new Gson().fromJson(entry.getValue(),
                    new TypeToken<List<LinkedHashMap<String, Object>>>() { }.getType());
            for (Map<String, Object> record : records) {
                record.replaceAll((field, value) -> wholeNumbers(value));
                if (USERS.equals(entry.getKey())) {
                    addUser(record);
                } else {
                    add(entry.getKey(), record);
                }
            }
        }
    }

    // ---- helpers ----

    /** A record's value as text ("" for none). */
    public static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    /** Gson reads every JSON number as a double: 2 stays 2, not 2.0. */
    @SuppressWarnings("unchecked")
    private static Object wholeNumbers(Object value) {
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return ((Double) value).longValue();
        }
        if (value instanceof Map) {
            ((Map<String, Object>) value).replaceAll((key, inner) -> wholeNumbers(inner));
        } else if (value instanceof List) {
            ((List<Object>) value).replaceAll(Store::wholeNumbers);
        }
        return value;
    }

    private List<Map<String, Object>> records(String collection) {
        return collections.computeIfAbsent(collection, name -> new ArrayList<>());
    }

    private Map<String, Object> live(String collection, String id) {
        for (Map<String, Object> record : records(collection)) {
            if (text(record.get("id")).equals(id)) {
                return record;
            }
        }
        return null;
    }

    /** A new random token (32 hex digits). */
    public synchronized String randomToken() {
        byte[] raw = new byte[16];
        random.nextBytes(raw);
        StringBuilder out = new StringBuilder();
        for (byte b : raw) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}
