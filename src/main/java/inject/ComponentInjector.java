/*
 * Defines injection for one object, plus two ways to get an injector for it. Builder's create
 * binds the object and then builds; Factory takes the object in a single call. Because Builder
 * fixes that order, bindObject always runs before build.
 */
package inject;

/**
 * Injects the members of one object. A component implements it for the App, the subcomponents
 * for their screens.
 */
public interface ComponentInjector {

    void inject(Object instance);

    abstract class Builder {

        /**
         * Receives the object the component is created for, before build().
         */
        public abstract void bindObject(Object instance);

        public abstract ComponentInjector build();

        public final ComponentInjector create(Object instance) {
            bindObject(instance);
            return build();
        }
    }

    interface Factory {

        ComponentInjector create(Object instance);
    }
}
