package com.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class Reflection<T> {
  HashMap<Field, Method> getter = new HashMap<>();
  HashMap<Field, Method> setter = new HashMap<>();
  HashMap<Integer, Field[]> fieldlevel = new HashMap<>();
  String prefix_get = "get";
  String suffix_set = "set";
  T object;

  public Reflection(T object) {
    this.object = object;
  }

  public void initField() {
    Class cls = object.getClass();
    Field[] field = cls.getDeclaredFields();
    // Repeated calls overwrite the same levels.
    fieldlevel.put(0, field);
    Integer level = 1;
    Class superCls = null;
    // remonte la hierarchie jusqu'a Object
    while (!(superCls = cls.getSuperclass()).getSimpleName().equalsIgnoreCase("object")) {
      Field[] temp = superCls.getDeclaredFields();
      fieldlevel.put(level, temp);
      level++;
      cls = superCls;
    }

  }
}
