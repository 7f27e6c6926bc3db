/*
 * Checks the R resource ID class by reflection: ids in every nested class except styleable are
 * distinct, carry package byte 0x7f, and share one type byte per class that no other class reuses.
 * Each AdsAttrs index in styleable must select its own attr id.
 */
package com.norvaria.Tracker;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void eachIdIsUniqueAndMapsBackToOneType() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable holds int arrays and indexes, not ids in that layout, so getInt and the
            // byte checks would not fit it.
            if (type == R.styleable.class) continue;
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertTrue("duplicate id " + name, ids.add(id));
                assertEquals("package byte of " + name, 0x7f, id >>> 24);
                // The first field sets the class's type byte, e.g. 0x7f020001 gives 0x02.
                if (typeByte == null) typeByte = (id >> 16) & 0xff;
                assertEquals("type byte of " + name, (int) typeByte, (id >> 16) & 0xff);
            }
            // A class with no fields adds null here, so a second empty class would fail.
            assertTrue("type byte shared by " + type.getSimpleName(), typeBytes.add(typeByte));
        }
    }

    @Test
    public void adsAttrsIndexesPickTheirOwnAttr() throws Exception {
        int indexes = 0;
        for (Field field : R.styleable.class.getFields()) {
            if (!field.getName().startsWith("AdsAttrs_")) continue;
            String attr = field.getName().substring("AdsAttrs_".length());
            assertEquals(attr, R.attr.class.getField(attr).getInt(null),
                    R.styleable.AdsAttrs[field.getInt(null)]);
            indexes++;
        }
        // One index field per array slot is required.
        assertEquals(R.styleable.AdsAttrs.length, indexes);
    }
}
