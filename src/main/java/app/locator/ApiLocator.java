/*
 * Maps an API class to the one object that implements it, and keeps a list of excluded classes.
 * Both are concurrent collections, so registration, lookup and reads may come from different
 * threads.
 */
package app.locator;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry of the plug-in APIs (com.lansatec.api.*). One instance is shared by the whole app.
 */
public class ApiLocator {

    public final Map<Class<?>, Object> apis = new ConcurrentHashMap<>();

    public final List<Class> excludedClasses = new CopyOnWriteArrayList<>();

    /**
     * Makes implementation the answer for apiClass, replacing any earlier one.
     */
    public <T> void register(Class<T> apiClass, T implementation) {
        // ConcurrentHashMap rejects nulls, so a null class or implementation throws
        // NullPointerException here.
        apis.put(apiClass, implementation);
    }

    /**
     * Returns null while no plug-in has registered apiClass; every caller checks for that.
     */
    public <T> T getApi(Class<T> apiClass) {
        return apiClass.cast(apis.get(apiClass));
    }

    /**
     * Activity classes whose lifecycle is not passed on to the plug-in ActivityApi.
     */
    public List<Class> getExcludedClasses() {
        return excludedClasses;
    }
}
