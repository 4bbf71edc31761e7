/** Stand-in for DataFixerUpper's DynamicOps (plain: every format goes through JSON here). */
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface DynamicOps<T> {
    JsonElement toJson(T value);

    T fromJson(JsonElement json);
}
