// Stand-in for Mojang's Codec: decodes JSON only, which is all the host reads; failures throw.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

@FunctionalInterface
public interface Codec<A> {
    Codec<Integer> INT = json -> number(json).intValue();

    A parse(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return object -> {
            if (!object.has(name)) throw new IllegalArgumentException("No key " + name + " in " + object);
            return parse(object.get(name));
        };
    }

    private static Number number(JsonElement json) {
        if (json instanceof JsonPrimitive p && p.isNumber()) return p.getAsNumber();
        throw new IllegalArgumentException("Not a number: " + json);
    }
}
