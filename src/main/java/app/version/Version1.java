package app.version;

import app.semantic.SemanticMatcher;

/**
 * The version matcher under the name ChannelRepository uses; the rules are those of
 * SemanticMatcher (e.g. Version1.of(1002).matches(">=1000")).
 */
public class Version1 extends SemanticMatcher {

    public Version1(long value) {
        super(value);
    }

    public static Version1 of(int value) {
        return new Version1(value);
    }
}
