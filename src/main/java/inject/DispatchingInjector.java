/*
 * Looks up the instance's exact runtime class in the map and delegates to the injector found
 * there. A subclass of a registered class is not matched and, like any unregistered class, raises
 * IllegalArgumentException. A null instance fails at getClass.
 */
package inject;

import java.util.Map;

/**
 * Injects an object through the injector registered for its exact class.
 */
public final class DispatchingInjector implements ComponentInjector {

    public final Map<Class<?>, ComponentInjector> injectors;

    public DispatchingInjector(Map<Class<?>, ComponentInjector> injectors) {
        this.injectors = injectors;
    }

    @Override
    public void inject(Object instance) {
        ComponentInjector injector = injectors.get(instance.getClass());
        if (injector == null) {
            throw new IllegalArgumentException("No injector bound for " + instance.getClass().getName());
        }
        injector.inject(instance);
    }
}
