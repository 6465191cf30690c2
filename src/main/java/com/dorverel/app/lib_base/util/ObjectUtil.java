package com.dorverel.app.lib_base.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ObjectUtil {

    /** true when every instance field of obj is null (e.g. a bean Gson made from "{}") */
    public static boolean isAllFieldNull(Object obj) {
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            try {
                if (field.get(obj) != null) {
                    return false;
                }
            } catch (IllegalAccessException e) {
                return false;
            }
        }
        return true;
    }
}
