package common;

public class Platform {
    public static final int value = 0;
}
