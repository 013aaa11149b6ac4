/*
 * An item with no behaviour beyond ItemBase, built under whatever name the caller passes.
 */
package com.Syrevel.m3ecore.item.tc4;

import com.Syrevel.m3ecore.item.ItemBase;

public class Book_Of_Omniscience extends ItemBase {

    public Book_Of_Omniscience(String name) {
        super(name);
    }
}
