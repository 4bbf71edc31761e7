/*
 * Declares one query an implementing zombie answers about freeze conversion.
 */
package com.telmelin.entity;

public interface FreezeConvertingZombie {
    boolean telmelin$isFreezeConverting();
}
