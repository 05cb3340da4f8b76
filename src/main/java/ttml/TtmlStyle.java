package ttml;

import java.util.HashMap;
import java.util.Map;

// A subtitle style: properties by name.
public class TtmlStyle {
    public final Map<String, String> properties = new HashMap<>();

    // Takes each property of the ancestor that this style does not set itself.
    public TtmlStyle chain(TtmlStyle ancestor) {
        if (ancestor != null) {
            for (Map.Entry<String, String> entry : ancestor.properties.entrySet()) {
                properties.putIfAbsent(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }
}
