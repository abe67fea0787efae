/*
 * Sorts and aggregates an array of objects by one of their properties, read through getters
 * resolved by Terminal or directly through a Field. Most methods work on the array set by
 * setObject, while orderBy takes its own. orderByDate and orderBy return sorted clones, whereas
 * both order methods sort the held array in place with Arrays.sort and return it. sum and avg add
 * numeric property values as doubles.
 */
package terminal;

import doframe.own.exception.ReflectException;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.function.Function;

public class Arithmetic<T> {
  T[] object;

  T[] toT(int size) {
    return (T[]) Array.newInstance((Class<T>) this.getClass(), size);
  }

  public static final int DESC = 0;
  public static final int ASC = 1;

  /**
   * Compares each position i with every later j and swaps them when out of order, O(n²). In ASC a
   * swap happens when the date at i is after the date at j; in DESC whenever it is not after, so
   * equal dates also swap. The getter comes from the first element only, so the array must be
   * non-empty.
   */
  public T[] orderByDate(int sense, String field) throws Exception {
    T[] obj = object;
    T[] retour = toT(obj.length);
    Method get = Terminal.getters(obj[0], field)[0];
    retour = obj.clone();
    // date a comparer
    Date a, b;
    for (int i = 0; i < retour.length; i++) {
      for (int j = i + 1; j < retour.length; j++) {
        a = (Date) get.invoke(retour[i]);
        b = (Date) get.invoke(retour[j]);
        boolean teste = a.after(b);
        if (sense == ASC) {
          if (teste) {
            T temp = retour[i];
            retour[i] = retour[j];
            retour[j] = temp;
          }
        } else {
          if (!teste) {
            T temp = retour[i];
            retour[i] = retour[j];
            retour[j] = temp;
          }
        }
      }
    }
    return retour;
  }

  public T[] orderBy(T[] obj, int sense, String field) throws Exception {
    Method get = Terminal.getters2(obj[0], field)[0];
    T[] retour = obj.clone();
    for (int i = 0; i < retour.length; i++) {
      for (int j = i + 1; j < retour.length; j++) {
        // Values go through toString and parseDouble, so any getter whose text parses works, e.g.
        // Integer 7 gives 7.0; a null value throws NullPointerException.
        double a = Double.parseDouble(get.invoke(retour[i]).toString());
        double b = Double.parseDouble(get.invoke(retour[j]).toString());
        boolean teste = a > b;
        if (sense == ASC) {
          if (teste) {
            T temp = retour[i];
            retour[i] = retour[j];
            retour[j] = temp;
          }
        } else {
          if (!teste) {
            T temp = retour[i];
            retour[i] = retour[j];
            retour[j] = temp;
          }
        }
      }
    }
    return retour;
  }

  public void setObject(T[] object) {
    this.object = object;
  }

  /**
   * The getter is resolved again for each element, so elements may differ in class as long as each
   * has the property and returns a Number. Each reflection failure is rethrown as ReflectException
   * carrying only the message.
   */
  public double sum(String field) throws ReflectException {
    double retour = 0;
    for (Object o : object) {
      try {
        // le getter du champ
        Method met = Terminal.getters(o, field)[0];

        try {
          Number numb = (Number) met.invoke(o);
          retour += numb.doubleValue();
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
          throw new ReflectException(ex.getMessage());
        }

      } catch (NoSuchFieldException | NoSuchMethodException ex) {
        throw new ReflectException(ex.getMessage());
      }
    }
    return retour;
  }

  public double avg(String field) throws ReflectException {
    double retour = sum(field);
    // An empty array gives 0.0 / 0, which is NaN.
    return retour / object.length;
  }

  public T[] order(int sense, Field field) {
    Arrays.sort(object, (o1, o2) -> {
      try {

        // Lets private fields be read; both values must be mutually Comparable, and a null value
        // throws NullPointerException.
        field.setAccessible(true);
        Object fieldValue1 = field.get(o1);
        Object fieldValue2 = field.get(o2);
        int comparison = ((Comparable) fieldValue1).compareTo(fieldValue2);
        if (sense == Arithmetic.DESC) {
          comparison = -comparison; // inverse ordering
        }
        return comparison;
      } catch (IllegalAccessException e) {
        // An access failure makes the pair compare as equal instead of aborting the sort.
        e.printStackTrace();
        return 0;
      }
    });
    return object;
  }

  public T[] order(int sense) {
    Arrays.sort(object, (o1, o2) ->{
      // Elements must be Comparable themselves; any sense other than DESC keeps the natural
      // ascending order.
      int comparison = ((Comparable) o1).compareTo(o2);
      if (sense == Arithmetic.DESC) {
        comparison = -comparison; // inverse ordering
      }
      return comparison;
    });
    return object;
  }

  /**
   * Accumulates in a Double and returns that Double whatever S is; an empty array gives 0.0.
   */
  public <S extends Number> S sum(Function<T, S> function) {
    Double retour = 0.0;
    for (T o : object) {
      S temp = function.apply(o);
      retour += temp.doubleValue();
    }

    return (S) retour;
  }

}
