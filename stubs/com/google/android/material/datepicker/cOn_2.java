// Stands in for a Material date-picker internal (obfuscated name cOn_2; ActionClickListener
// action 14): for_ is its click step.
package com.google.android.material.datepicker;

public class cOn_2 {
    public void for_() {
    }
}
