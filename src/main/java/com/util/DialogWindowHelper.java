/*
 * Stateless static helpers that build strings and set window backgrounds. Builder variants append
 * into the caller's StringBuilder and return either its text or the builder itself. Concat
 * variants make a new builder, or use +, on each call.
 */
package com.util;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import java.util.HashMap;

public abstract class DialogWindowHelper {

   /**
    * Mutates the given builder, so later users of it see the appended value and suffix.
    */
   public static String appendIntThenString(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
   /**
    * The parameter order differs from the output order, with the prefix first: (7, "id=") gives
    * "id=7".
    */
   public static String concatObjectString(Object value, String prefix) { return new StringBuilder(prefix).append(value).toString(); }
   /** The data binding mapper's message for a root tag it does not accept: prefix + tag. */
   public static String buildTagError(Object tag, String prefix) { return concatObjectString(tag, prefix); }
   public static String appendLongThenString(StringBuilder builder, long value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
   public static String appendTwoStrings(StringBuilder builder, String first, String second) { builder.append(first); builder.append(second); return builder.toString(); }
   public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) { builder.append(first); builder.append(second); builder.append(third); return builder.toString(); }

   public static String jsonTokenName(int token) {
      switch (token) {
         case 1: return "BEGIN_ARRAY";
         case 2: return "END_ARRAY";
         case 3: return "BEGIN_OBJECT";
         case 4: return "END_OBJECT";
         case 5: return "NAME";
         case 6: return "STRING";
         case 7: return "NUMBER";
         case 8: return "BOOLEAN";
         case 9: return "NULL";
         case 10: return "END_DOCUMENT";
         // Codes outside 1 to 10 return the four-letter text "null", not a null reference.
         default: return "null";
      }
   }

   /**
    * new StringBuilder(String) throws NullPointerException on a null first argument. The + based
    * helpers below turn null into the text "null" instead.
    */
   public static String concatTwoStrings(String first, String second) { return new StringBuilder(first).append(second).toString(); }
   public static String appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) { builder.append(first); builder.append(second); builder.append(third); builder.append(fourth); return builder.toString(); }
   /**
    * Builds prefix, first, separator, second: (3, 4, "x=", ",") gives "x=3,4".
    */
   public static String concatIntsAndStrings(int first, int second, String prefix, String separator) { return new StringBuilder(prefix).append(first).append(separator).append(second).toString(); }
   public static String concatThreeStrings(String first, String second, String third) { return new StringBuilder(first).append(second).append(third).toString(); }
   /**
    * For example, (5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
    */
   public static float lerpScaled(float value, float origin, float scale, float offset) { return (value - origin) * scale + offset; }
   public static StringBuilder builderOfThree(String first, String second, String third) { return new StringBuilder(first).append(second).append(third); }
   public static void setWindowBackgroundColor(int color, Window w) { w.setBackgroundDrawable(new ColorDrawable(color)); }
   /**
    * Both this and applyWindowFlags only set the window background to a ColorDrawable of the
    * color.
    */
   public static void applyWindowStyle(int color, Window w) { setWindowBackgroundColor(color, w); }
   public static void applyWindowFlags(int color, Window w) { setWindowBackgroundColor(color, w); }
   public static String concatIntString(int value, String prefix) { return new StringBuilder(prefix).append(value).toString(); }

   /**
    * Ints are autoboxed. If both keys are equal, the second value replaces the first.
    */
   public static void putTwoEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
      map.put(firstKey, firstValue);
      map.put(secondKey, secondValue);
   }

   /**
    * Throws ClassCastException for any non-null argument and returns quietly for null.
    */
   public static void assertNull(Object value) { if (value != null) throw new ClassCastException(); }
   public static void appendThreeStringsVoid(StringBuilder builder, String first, String second, String third) { builder.append(first); builder.append(second); builder.append(third); }
   public static StringBuilder builderIntTwoStrings(int value, String prefix, String suffix) { return new StringBuilder(prefix).append(value).append(suffix); }
   public static String concatPair(String p1, String p2) { return p1 + p2; }
   public static String concatFourStrings(String p1, String p2, String p3, String p4) { return p1 + p2 + p3 + p4; }
   public static StringBuilder builderOfTwo(String first, String second) { return new StringBuilder().append(first).append(second); }
   public static String concatTripleStrings(String first, String second, String third) { return first + second + third; }
   public static String concatIntStringPair(int n, String p, String s) { return new StringBuilder(p).append(n).append(s).toString(); }
   /**
    * Appends in the order s, l, u, not in parameter order: ("t=", "ms", 5) gives "t=5ms".
    */
   public static StringBuilder builderLongString(String s, String u, long l) { return new StringBuilder(s).append(l).append(u); }
}
