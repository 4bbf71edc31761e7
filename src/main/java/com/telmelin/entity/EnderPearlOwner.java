/*
 * Lets an owner track its thrown pearls and respawn saved ones, and defines a pearl chunk ticket
 * ordered by packed chunk position, lifetime 40.
 */
package com.telmelin.entity;

import java.util.Comparator;
import java.util.Set;

import net.minecraft.class_1684;
import net.minecraft.class_1923;
import net.minecraft.class_3230;

public interface EnderPearlOwner {
    class_3230<class_1923> ENDER_PEARL_TICKET =
            class_3230.method_20628("telmelin_ender_pearl", Comparator.comparingLong(class_1923::method_8324), 40);

    Set<class_1684> telmelin$enderPearls();

    void telmelin$spawnSavedPearls();
}
