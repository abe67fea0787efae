/*
 * Looks up fields of the wrapped object's class and its superclasses by name, ignoring case, and
 * resolves public getters and setters for them. initField fills fieldlevel by depth (0 for the
 * class itself, 1 for its direct superclass, and so on). get calls initField lazily and scans the
 * levels in order, so a subclass field wins over a superclass field of the same name. getter and
 * setters record each method they resolve in the getter and setter maps, keyed by field.
 */
package com.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import terminal.Terminal;

public class Reflection<T> {
  HashMap<Field, Method> getter = new HashMap<>();
  HashMap<Field, Method> setter = new HashMap<>();
  /**
   * Keys run from 0 with no gaps, which get relies on when it loops up to size().
   */
  HashMap<Integer, Field[]> fieldlevel = new HashMap<>();
  String prefix_get = "get";
  String prefix_set = "set";
  T object;

  public Reflection(T object) {
    this.object = object;
  }

  /**
   * getDeclaredFields returns private fields but not inherited ones, hence the walk upward;
   * Object's fields are skipped. For C extends B extends Object, level 0 holds C's fields and
   * level 1 holds B's.
   */
  public void initField() {
    Class cls = object.getClass();
    Field[] field = cls.getDeclaredFields();
    fieldlevel.put(0, field);
    Integer level = 1;
    Class superCls = null;
    // remonte la hierarchie jusqu'a Object
    while ((superCls = cls.getSuperclass()) != null && superCls != Object.class) {
      Field[] temp = superCls.getDeclaredFields();
      fieldlevel.put(level, temp);
      level++;
      cls = superCls;
    }

  }

  /**
   * The field of that name, ignoring case, searched in the class then in each superclass.
   */
  public Field get(String name) throws NoSuchFieldException {
    // initField always stores level 0, even as an empty array, so this runs at most once.
    if (fieldlevel.isEmpty()) {
      initField();
    }
    for (int level = 0; level < fieldlevel.size(); level++) {
      for (Field field : fieldlevel.get(level)) {
        if (field.getName().equalsIgnoreCase(name)) {
          return field;
        }
      }
    }
    throw new NoSuchFieldException(name + " is not a field of " + object.getClass().getName());
  }

  public Method getter(String name) throws NoSuchFieldException, NoSuchMethodException {
    Field field = get(name);
    // The method name is built from the field's declared name, not from the caller's spelling;
    // getMethod finds only public methods, inherited ones included.
    Method retour = object.getClass().getMethod(prefix_get + Terminal.ucfirst(field.getName(), 0));
    getter.put(field, retour);
    return retour;
  }

  public Method[] getters(String... names) throws NoSuchFieldException, NoSuchMethodException {
    Method[] retour = new Method[names.length];
    for (int i = 0; i < names.length; i++) {
      retour[i] = getter(names[i]);
    }
    return retour;
  }

  /**
   * The parameter type of each setter is its getter's return type.
   */
  public Method[] setters(String... names) throws NoSuchFieldException, NoSuchMethodException {
    Method[] retour = new Method[names.length];
    for (int i = 0; i < names.length; i++) {
      Field field = get(names[i]);
      // The setter must take exactly the getter's return type, so a setter taking int beside an
      // Integer getter is not found and NoSuchMethodException propagates. The getter call also
      // records that getter in its map.
      retour[i] = object.getClass().getMethod(prefix_set + Terminal.ucfirst(field.getName(), 0),
          getter(names[i]).getReturnType());
      setter.put(field, retour[i]);
    }
    return retour;
  }
}
