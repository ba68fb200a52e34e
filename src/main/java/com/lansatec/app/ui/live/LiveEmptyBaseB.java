/*
 * An empty abstract class: no fields, methods or declared constructors.
 */
package com.lansatec.app.ui.live;

public abstract class LiveEmptyBaseB {
}
