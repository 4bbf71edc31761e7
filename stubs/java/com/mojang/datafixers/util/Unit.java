/** Stand-in for DataFixerUpper's Unit (plain: only what this mod calls). */
package com.mojang.datafixers.util;

public enum Unit {
    INSTANCE
}
