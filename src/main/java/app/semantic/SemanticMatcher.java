/*
 * Scans the expression with one regular expression and returns true at the first term that matches
 * the stored value. Characters that belong to no term are skipped by find(), so separators are
 * never checked. An expression with no recognizable term returns false.
 */
package app.semantic;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tests a number (an app version code, a launch count ...) against an expression from the config.
 * The expression is a list of terms separated by ',', '|' or ';', and matches when any term does:
 * "*" (any), "1002" (equal), "1000-1005" (from - to, both included), ">=1002", "<=1002",
 * ">1002", "<1002", "!=1002", "=1002", or an interval "[1000,1005]", "(1000,1005)", "[1000,)",
 * "(,1005]". An empty expression matches every number.
 */
public class SemanticMatcher {

    /**
     * At each position the alternatives are tried in order, so intervals come before ranges and
     * ranges before plain numbers; otherwise 1000-1005 would read as the numbers 1000 and 1005.
     * Groups: 1-4 hold the interval brackets and bounds, 5-6 the range ends, 7-8 the operator and
     * number, and 9 the star.
     */
    public static final Pattern TERM = Pattern.compile(
            "([\\[(])\\s*(\\d*)\\s*,\\s*(\\d*)\\s*([\\])])"          // interval
                    + "|(\\d+)\\s*-\\s*(\\d+)"                       // range
                    + "|(>=|<=|!=|==|=|>|<)?\\s*(\\d+)"              // comparison or number
                    + "|(\\*)");

    public final long value;

    public SemanticMatcher(long value) {
        this.value = value;
    }

    public static SemanticMatcher of(int value) {
        return new SemanticMatcher(value);
    }

    public boolean matches(String expression) {
        if (expression == null || expression.trim().isEmpty()) {
            return true;
        }
        Matcher m = TERM.matcher(expression);
        while (m.find()) {
            if (m.group(1) != null) {
                // An empty bound is open; [ includes the low bound and ( excludes it. Example:
                // value 1000 fails here with (1000,) and passes with [1000,).
                boolean lowOk = m.group(2).isEmpty() || (m.group(1).equals("[") ? value >= Long.parseLong(m.group(2)) : value > Long.parseLong(m.group(2)));
                boolean highOk = m.group(3).isEmpty() || (m.group(4).equals("]") ? value <= Long.parseLong(m.group(3)) : value < Long.parseLong(m.group(3)));
                if (lowOk && highOk) return true;
            } else if (m.group(5) != null) {
                if (value >= Long.parseLong(m.group(5)) && value <= Long.parseLong(m.group(6))) return true;
            } else if (m.group(8) != null) {
                // No operator means equality; == and = both reach the default branch of compare.
                if (compare(m.group(7) == null ? "=" : m.group(7), Long.parseLong(m.group(8)))) return true;
            } else if (m.group(9) != null) {
                return true;
            }
        }
        return false;
    }

    public final boolean compare(String operator, long other) {
        switch (operator) {
            case ">=":
                return value >= other;
            case "<=":
                return value <= other;
            case ">":
                return value > other;
            case "<":
                return value < other;
            case "!=":
                return value != other;
            default:
                return value == other;
        }
    }
}
