/*
 * Builds a URL string with chained appends onto one StringBuilder. No part is escaped or encoded,
 * and toString may be called at any point to get the text so far.
 */
package text;

public class UrlBuilder {
    private final StringBuilder builder;

    private UrlBuilder(String start) {
        builder = new StringBuilder(start);
    }

    public static UrlBuilder of(String start) {
        return new UrlBuilder(start);
    }

    public UrlBuilder append(String part) {
        builder.append(part);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
