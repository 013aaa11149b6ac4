/*
 * Three-argument callback with no result, used package-privately for LootExpansion's per-type
 * handler map.
 */
package com.Syrevel.m3ecore.hander.crt;

@FunctionalInterface
interface TriConsumer<T, U, V> {
    void accept(T type, U lootList, V difficulty);
}
