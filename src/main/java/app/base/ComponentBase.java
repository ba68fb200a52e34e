/*
 * Declares an empty abstract base type that holds no fields and no behavior.
 */
package app.base;

public abstract class ComponentBase {
}
