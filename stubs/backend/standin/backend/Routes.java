// Stand-in backend (tests and the start command only): the table from (where, service) or from a
// path to a handler. A service registered for a base (a "where" prefix such as "/api/Public/news/"
// or "office.example/fzc/") wins over the same name registered for every base.
package standin.backend;

import java.util.HashMap;
import java.util.Map;

public final class Routes {

    private final Map<String, Service> services = new HashMap<>();
    private final Map<String, Map<String, Service>> baseServices = new HashMap<>();
    private final Map<String, Service> paths = new HashMap<>();

    /** The service "Module.Method" on every base. */
    public Routes service(String name, Service handler) {
        put(services, name, handler);
        return this;
    }

    /** The service "Module.Method" on one base: a where prefix, e.g. "/api/Public/courses/". */
    public Routes service(String base, String name, Service handler) {
        put(baseServices.computeIfAbsent(base, key -> new HashMap<>()), name, handler);
        return this;
    }

    /**
     * A request without a service field, by where (host and path, or the path alone on the app's
     * base URL); a where ending in "/" also takes every path below it.
     */
    public Routes path(String where, Service handler) {
        put(paths, where, handler);
        return this;
    }

    /** The handler for a request, or null. */
    Service find(Request request) {
        String where = request.where();
        String service = request.service();
        if (service == null) {
            Service exact = paths.get(where);
            return exact != null ? exact : longestPrefix(paths, where);
        }
        String bestBase = null;
        for (Map.Entry<String, Map<String, Service>> base : baseServices.entrySet()) {
            if (where.startsWith(base.getKey()) && base.getValue().containsKey(service)
                    && (bestBase == null || base.getKey().length() > bestBase.length())) {
                bestBase = base.getKey();
            }
        }
        return bestBase != null ? baseServices.get(bestBase).get(service) : services.get(service);
    }

    private static Service longestPrefix(Map<String, Service> table, String where) {
        String best = null;
        for (String key : table.keySet()) {
            if (key.endsWith("/") && where.startsWith(key) && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return best == null ? null : table.get(best);
    }

    private static void put(Map<String, Service> table, String key, Service handler) {
        if (table.putIfAbsent(key, handler) != null) {
            throw new IllegalStateException("stand-in backend: " + key + " is registered twice");
        }
    }
}
