/*
 * Stand-in for ksoap2's SoapObject (the library is not served by any registry reached here).
 * Holds a request's namespace, method name and properties in order; addProperty(name, value) adds
 * a property.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    private final String namespace;
    private final String name;
    private final List<String[]> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        // Values become text, so a nested SoapObject is not written as child elements, unlike in
        // ksoap2.
        properties.add(new String[] {name, value == null ? "" : String.valueOf(value)});
        return this;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public List<String[]> getProperties() {
        return properties;
    }
}
