// Stands in for the obfuscated Gson JsonObject of the API envelope: requests are built with
// try_/new_ (addProperty), replies ({"data": "<encrypted JSON>"}) are read with case_().if_().
package com.google.gson;

public final class CON_2 {
    public final JsonElement element;

    public CON_2() {
        this(new JsonObject());
    }

    public CON_2(JsonElement element) {
        this.element = element;
    }

    /** addProperty(name, String) */
    public void try_(String name, String value) {
        element.getAsJsonObject().addProperty(name, value);
    }

    /** addProperty(name, Number) */
    public void new_(String name, Number value) {
        element.getAsJsonObject().addProperty(name, value);
    }

    /** The envelope's "data" member (null when absent). */
    public CON_2 case_() {
        JsonElement data = element.getAsJsonObject().get("data");
        return data == null || data.isJsonNull() ? null : new CON_2(data);
    }

    /** The value as a string: a JSON string as is, anything else as JSON text. */
    public String if_() {
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    public JsonObject asJsonObject() {
        return element.getAsJsonObject();
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
