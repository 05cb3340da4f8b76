/*
 * Joins strings with no separator, as one call or into a StringBuilder that the caller keeps
 * filling.
 */
package strings;

public class StringConcat {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatAll(String... parts) {
        return String.join("", parts);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
