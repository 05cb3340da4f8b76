package dns;

import java.util.Objects;

public class DohServer {
    public static final DohServer SYSTEM = new DohServer("System", "");

    private final String name;

    private final String url;

    public DohServer(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public static DohServer fromName(String name) {
        return new DohServer(name, "");
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    // Servers are the same when their names are, so fromName finds a listed server.
    @Override
    public boolean equals(Object obj) {
        return obj instanceof DohServer && Objects.equals(name, ((DohServer) obj).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
